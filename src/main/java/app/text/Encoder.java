package app.text;

/**
 * Starts a StringBuilder holding the given text.
 */
public class Encoder {

    public static StringBuilder builderOf(String str) {
        return new StringBuilder(str);
    }
}
