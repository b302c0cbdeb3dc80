/*
 * Each enqueue call adds a task to a single worker thread. The task fetches the URL synchronously
 * with the shared client and streams the body into the file at path in 8 KB chunks, reporting
 * percent after each chunk when the length is known. Once the streams close it reports success. An
 * I/O error, an unsuccessful status or a malformed URL deletes the file and reports failure
 * instead. Every callback runs on the worker thread, not the main thread.
 */
package app.request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads each queued URL into its file over OkHttp, one at a time on a worker thread, reporting the
 * progress in percent; a failed download leaves no file behind.
 */
public class RequestQueue {
    public final OkHttpClient client = new OkHttpClient();
    /**
     * A single thread means downloads run one after another, in the order they were enqueued.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(final String url, final String path, final ResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                // Request.Builder.url throws IllegalArgumentException for a malformed URL; the
                // catch below handles it as a failure.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("request error: " + response.code());
                    }
                    // Missing parent folders are created before the file is opened for writing.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server gives no length; the total > 0 check
                    // below then skips every progress report.
                    long total = response.body().contentLength();
                    long done = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int read;
                        while ((read = in.read(buf)) != -1) {
                            out.write(buf, 0, read);
                            done += read;
                            if (total > 0) {
                                // The multiplication happens in long before dividing; e.g. 4096 of
                                // 8192 bytes gives 409600 / 8192 = 50.
                                callback.onProgress((int) (done * 100 / total), total);
                            }
                        }
                    }
                    // Reached only after the inner try has closed both streams, so the file is
                    // complete when the path is reported.
                    callback.onDownloadSuccess(path);
                } catch (IOException | IllegalArgumentException e) {
                    // Removes any partly written file; when the file was never created, delete
                    // simply returns false.
                    file.delete();
                    callback.onDownloadFailed();
                }
            }
        });
    }

    public interface ResultCallback {
        void onDownloadSuccess(String path);

        void onDownloadFailed();

        void onProgress(int progress, long total);
    }
}
