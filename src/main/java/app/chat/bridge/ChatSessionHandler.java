/*
 * Relays chat session events onto the main thread and turns them into SDK callbacks. Each public
 * send method packs its string into a Message with a fixed what code and posts it to the shared
 * main-looper handler. The handler dispatches on that code to the result, progress, error and
 * state callbacks held by SdkManager. Message lists are also scanned for agent entries, and each
 * usable display name goes to the single static ChatListener. An exit reply with code "1" closes
 * the socket, clears the session flags in AppConfig and detaches the shared WebView.
 */
package app.chat.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;

import app.builder.SdkManager;
import app.common.Logger;
import app.config.AppConfig;
import app.socket.SocketClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class ChatSessionHandler {

    /**
     * Holder idiom: the JVM creates the instance once, the first time InstanceHolder is touched,
     * so getInstance needs no locking.
     */
    public static class InstanceHolder {
        public static final ChatSessionHandler instance = new ChatSessionHandler();
    }

    /**
     * Static, so setListener on any reference replaces the one listener that every case 260 report
     * goes to. After clearListener sets it to null, the null checks below skip the report.
     */
    public static ChatListener listener;

    /**
     * Bound to the main looper, so every callback below runs on the UI thread in the order the
     * messages were posted, whichever thread called the send methods.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by connect() with no payload.
                case 256:
                    SdkManager.getInstance().getResultCallback().onDone();
                    break;
                case 257:
                    SdkManager.getInstance().getResultCallback().onResult("");
                    break;
                case 258:
                    String body = (String) msg.obj;
                    SdkManager.getInstance().getProgressCallback().onStart(body);
                    break;
                case 259:
                    String registerError = (String) msg.obj;
                    SdkManager.getInstance().getProgressCallback().onProgress(registerError);
                    break;
                case 260:
                    String messageList = (String) msg.obj;
                    SdkManager sdkManager = SdkManager.getInstance();
                    // Forward to the registered callback (if any),
                    // then report the agent's name to the listener
                    if (sdkManager.getErrorCallback() != null) {
                        sdkManager.getErrorCallback().onWarning(messageList);
                    }

                    try {
                        // Expects a JSON object with a msgList array. A missing msgList makes
                        // jsonArray null, and the loop throws NullPointerException, which the
                        // catch below logs, skipping the whole list.
                        JsonObject rootObject = (JsonObject) new JsonParser().parse(messageList);
                        JsonArray jsonArray = (JsonArray) rootObject.get("msgList");
                        // Every agent entry with a usable name calls the listener, so a list
                        // holding several agent messages reports several names in list order.
                        for (JsonElement json : jsonArray) {
                            if (!(json instanceof JsonNull)) {
                                JsonObject jsonObject = (JsonObject) json;
                                // a JSON null field reads as null
                                String senderId = jsonObject.get("sender").isJsonNull() ? null : jsonObject.get("sender").getAsString();
                                // if the sender's id is 2 (msg comes from an agent)
                                if (senderId != null && senderId.equals("2")) {
                                    // workerName takes priority over companyName. For
                                    // {"sender":"2","workerName":"","companyName":"Desk"} the
                                    // empty workerName falls through and the listener gets Desk.
                                    // If a key is absent, get returns null and the call throws
                                    // NullPointerException, which ends the scan.
                                    String workerName = jsonObject.get("workerName").isJsonNull() ? null : jsonObject.get("workerName").getAsString();
                                    if (workerName == null || workerName.isEmpty()) {
                                        String companyName = jsonObject.get("companyName").isJsonNull() ? null : jsonObject.get("companyName").getAsString();
                                        if (companyName != null && !companyName.isEmpty()) {
                                            Logger.logInfo("companyName: " + companyName);
                                            if (listener != null) {
                                                listener.onNameReceived(companyName);
                                            }
                                        }
                                    } else {
                                        Logger.logInfo("workerName: " + workerName);
                                        if (listener != null) {
                                            listener.onNameReceived(workerName);
                                        }
                                    }
                                }
                            } else {
                                Logger.logInfo("body: JsonNull");
                            }
                        }
                    } catch (JsonParseException | NullPointerException exception) {
                        exception.printStackTrace();
                        Logger.logError(exception.getLocalizedMessage());
                    }
                    break;
                case 261:
                    String unreadNum = (String) msg.obj;
                    SdkManager manager = SdkManager.getInstance();
                    // The string is dropped without a trace when no error callback is registered.
                    if (manager.getErrorCallback() != null) {
                        manager.getErrorCallback().onError(unreadNum);
                    }
                    break;
                case 262:
                    String quitState = (String) msg.obj;
                    // Only code "1" ends the session; any other code reports the channel as open
                    // through onOpen.
                    if (new JsonParser().parse(quitState).getAsJsonObject().get("code").getAsString()
                            .equals("1")) {
                        SocketClient.Holder.instance.close();
                        SdkManager.getInstance().getStateCallback().onClose();
                        // With webView cleared below, WebScriptBridge.runScript drops any later
                        // script until a new WebView is assigned.
                        AppConfig.visitorRegistered = false;
                        AppConfig.guestLoggedIn = false;
                        AppConfig.autoReconnect = false;
                        if (AppConfig.webView != null) {
                            // The cast requires the WebView's parent to be a LinearLayout or null.
                            LinearLayout parent = (LinearLayout) AppConfig.webView.getParent();
                            if (parent != null) {
                                parent.removeView(AppConfig.webView);
                            }
                            // clearCache(false) clears the in-memory cache only and keeps disk
                            // files.
                            AppConfig.webView.clearCache(false);
                            AppConfig.webView = null;
                        }
                    } else {
                        SdkManager.getInstance().getStateCallback().onOpen();
                    }
                    break;
            }
        }
    };

    private ChatSessionHandler() {}

    public static ChatSessionHandler getInstance() {
        return InstanceHolder.instance;
    }

    public void setListener(ChatListener listener) {
        ChatSessionHandler.listener = listener;
    }

    /**
     * Posts code 258; the string reaches ProgressCallback.onStart on the main thread.
     */
    public void sendRegisterMessage(String msg) {
        Message message = handler.obtainMessage();
        message.what = 258;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Posts code 262; msg must be JSON with a code field, as handled above.
     */
    public void sendExitMessage(String msg) {
        Message message = handler.obtainMessage();
        message.what = 262;
        message.obj = msg;
        handler.sendMessage(message);
    }

    public void connect() {
        handler.sendEmptyMessage(256);
    }

    /**
     * Posts code 260; the raw list goes to onWarning before the name scan.
     */
    public void handleMessageList(String messageList) {
        Message message = handler.obtainMessage();
        message.what = 260;
        message.obj = messageList;
        handler.sendMessage(message);
    }

    /**
     * Posts code 261, delivered to ErrorCallback.onError only if one is set.
     */
    public void receiveMessage(String msg) {
        Message message = handler.obtainMessage();
        message.what = 261;
        message.obj = msg;
        handler.sendMessage(message);
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Receives the workerName, or the companyName when workerName is empty, of agent entries. It
     * is always called on the main thread.
     */
    public interface ChatListener {

        void onNameReceived(String nickName);
    }
}
