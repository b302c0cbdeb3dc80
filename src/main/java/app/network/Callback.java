/*
 * An empty marker type. VisitorRegistrar casts it to ResultListener before it reports a result.
 */
package app.network;

public interface Callback {
}
