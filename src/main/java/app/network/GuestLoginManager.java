/*
 * Builds the guest login form string and posts it through VisitorRegistrar on one background
 * thread, so logins run one at a time in the order they were submitted. The callback must be a
 * ResultListener, because VisitorRegistrar casts it when reporting.
 */
package app.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.AppConfig;
import app.util.StringUtil;

public class GuestLoginManager {
    public VisitorRegistrar registrar = new VisitorRegistrar();
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    private GuestLoginManager() {
    }


    public void loginGuest(Callback callback) {
        String payload;
        // type=0 when a guest id is already known, type=1 otherwise
        if (AppConfig.guestId != null && !AppConfig.guestId.isEmpty()) {
            payload = "action=SdkGuestLgn&app_key=YOUR_APP_KEY&type=0&arg=";
        } else {
            payload = "action=SdkGuestLgn&app_key=YOUR_APP_KEY&type=1&arg=";
        }
        // guestArg is appended as it is. For example, with an empty guestId and guestArg "abc",
        // the body ends "type=1&arg=abc".
        registrar.postAsync(executor, StringUtil.newBuilder(payload).append(AppConfig.guestArg).toString(), callback);
    }



    public static class Holder {
        public static final GuestLoginManager instance = new GuestLoginManager();
    }
}
