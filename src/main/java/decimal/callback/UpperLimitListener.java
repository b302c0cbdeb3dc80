/*
 * Callback that DecimalEditText invokes when a typed amount reaches its upper limit.
 */
package decimal.callback;

public interface UpperLimitListener {

    void onLimitReached();

}
