package core.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.example.weblibrary.Activity.KFChatActivity;
import com.example.weblibrary.SocketAndService.SocketService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.List;

import app.bridge.JsBridge;
import app.builder.PlayerBuilder;
import app.chat.bridge.ChatSessionHandler;
import app.chat.bridge.WebScriptBridge;
import app.common.Logger;
import app.config.AppConfig;
import app.device.DeviceInfoManager;
import app.model.Attachment;
import app.network.GuestLoginManager;

/**
 * SdkManager's worker: keeps the host's settings, makes the shared chat WebView with JsBridge as its page
 * interface, logs the visitor in and starts the socket, and hands the host's requests to the page.
 */
public class BusinessTask {

    /**
     * A login reply {code: 1, guestId, arg} keeps the guest, tells the page and starts the socket service,
     * then the result callback hears onDone; any other reply or error text makes it hear onResult.
     */
    public void init(String appId, String appKey, boolean isDebug, Context context) {
        // Application context, so the static settings, WebView and service start never keep the
        // caller's Activity alive.
        AppConfig.context = context.getApplicationContext();
        AppConfig.appId = appId;
        AppConfig.appKey = appKey;
        AppConfig.debugLogEnabled = isDebug;
        // Made once and kept across init calls; a second init only replaces the settings and logs
        // in again on the same page.
        if (AppConfig.webView == null) {
            AppConfig.webView = new WebView(AppConfig.context);
            AppConfig.webView.getSettings().setJavaScriptEnabled(true);
            AppConfig.webView.getSettings().setDomStorageEnabled(true);
            // The page calls the host under this name, and the tests look the bridge up by it.
            AppConfig.webView.addJavascriptInterface(new JsBridge(AppConfig.context), "JsBridge");
            AppConfig.webView.loadUrl(AppConfig.chatUrl);
        }
        GuestLoginManager.Holder.instance.loginGuest(new DeviceInfoManager.ResultListener() {
            @Override
            public void onResult(String result) {
                try {
                    // A reply that is not a JSON object throws IllegalStateException, and a
                    // missing field gives null and then a NullPointerException; both end at the
                    // failure message below.
                    JsonObject reply = new JsonParser().parse(result).getAsJsonObject();
                    if (reply.get("code").getAsInt() == 1) {
                        AppConfig.guestId = reply.get("guestId").getAsString();
                        AppConfig.guestArg = reply.get("arg").getAsString();
                        // Set before the socket is started, so bindProgress can register an agent
                        // as soon as the login has passed.
                        AppConfig.guestLoggedIn = true;
                        WebScriptBridge.getInstance().sendTalkInfo(result);
                        AppConfig.context.startService(new Intent(AppConfig.context, SocketService.class));
                        ChatSessionHandler.getInstance().connect();
                        return;
                    }
                } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                    Logger.logError(e.getLocalizedMessage());
                }
                // Reached for any code other than 1 and for a reply that cannot be read.
                ChatSessionHandler.handler.sendEmptyMessage(257);
            }
        });
    }

    /** Asks the page for the agent's talk; the page answers through JsBridge.talkInfo */
    public void bindError(String agentId) {
        WebScriptBridge.getInstance().sendTalkInfo(agentId);
    }

    /** The progress callback hears the agent registered once the visitor is logged in, else the failure */
    public void bindProgress(String agentId) {
        if (AppConfig.guestLoggedIn) {
            ChatSessionHandler.getInstance().sendRegisterMessage(agentId);
        } else {
            // Message 259 carries the failure text to the progress callback.
            ChatSessionHandler.handler.obtainMessage(259, "visitor not logged in").sendToTarget();
        }
    }

    /** Asks the page to quit the service; it answers through JsBridge.getQuitState */
    public void bindState() {
        WebScriptBridge.getInstance().sendQuitService();
    }

    public void createPlayer(String name, String avatar) {
        PlayerBuilder.create(name, avatar).send();
    }

    /** Tells the page the talk is entered and opens the chat screen for it */
    public void sendMessage(String message, String userId, String playerId, Context context, List<Attachment> attachments) {
        JsonObject talk = new JsonObject();
        talk.addProperty("arg", message);
        talk.addProperty("userId", userId);
        talk.add("attachments", new Gson().toJsonTree(attachments));
        WebScriptBridge.getInstance().sendInTalkPage(talk.toString());
        Intent intent = new Intent(context, KFChatActivity.class);
        intent.putExtra("arg", message);
        intent.putExtra("title", playerId);
        // Starting an activity from a non-Activity context needs a new task, or Android refuses
        // the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
