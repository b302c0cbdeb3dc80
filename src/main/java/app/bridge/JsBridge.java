/*
 * Exposes methods that JavaScript in a WebView can call, and routes each call's string argument
 * onward. Three calls hand the raw text to the shared ChatSessionHandler. emitMsg instead rebuilds
 * a JSON message from selected fields and sends it through the shared SocketClient. print ignores
 * its input, and the constructor only keeps the given Context in a public field.
 */
package app.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.bridge.ChatSessionHandler;
import app.common.Logger;
import app.socket.SocketClient;

public class JsBridge {

    public Context context;

    public JsBridge(Context context) {
        this.context = context;
    }

    // 接收聊天通信数据
    @JavascriptInterface
    public void talkInfo(String talkInfo) {
        ChatSessionHandler.getInstance().handleMessageList(talkInfo);
    }

    // 接收聊天消息未读数
    @JavascriptInterface
    public void clearUnreadNum(String msg) {
        ChatSessionHandler.getInstance().receiveMessage(msg);
    }

    // 通知exit消息状态
    @JavascriptInterface
    public void getQuitState(String exitMsgStr) {
        ChatSessionHandler.getInstance().sendExitMessage(exitMsgStr);
    }

    // 使用socket发送emit
    @JavascriptInterface
    public void emitMsg(String emitMsg) {

        JSONObject chatMessage = new JSONObject();
        try {
            // Gson's parse reads the text, and getAsJsonObject throws IllegalStateException if the
            // top value is not an object. A missing key makes get return null, so the following
            // getAs call throws NullPointerException; both are caught below.
            JsonObject jsonObject = new JsonParser().parse(emitMsg).getAsJsonObject();
            chatMessage.put("version", jsonObject.get("version").getAsInt());
            chatMessage.put("packageType", jsonObject.get("packageType").getAsInt());
            chatMessage.put("packageId", jsonObject.get("packageId").getAsString());
            chatMessage.put("clientId", jsonObject.get("clientId").getAsString());
            chatMessage.put("body", jsonObject.getAsJsonObject("body"));

            // Sent only if the text parsed and every field above was copied; otherwise the error is
            // logged and nothing is sent.
            SocketClient.Holder.instance.sendEvent(chatMessage);
        } catch (JSONException | JsonParseException | IllegalStateException | NullPointerException e) {
            e.printStackTrace();

            Logger.logError(e.getLocalizedMessage());
        }
    }

    @JavascriptInterface
    public void print(String log) {
        // 日志输出不做处理
    }
}
