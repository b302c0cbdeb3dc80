package app.bridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import c.k.b.m;
import c.k.b.o;

import i.e.g_2;
import i.e.i_2;

import app.chat.bridge.ChatSessionHandler;
import app.common.Logger;
import app.socket.SocketClient;

/**
 * Each annotated method can be called from page JavaScript, with strings passed in from the web
 * side.
 */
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

        // Parses the JSON text into an object; the later lookups expect version, packageType,
        // packageId, clientId and body to be present.
        m jsonObject = new o().c(emitMsg).m();
        i_2 chatMessage = new i_2();
        try {
            chatMessage.J("version", jsonObject.D("version").j());
            chatMessage.J("packageType", jsonObject.D("packageType").j());
            chatMessage.L("packageId", jsonObject.D("packageId").r());
            chatMessage.L("clientId", jsonObject.D("clientId").r());
            chatMessage.L("body", jsonObject.E("body"));

            // Sent only if every field above was copied without g_2 being thrown; otherwise the
            // error is logged and nothing is sent.
            SocketClient.Holder.instance.sendEvent(chatMessage);
        } catch (g_2 e) {
            e.printStackTrace();

            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Takes page log text and deliberately does nothing with it.
     */
    @JavascriptInterface
    public void print(String log) {
        // 日志输出不做处理
    }
}
