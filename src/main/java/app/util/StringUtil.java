/*
 * Wraps a string in a new StringBuilder so callers can chain appends.
 */
package app.util;

/**
 * Static helpers.
 */
public class StringUtil {
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder(str);
    }
}
