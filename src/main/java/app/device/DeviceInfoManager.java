package app.device;

import app.network.Callback;

/**
 * Holds the listener that VisitorRegistrar reports its result to.
 */
public class DeviceInfoManager {

    /** Hears the outcome of a request: the reply body, or an error text */
    public interface ResultListener extends Callback {
        /**
         * Receives the outcome as text, on top of what Callback declares.
         */
        void onResult(String result);
    }
}
