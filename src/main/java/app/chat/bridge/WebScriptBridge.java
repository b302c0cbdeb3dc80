package app.chat.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.common.Logger;
import app.config.AppConfig;

import i.e.JSONArray;
import i.e.JSONException;
import i.e.JSONObject;

public class WebScriptBridge {

    public static class InstanceHolder {
        public static final WebScriptBridge instance = new WebScriptBridge();
    }

    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String body;
            String script;
            switch (msg.what) {
                case 16:
                    body = (String) msg.obj;
                    script = "javascript:SdkList.chatConfig(" + body + ")";
                    break;
                case 32:
                    body = (String) msg.obj;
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
                    JSONArray messageBuilder = new JSONArray();
                    messageBuilder.I(message);
                    script = "javascript:sdkSocket.receiveMsg(" + messageBuilder + ")";
                    break;
                case 112:
                    script = "javascript:sdkSocket.outTalkPage()";
                    break;
                case 128:
                    script = "javascript:sdkSocket.quitService()";
                    break;
                case 48:
                    if (AppConfig.socketConnected) {
                        try {
                            JSONObject message2 = new JSONObject();
                            message2.L("system", "Android");
                            message2.L("appId", AppConfig.chatKey);
                            message2.L("appName", AppConfig.userName);
                            message2.L("pushType", AppConfig.userEmail);
                            message2.L("token", AppConfig.userPhone);
                            message2.L("firstLogin", "");
                            message2.L("AdvertisementId", "");
                            message2.L("visitHeadUrl", "");
                            message2.L("visitNickName", "");
                            message2.L("visitorId", AppConfig.guestId);
                            message2.L("groupCompanyId", AppConfig.visitorKey);
                            script = "javascript:sdkSocket.connectSuccess(" + message2 + ")";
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
            if (!AppConfig.guestLoggedIn || !script.contains("chatConfig") && !AppConfig.autoReconnect) {
                runScriptDelayed(script);
            } else {
                AppConfig.webView.loadUrl(script);
            }
        }
    }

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
