/*
 * Robolectric tests of how MainActivity starts up. A logged-out user is sent to LoginActivity and
 * the screen finishes. A logged-in member sees a two-tab pager. Once a newer Android version is
 * stored on the shared backend, the member gets an update dialog whose confirm button downloads
 * the package into the external cache. The tests that need a login seed a member on the server and
 * save it through UserUtil before building the activity, because MainActivity reads the login
 * state during setup.
 */
package com.valvavio.silverhouse.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import com.valvavio.silverhouse.Backend;
import com.valvavio.silverhouse.R;
import com.valvavio.silverhouse.compat.UserUtil;
import com.valvavio.silverhouse.ui.activity.entry.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model2.MemberInfo2;
import backend.BackendServer;
import backend.Member;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final BackendServer server = Backend.server();

    /**
     * Adds a member for the mobile number on the backend and saves only its id and mobile as the
     * local user. It then builds the activity through create, start and resume. The user must be
     * saved first, or setup takes the logged-out path.
     */
    private MainActivity startLoggedIn(String mobile) {
        Member member = server.store().addMember(mobile, null);
        MemberInfo2 info = new MemberInfo2();
        info.setId(member.id);
        info.setMobile(member.mobile);
        UserUtil.getInstance().saveUserInfo(info);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void loggedOutStartGoesToLogin() {
        UserUtil.getInstance().logout();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInStartShowsTwoTabsThenTheUpdateOfANewerVersion() throws Exception {
        MainActivity activity = startLoggedIn("13700000001");
        assertEquals(2, activity.binding.pager.getAdapter().getCount());
        // Selecting the second navigation item must move the pager to index 1, so tab order and
        // page order match.
        activity.binding.bottomNav.setSelectedItemId(R.id.tab_mine);
        assertEquals(1, activity.binding.pager.getCurrentItem());
        // Gives the startup version check time to answer. With no version stored yet, no dialog
        // may appear.
        Thread.sleep(500);
        Backend.waitUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());

        byte[] apk = {1, 2, 3};
        // Version code 99 is set above the app's own, so an update is offered. The package is
        // served by the same backend under the id that addFile returns. The final true argument
        // goes with the hidden cancel button checked below.
        server.store().addVersion("android", 99, server.url() + "/component/oss/file/" + server.store().auth.addFile(apk), "修复问题", true);
        // A second activity with a fresh member is started, because the check run by the first
        // activity had already found no newer version.
        MainActivity updating = startLoggedIn("13700000002");
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_ui_cancel).getVisibility());
        assertEquals("修复问题", ((android.widget.TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The download target is app.apk in the external cache. Its length reaching 3 bytes marks
        // the end of the transfer before the contents are compared.
        File file = new File(updating.getExternalCacheDir(), "app.apk");
        Backend.waitUntil(() -> file.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
