package app.model;

/**
 * Lowercase constant names are what Gson writes when the enum is serialized.
 */
public enum Color2 {
    white,
    black
}
