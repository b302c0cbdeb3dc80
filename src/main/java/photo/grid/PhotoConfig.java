/*
 * Declares an empty public class with no fields or methods.
 */
package photo.grid;

public class PhotoConfig {
}
