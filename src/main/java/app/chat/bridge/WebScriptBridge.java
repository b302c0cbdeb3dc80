/*
 * Pushes SDK events into the chat page by loading javascript: URLs into the shared WebView. Each
 * send method posts a what code and payload to a main-looper handler. handleMessage maps that code
 * to a call on the page's SdkList or sdkSocket object, with the payload text as the argument, and
 * hands the script to runScript. runScript holds a script back, retrying every 100 ms, until a
 * guest is logged in and, for anything but chatConfig, autoReconnect is set. When no WebView
 * exists, runScript drops the script.
 */
package app.chat.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.common.Logger;
import app.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebScriptBridge {

    public static class InstanceHolder {
        public static final WebScriptBridge instance = new WebScriptBridge();
    }

    /**
     * Main-looper handler, so loadUrl and every retry happen on the UI thread. It also runs the
     * delayed Runnables posted by runScriptDelayed.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String body;
            String script;
            switch (msg.what) {
                case 16:
                    body = (String) msg.obj;
                    // Payloads are spliced in as they are, so body must already be a JavaScript
                    // expression such as a JSON object literal.
                    script = "javascript:SdkList.chatConfig(" + body + ")";
                    break;
                case 32:
                    body = (String) msg.obj;
                    // Set before runScript runs. Once a guest is logged in, this talkinfo script
                    // and every later non-chatConfig script pass the check without waiting.
                    AppConfig.autoReconnect = true;
                    script = "javascript:sdkSocket.talkinfo(" + body + ")";
                    break;
                case 64:
                    body = (String) msg.obj;
                    script = "javascript:sdkSocket.registerInfo(" + body + ")";
                    break;
                case 80:
                    body = (String) msg.obj;
                    script = "javascript:sdkSocket.inTalkPage(" + body + ")";
                    break;
                case 96:
                    JSONObject message = (JSONObject) msg.obj;
                    // Wraps the single message in a one-element array; concatenation calls
                    // JSONArray.toString, which gives text like [{...}].
                    JSONArray messages = new JSONArray();
                    messages.put(message);
                    script = "javascript:sdkSocket.receiveMsg(" + messages + ")";
                    break;
                case 112:
                    script = "javascript:sdkSocket.outTalkPage()";
                    break;
                case 128:
                    script = "javascript:sdkSocket.quitService()";
                    break;
                case 48:
                    // connectSuccess goes out only while the socket is marked connected; otherwise
                    // the request is dropped, not retried.
                    if (AppConfig.socketConnected) {
                        try {
                            JSONObject connectInfo = new JSONObject();
                            connectInfo.put("system", "Android");
                            connectInfo.put("appId", AppConfig.appId);
                            connectInfo.put("appName", AppConfig.appName);
                            connectInfo.put("pushType", AppConfig.pushType);
                            connectInfo.put("token", AppConfig.pushToken);
                            connectInfo.put("firstLogin", "");
                            connectInfo.put("AdvertisementId", "");
                            connectInfo.put("visitHeadUrl", "");
                            connectInfo.put("visitNickName", "");
                            connectInfo.put("visitorId", AppConfig.guestId);
                            connectInfo.put("groupCompanyId", AppConfig.appKey);
                            script = "javascript:sdkSocket.connectSuccess(" + connectInfo + ")";
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                            Logger.logError(exception.getLocalizedMessage());
                            return;
                        }
                    } else {
                        return;
                    }
                    break;
                default:
                    // Unknown codes load nothing.
                    return;
            }
            runScript(script);
        }
    };

    private WebScriptBridge() {}

    public static WebScriptBridge getInstance() {
        return InstanceHolder.instance;
    }

    public static void runScript(final String script) {
        if (AppConfig.webView != null) {
            // && binds tighter than ||. A script waits when no guest is logged in, or when it is
            // not chatConfig and autoReconnect is off. Example: with a guest logged in and
            // autoReconnect false, chatConfig loads now and registerInfo waits.
            if (!AppConfig.guestLoggedIn || !script.contains("chatConfig") && !AppConfig.autoReconnect) {
                runScriptDelayed(script);
            } else {
                AppConfig.webView.loadUrl(script);
            }
        }
    }

    /**
     * Re-posts the check after 100 ms. The loop repeats until runScript loads the script or finds
     * webView null.
     */
    public static void runScriptDelayed(final String script) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runScript(script);
            }
        }, 100);
    }

    public void sendMessageToWeb(JSONObject message) {
        Message msg = handler.obtainMessage();
        msg.what = 96;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    public void sendInTalkPage(String data) {
        Message message = handler.obtainMessage();
        message.what = 80;
        message.obj = data;
        handler.sendMessage(message);
    }

    public void sendQuitService() {
        handler.sendEmptyMessage(128);
    }

    public void sendRegisterInfo(String data) {
        Message message = handler.obtainMessage();
        message.what = 64;
        message.obj = data;
        handler.sendMessage(message);
    }

    public void sendChatConfig(String config) {
        Message message = handler.obtainMessage();
        message.what = 16;
        message.obj = config;
        handler.sendMessage(message);
    }

    /**
     * No payload: the connect info is built from AppConfig when the message is handled, not when
     * it is posted.
     */
    public void sendConnectSuccess() {
        handler.sendEmptyMessage(48);
    }

    public void sendOutTalkPage() {
        handler.sendEmptyMessage(112);
    }

    public void sendTalkInfo(String talkInfo) {
        Message message = handler.obtainMessage();
        message.what = 32;
        message.obj = talkInfo;
        handler.sendMessage(message);
    }
}
