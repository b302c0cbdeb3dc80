/*
 * Checks that DeviceInfo.getChannelName returns "UMeng" when the app's package info has no
 * meta-data bundle.
 */
package device.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void anAppWithoutMetaDataGetsTheDefaultChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // Nulling the metaData through the shadow package manager makes the app look as if its
        // manifest declared no meta-data.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        assertEquals("UMeng", DeviceInfo.getChannelName(app));
    }
}
