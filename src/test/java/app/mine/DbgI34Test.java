package app.mine;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import androidx.core.app.NotificationManagerCompat;

@RunWith(RobolectricTestRunner.class)
public class DbgI34Test {
    @Test
    public void dbg() {
        System.out.println("DBG app=" + Utils.getApp() + " cur=" + RuntimeEnvironment.getApplication() + " notif=" + NotificationManagerCompat.from(RuntimeEnvironment.getApplication()).areNotificationsEnabled());
        ToastUtils.showShort("x");
        System.out.println("DBG toast=" + ShadowToast.getTextOfLatestToast() + " n=" + ShadowToast.shownToastCount());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("DBG toast=" + ShadowToast.getTextOfLatestToast() + " n=" + ShadowToast.shownToastCount());
    }
}
