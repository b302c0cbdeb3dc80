/*
 * Two no-argument notifications, one for opening and one for closing.
 */
package app.callback;

public interface StateCallback {
    void onOpen();
    void onClose();
}
