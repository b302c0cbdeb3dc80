package com.valvavio.silverhouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import backend.BackendServer;
import chatservice.ChatService;

import java.util.function.BooleanSupplier;

/**
 * Test support: starts the backend stand-in once for the test JVM, points the app's host setting at
 * it, and runs the main looper until the app's replies have arrived.
 */
public final class Backend {

    private static BackendServer server;
    private static ChatService chat;

    private Backend() {
    }

    /**
     * This is synchronized and kept in a static field, so one server is shared per sandbox however
     * many tests call it.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, and url() reports it.
                server = new BackendServer().start(0);
            } catch (java.io.IOException e) {
                // The exception is wrapped so field initialisers and constructors can call this
                // without declaring IOException.
                throw new IllegalStateException(e);
            }
        }
        // each Robolectric sandbox (e.g. native graphics) has its own stand-in: point the app at this one
        System.setProperty("silverhouse.host", server.url());
        return server;
    }

    /**
     * The chat SDK's service stand-in, started once per sandbox; points the SDK's settings at it and starts
     * the SDK afresh (no page, guest or socket yet).
     */
    public static synchronized ChatService chat() {
        if (chat == null) {
            try {
                chat = new ChatService().start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        AppConfig.saasUrl = chat.saasUrl();
        AppConfig.kfServerUrl = chat.socketUrl();
        AppConfig.chatUrl = chat.pageUrl();
        // These fields are static, so they are reset on every call and not only the first, so no
        // guest, page or socket carries over.
        AppConfig.webView = null;
        AppConfig.guestId = "";
        AppConfig.guestArg = "";
        AppConfig.guestLoggedIn = false;
        AppConfig.autoReconnect = false;
        return chat;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds */
    public static void waitUntil(BooleanSupplier condition) {
        // Wall-clock time is used because background replies take real time, and idling the looper
        // does not advance it.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling comes before each check so callbacks posted from background threads have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                // The sleep gives background threads time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest toast's text, also when blankj's ToastUtils put it in the toast's message view */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Without a toast, or with no custom view, the shadow's own record of the text is used.
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : String.valueOf(((TextView) toast.getView().findViewById(android.R.id.message)).getText());
    }

    /** Drags the wheel one row (40dp) back slowly; the wheel selects the row it stops on */
    public static void turnBack(View wheel) {
        // The row height is truncated to whole pixels. At density 1 it is 40.
        float row = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, wheel.getResources().getDisplayMetrics());
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        // A second between the move and the lift keeps the fling slow, so the wheel stops after
        // one row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_MOVE, 10, row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 10, row, 0));
    }

    /** In a dialog with month and day wheels, the 10th stays selected when a shorter month turns into a longer one */
    public static void assertTheDayStaysWhenTheMonthGetsLonger(Dialog dialog) {
        WheelView month = dialog.findViewById(R.id.wv_date_month), day = dialog.findViewById(R.id.wv_date_day);
        // From item 2, one turn back selects item 1, whose day list has fewer than 30 entries.
        // Item 9 of the day list is the 10th.
        month.setCurrentItem(2);
        turnBack(month);
        waitUntil(() -> day.getItemsCount() < 30);
        day.setCurrentItem(9);
        turnBack(month);
        waitUntil(() -> day.getItemsCount() == 31);
        assertEquals(9, day.getCurrentItem());
    }
}
