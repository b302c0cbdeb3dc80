/*
 * Signals completion with onDone, or delivers a text result through onResult.
 */
package app.callback;

public interface ResultCallback {
    void onDone();

    void onResult(String message);
}
