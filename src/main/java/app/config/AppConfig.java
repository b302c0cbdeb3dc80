package app.config;

import android.content.Context;
import android.webkit.WebView;

import app.model.Color2;

/**
 * Process-wide mutable state shared by every class; nothing here is synchronized, so fields
 * written on worker or socket threads carry no visibility guarantee.
 */
public class AppConfig {
    public static Context context;
    public static boolean debugLogEnabled;
    public static boolean socketConnected;
    public static boolean guestLoggedIn;
    public static boolean visitorRegistered;
    /**
     * Passed unchanged as the arg value both in the guest login body and in the socket query
     * string.
     */
    public static String guestArg = "";
    public static String guestId = "";
    public static String userName = "";
    public static String userEmail = "";
    public static String userPhone = "";
    public static int retryCount;
    public static boolean autoLogin = true;
    public static int unreadCount;
    public static int pendingCount;
    public static int themeIndex = 1;
    public static Color2 themeColor = Color2.white;
    public static boolean autoReconnect;
    public static String visitorKey = "";
    public static String chatKey = "";
    /**
     * Every VisitorRegistrar.postJson call goes here; it is opened as HttpsURLConnection, so an
     * http URL would fail the cast.
     */
    public static String saasUrl = "https://newsaas.chat-service.example/saas";
    public static String kfServerUrl = "https://sdk.chat-service.example";
    /** The chat page that the shared WebView shows */
    public static String chatUrl = "https://sdk.chat-service.example/chat";
    public static String fileProviderAuthority = "com.example.weblibrary.fileprovider";
    public static WebView webView;
}
