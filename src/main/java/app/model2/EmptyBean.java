/*
 * Has no fields, so Gson binds any JSON object to an empty instance.
 */
package app.model2;

public class EmptyBean {
}
