/*
 * Writes info and error messages to the Android log under one shared tag, and only while
 * AppConfig.debugLogEnabled is true.
 */
package app.common;

import android.util.Log;

import app.config.AppConfig;

public class Logger {
    public static String tag = "chromium_library";
    public static void logInfo(String message) {
        if (AppConfig.debugLogEnabled) {
            Log.i(tag, message);
        }
    }

    public static void logError(String message) {
        if (AppConfig.debugLogEnabled) {
            Log.e(tag, message);
        }
    }
}
