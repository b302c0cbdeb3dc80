/*
 * Drives the chat SDK end to end under Robolectric against a test chat backend that records each
 * guest login form and each socket packet it receives. Every test begins with init, which logs the
 * visitor in and asks Android to start the socket service. initAndConnect then starts that service
 * by hand and waits until the page hears that the socket is up. Tests then act as the page through
 * the JsBridge on the shared WebView, or as the host through SdkManager, and read what reached the
 * page from the WebView's last loaded URL. The socket client is one shared instance, so it is
 * closed after each test.
 */
package app.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.example.weblibrary.SocketAndService.SocketService;
import com.valvavio.silverhouse.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.bridge.JsBridge;
import app.callback.ErrorCallback;
import app.callback.ResultCallback;
import app.callback.StateCallback;
import app.chat.bridge.ChatSessionHandler;
import app.config.AppConfig;
import app.socket.SocketClient;
import chatservice.ChatService;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    /**
     * Its logins() and packets() lists are only read from their last entry, so what earlier tests
     * left in them does not change the assertions.
     */
    private final ChatService chat = Backend.chat();
    /**
     * Gets "done" for each onDone and "result" for each onResult, in the order the callbacks fire;
     * later steps of a test append their own callbacks' words to the same list.
     */
    private final List<String> heard = new ArrayList<>();

    /** The host's init as MainActivity does it; the result callback's calls go into heard */
    private static void init(List<String> heard) {
        SdkManager.getInstance().init("YOUR_APP_ID", "YOUR_APP_SECRET", true, RuntimeEnvironment.getApplication(), new ResultCallback() {
            @Override
            public void onDone() {
                heard.add("done");
            }

            @Override
            public void onResult(String message) {
                heard.add("result");
            }
        });
    }

    /** init, then Android starts the socket service the SDK asks for */
    public static ShadowWebView initAndConnect(List<String> heard) {
        Application app = RuntimeEnvironment.getApplication();
        init(heard);
        // The login reply is handled asynchronously, so this polls until the callback has fired
        // instead of asserting at once.
        Backend.waitUntil(() -> !heard.isEmpty());
        // Robolectric records a started service without running it; taking its intent here both
        // checks what init asked for and supplies the intent to run.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        // Creating and starting the service by hand is needed for the wait below to end, since the
        // page hears connectSuccess only after this.
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        ShadowWebView page = shadowOf(AppConfig.webView);
        Backend.waitUntil(() -> page.getLastLoadedUrl().startsWith("javascript:sdkSocket.connectSuccess("));
        return page;
    }

    @After
    public void closeSocket() {
        // Closes the one shared socket client so the next test's initAndConnect does not find this
        // test's connection still open.
        SocketClient.Holder.instance.close();
    }

    @Test
    public void initLogsTheVisitorInAndConnectsTheSocketThenASecondInitLogsInTheKeptGuest() {
        ShadowWebView page = initAndConnect(heard);
        assertEquals("[done]", heard.toString());
        assertTrue(page.getJavascriptInterface("JsBridge") instanceof JsBridge);
        // A first login goes with type=1 and an empty arg; the reply's guest id and 32-character
        // arg are then kept in AppConfig.
        assertEquals("action=SdkGuestLgn&app_key=YOUR_APP_KEY&type=1&arg=", chat.logins().get(chat.logins().size() - 1));
        String guestId = AppConfig.guestId;
        String arg = AppConfig.guestArg;
        assertTrue(guestId.startsWith("G") && arg.length() == 32);
        // The connectSuccess call hands the page the kept guest id as visitorId.
        assertTrue(page.getLastLoadedUrl().contains("\"visitorId\":\"" + guestId + "\""));

        // A second init reuses the kept guest: its login goes with type=0 and the stored arg, and
        // the guest id is unchanged.
        init(heard);
        Backend.waitUntil(() -> heard.size() == 2);
        assertEquals("[done, done]", heard.toString());
        assertEquals("action=SdkGuestLgn&app_key=YOUR_APP_KEY&type=0&arg=" + arg, chat.logins().get(chat.logins().size() - 1));
        assertEquals(guestId, AppConfig.guestId);
    }

    @Test
    public void aRefusedLoginReachesTheCallbackAsAResult() {
        // A preset guest with an arg the test backend refuses makes init send a returning-guest
        // login that fails; the callback hears onResult and the visitor stays logged out.
        AppConfig.guestId = "G0";
        AppConfig.guestArg = "unknown";
        init(heard);
        Backend.waitUntil(() -> !heard.isEmpty());
        assertEquals("[result]", heard.toString());
        assertFalse(AppConfig.guestLoggedIn);
    }

    @Test
    public void thePageTalksOverTheSocketAndReachesTheHostsCallbacks() throws Exception {
        ShadowWebView page = initAndConnect(heard);
        JsBridge bridge = (JsBridge) page.getJavascriptInterface("JsBridge");
        // Broken JSON and a packet without packageType are sent first; the valid packet after them
        // must still reach the backend and its answer the page.
        bridge.emitMsg("{\"version\":1");
        bridge.emitMsg("{\"version\":1}");
        bridge.emitMsg("{\"version\":1,\"packageType\":2,\"packageId\":\"p1\",\"clientId\":\"c1\",\"body\":{\"text\":\"你好\"}}");
        Backend.waitUntil(() -> page.getLastLoadedUrl().startsWith("javascript:sdkSocket.receiveMsg("));
        assertTrue(chat.packets().get(chat.packets().size() - 1).contains("\"clientId\":\"c1\""));
        assertTrue(page.getLastLoadedUrl().contains("\"packageId\":\"p1\""));
        assertTrue(page.getLastLoadedUrl().contains("你好"));
        // Feeding an event straight into the socket client's listener checks that socket events
        // reach the page without any packet sent from it.
        SocketClient.Holder.instance.eventListener.call("{\"packageId\":\"p2\"}");
        Backend.waitUntil(() -> page.getLastLoadedUrl().contains("\"packageId\":\"p2\""));

        SdkManager.getInstance().setError("agent", new ErrorCallback() {
            @Override
            public void onWarning(String message) {
                heard.add("list " + message);
            }

            @Override
            public void onError(String message) {
                heard.add("message " + message);
            }
        });
        // The call into the page is only seen once the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:sdkSocket.talkinfo(agent)", page.getLastLoadedUrl());
        List<String> names = new ArrayList<>();
        ChatSessionHandler.getInstance().setListener(names::add);
        // The sender "1" message is skipped; each sender "2" message with an empty or null
        // workerName gives the listener its companyName, so names gets two entries.
        String talk = "{\"msgList\":[{\"sender\":\"1\",\"workerName\":\"\"},{\"sender\":\"2\",\"workerName\":\"\",\"companyName\":\"银屋\"},"
                + "{\"sender\":\"2\",\"workerName\":null,\"companyName\":\"银屋二\"}]}";
        bridge.talkInfo(talk);
        bridge.clearUnreadNum("3");
        // talkInfo reaches onWarning with the whole talk JSON and clearUnreadNum reaches onError
        // with the count, both after the earlier "done".
        Backend.waitUntil(() -> heard.size() == 3);
        assertEquals("[done, list " + talk + ", message 3]", heard.toString());
        assertEquals("[银屋, 银屋二]", names.toString());

        SdkManager.getInstance().setState(new StateCallback() {
            @Override
            public void onOpen() {
                heard.add("still open");
            }

            @Override
            public void onClose() {
                heard.add("closed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:sdkSocket.quitService()", page.getLastLoadedUrl());
        // Code "0" reaches onOpen and code "1" reaches onClose.
        bridge.getQuitState("{\"code\":\"0\"}");
        bridge.getQuitState("{\"code\":\"1\"}");
        Backend.waitUntil(() -> heard.size() == 5);
        assertEquals("still open", heard.get(3));
        assertEquals("closed", heard.get(4));
        // The quit with code "1" also drops the shared WebView, marks the visitor logged out and
        // clears the socket.
        assertNull(AppConfig.webView);
        assertFalse(AppConfig.guestLoggedIn);
        assertNull(SocketClient.Holder.instance.socket);
    }

    @Test
    public void theBuildersHandTheirJsonToThePage() {
        ShadowWebView page = initAndConnect(heard);
        // The builder's JSON goes to SdkList.chatConfig with every value written as a string;
        // packageId 300 is written as asserted.
        SdkManager.getInstance().gameBuilder().packageId(300).ratio(5.0).title("客服").send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:SdkList.chatConfig({\"packageId\":\"2C\",\"ratio\":\"5.0\",\"title\":\"客服\"})", page.getLastLoadedUrl());
        // setPlayer sends the nickname and avatar to sdkSocket.registerInfo as nickname and
        // avatarUrl.
        SdkManager.getInstance().setPlayer("小明", "https://a.example/1.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:sdkSocket.registerInfo({\"nickname\":\"小明\",\"avatarUrl\":\"https://a.example/1.png\"})",
                page.getLastLoadedUrl());
    }
}
