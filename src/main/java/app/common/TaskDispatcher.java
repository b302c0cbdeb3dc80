/*
 * Wraps one RequestQueue so that each key is in flight at most once at a time. dispatch records
 * the key in pending and enqueues the work. The wrapping callback removes the key on success or
 * failure and then forwards the result. Progress is forwarded without touching pending. The
 * private constructor leaves Holder.instance as the only instance, created the first time Holder
 * is used.
 */
package app.common;

import java.util.HashMap;

import app.request.RequestQueue;

/**
 * Deduplicates work by key: a key stays in pending from dispatch until onDownloadSuccess or onDownloadFailed.
 */
public class TaskDispatcher {
    /**
     * A plain HashMap with no locking around its reads and writes. The values stored here are
     * never read.
     */
    public final HashMap<String, String> pending = new HashMap<>();
    public final RequestQueue worker = new RequestQueue();

    /**
     * A repeated dispatch for a pending key is dropped entirely, so its resultCallback gets no
     * calls at all. A null resultCallback is allowed.
     */
    public void dispatch(final String key, final String value, final RequestQueue.ResultCallback resultCallback) {
        // A key that is still pending is not queued a second time
        if (!this.pending.containsKey(key)) {
            this.pending.put(key, value);
            this.worker.enqueue(key, value, new RequestQueue.ResultCallback() {
                @Override
                public void onDownloadSuccess(String path) {
                    TaskDispatcher.this.pending.remove(key);
                    if (resultCallback != null) {
                        resultCallback.onDownloadSuccess(path);
                    }
                }

                @Override
                public void onDownloadFailed() {
                    TaskDispatcher.this.pending.remove(key);
                    if (resultCallback != null) {
                        resultCallback.onDownloadFailed();
                    }
                }

                @Override
                public void onProgress(int progress, long total) {
                    if (resultCallback != null) {
                        resultCallback.onProgress(progress, total);
                    }
                }
            });
        }
    }

    public static class Holder {
        public static final TaskDispatcher instance = new TaskDispatcher();
    }

    private TaskDispatcher() {
    }
}
