/*
 * Receives warning and error messages as text through two separate methods.
 */
package app.callback;

public interface ErrorCallback {
    void onWarning(String message);
    void onError(String message);
}
