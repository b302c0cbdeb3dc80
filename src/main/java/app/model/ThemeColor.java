/*
 * Two built-in themes; GameBuilder.themeColor stores the chosen one in AppConfig.
 */
package app.model;

public enum ThemeColor {
    white,
    black
}
