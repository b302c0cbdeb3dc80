/*
 * Manages one Socket.IO connection to AppConfig.kfServerUrl and relays its com_eiisys_sdk events
 * into the web page through WebScriptBridge. connect builds the socket with websocket transport
 * and automatic reconnection, registers the listeners and starts connecting. The listeners keep
 * connected and AppConfig.socketConnected in step with connect, disconnect, connect error and
 * timeout events. sendEvent emits only while connected, and close detaches the listeners and drops
 * the socket. The socket field is guarded by lock when emitting or clearing. Holder.instance is
 * the only instance.
 */
package app.socket;

import android.content.Intent;

import com.example.weblibrary.SocketAndService.SocketService;
import com.google.gson.Gson;

import java.net.URISyntaxException;

import app.chat.bridge.WebScriptBridge;
import app.common.Logger;
import app.config.AppConfig;
import app.util.StringUtil;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient {
    /**
     * Set true only by connectListener. It is cleared by the disconnect, connect error and timeout
     * listeners and by close.
     */
    public boolean connected = false;
    public final Object lock = new Object();

    public Socket socket = null;

    private SocketClient() {
    }


    /**
     * A payload sent while not connected, or after the socket was cleared, is silently dropped.
     */
    public void sendEvent(Object payload) {
        if (connected) {
            synchronized (lock) {
                if (socket != null) {
                    socket.emit("com_eiisys_sdk", payload);
                }
            }
        }
    }

    /**
     * Removes every listener added in connect except error and message, then drops the socket and
     * marks it disconnected; calling it again does nothing.
     */
    public void close() {
        Logger.logInfo("SocketIOClient close");
        if (socket != null) {
            socket.off("connect", connectListener);
            socket.off("disconnect", disconnectListener);
            socket.off("connect_error", connectErrorListener);
            socket.off("connect_timeout", connectTimeoutListener);
            socket.off("reconnect", reconnectListener);
            socket.off("com_eiisys_sdk", eventListener);
            // Disconnects before the field is cleared under lock, so a concurrent sendEvent either
            // emits on the live socket or finds null.
            socket.disconnect();
            synchronized (lock) {
                socket = null;
            }
            AppConfig.socketConnected = false;
            connected = false;
        }
    }


    /**
     * Only logs, turning each argument into JSON text with Gson. It changes no connection state.
     */
    public Emitter.Listener errorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.logInfo("SocketIOClient error");
            for (Object object : args) {
                Logger.logInfo(StringUtil.newBuilder("SocketIOClient error: ").append(new Gson().toJson(object)).toString());
            }
        }
    };

    public Emitter.Listener messageListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.logInfo("SocketIOClient message");
            for (Object object : args) {
                Logger.logInfo(StringUtil.newBuilder("SocketIOClient message: ").append(new Gson().toJson(object)).toString());
            }
        }
    };


    /**
     * Runs on each successful connect. It stops SocketService, marks both flags connected, and
     * tells the web page through WebScriptBridge.
     */
    public Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.logInfo("SocketIOClient connected");
            for (Object object : args) {
                Logger.logInfo(StringUtil.newBuilder("SocketIOClient connected: ").append(new Gson().toJson(object)).toString());
            }
            Intent intent = new Intent(AppConfig.context, SocketService.class);
            AppConfig.context.stopService(intent);
            AppConfig.socketConnected = true;
            connected = true;
            WebScriptBridge.getInstance().sendConnectSuccess();
        }
    };


    /**
     * The socket is kept here, so its built-in reconnection can bring it back. sendEvent drops
     * payloads until connectListener runs again.
     */
    public Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.logInfo("SocketIOClient disconnect");
            for (Object object : args) {
                Logger.logInfo(StringUtil.newBuilder("SocketIOClient disconnect: ").append(new Gson().toJson(object)).toString());
            }
            AppConfig.socketConnected = false;
            connected = false;
        }
    };

    public Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.logInfo("SocketIOClient connect error");
            for (Object object : args) {
                Logger.logInfo(StringUtil.newBuilder("SocketIOClient connect error: ").append(new Gson().toJson(object)).toString());
            }
            AppConfig.socketConnected = false;
            connected = false;
        }
    };

    public Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.logInfo("SocketIOClient connect timeout");
            for (Object object : args) {
                Logger.logInfo(StringUtil.newBuilder("SocketIOClient connect timeout: ").append(new Gson().toJson(object)).toString());
            }
            AppConfig.socketConnected = false;
            connected = false;
        }
    };

    /**
     * Only logs. The connected state is restored by connectListener, not here.
     */
    public Emitter.Listener reconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.logInfo("SocketIOClient reconnect");
            for (Object object : args) {
                Logger.logInfo(StringUtil.newBuilder("SocketIOClient reconnect: ").append(new Gson().toJson(object)).toString());
            }
        }
    };


    /**
     * Each argument is a JSONObject or the JSON text of one; text that is no JSON object is logged
     * and skipped.
     */
    public Emitter.Listener eventListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            for (Object object : args) {
                try {
                    // A JSONObject is passed on as it is. Anything else is parsed from its string
                    // form, so the text {"a":1} becomes an object.
                    JSONObject message = object instanceof JSONObject ? (JSONObject) object : new JSONObject(String.valueOf(object));
                    WebScriptBridge.getInstance().sendMessageToWeb(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.logError(e.getLocalizedMessage());
                }
            }
        }
    };


    /**
     * guestArg goes into the connection query, so it should be set before this runs. Reconnect
     * attempts start 1000 ms apart, and the connect timeout is 500 ms.
     */
    public void connect() {
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};
            options.reconnection = true;
            options.reconnectionDelay = 1000;
            options.timeout = 500;
            options.query = "srv=kfsdk&arg=" + AppConfig.guestArg;
            String url = AppConfig.kfServerUrl;
            Logger.logInfo("SocketIOClient connecting " + url);
            // If the URL is malformed, IO.socket throws URISyntaxException. That is logged, and
            // nothing is registered or connected.
            socket = IO.socket(url, options);
            socket.on("error", errorListener);
            socket.on("message", messageListener);
            socket.on("connect", connectListener);
            socket.on("disconnect", disconnectListener);
            socket.on("connect_error", connectErrorListener);
            socket.on("connect_timeout", connectTimeoutListener);
            socket.on("reconnect", reconnectListener);
            socket.on("com_eiisys_sdk", eventListener);
            // Connecting is asynchronous. The flags change only when connectListener or the error
            // listeners fire later.
            socket.connect();
            // SocketService is stopped here as soon as connecting starts, and again in
            // connectListener.
            Intent intent = new Intent(AppConfig.context, SocketService.class);
            Logger.logInfo("SocketIOClient stop service");
            AppConfig.context.stopService(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Logger.logError(e.getLocalizedMessage());
        }
    }




    /**
     * The instance is created the first time Holder is used.
     */
    public static class Holder {
        public static final SocketClient instance = new SocketClient();
    }
}
