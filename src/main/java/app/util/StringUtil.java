package app.util;

import app.text.Encoder;

/**
 * Static helpers; the builder itself comes from Encoder, so its behaviour is decided there.
 */
public class StringUtil {
    public static StringBuilder newBuilder(String str) {
        return Encoder.builderOf(str);
    }
}
