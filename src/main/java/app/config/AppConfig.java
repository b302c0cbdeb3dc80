/*
 * Holds process-wide settings and state as mutable static fields: server URLs, app identifiers,
 * guest login values, styling and flags. Other classes read and write these fields directly.
 * SocketClient keeps socketConnected up to date, GuestLoginManager and SocketClient read guestArg,
 * and Logger checks debugLogEnabled.
 */
package app.config;

import android.content.Context;
import android.webkit.WebView;

import app.model.ThemeColor;

public class AppConfig {
    /**
     * SocketClient uses this to start and stop SocketService, so it must be set before connect
     * runs.
     */
    public static Context context;
    public static boolean debugLogEnabled;
    public static boolean socketConnected;
    public static boolean guestLoggedIn;
    public static boolean visitorRegistered;
    public static String guestArg = "";
    public static String guestId = "";
    public static String appName = "";
    public static String pushType = "";
    public static String pushToken = "";
    public static int statusBarColor;
    public static boolean showChatToolbar = true;
    public static int navIconRes;
    public static int toolbarColor;
    public static int toolbarElevation = 1;
    public static ThemeColor themeColor = ThemeColor.white;
    public static boolean autoReconnect;
    public static String appKey = "";
    public static String appId = "";
    public static String saasUrl = "https://newsaas.chat-service.example/saas";
    public static String kfServerUrl = "https://sdk.chat-service.example";
    /** The chat page that the shared WebView shows */
    public static String chatUrl = "https://sdk.chat-service.example/chat";
    public static String fileProviderAuthority = "com.example.weblibrary.fileprovider";
    public static WebView webView;
}
