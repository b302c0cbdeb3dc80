package com.valvavio.silverhouse.other;

/**
 * The app's own settings.
 */
public final class AppConfig {

    /**
     * The backend host, without a trailing "/" (RequestServer adds the path "/"). The system
     * property silverhouse.host overrides it, e.g. with the port the backend stand-in listens on.
     */
    public static String getHostUrl() {
        // Read on every call, so a property set at runtime is seen by the next caller.
        return System.getProperty("silverhouse.host", "http://localhost:8080");
    }
}
