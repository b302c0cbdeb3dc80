/*
 * Reports a start and progress with message text, then a finish with none.
 */
package app.callback;

public interface ProgressCallback {

    void onStart(String message);

    void onProgress(String message);

    void onFinish();
}
