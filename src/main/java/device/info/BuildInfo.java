package device.info;

import android.content.Context;

import c.q.a.a.c_2;
import c.q.a.a.i_2;

public class BuildInfo {
    final private static String CHANNEL_TAG = "buildtime";

    public static String getBuildTime(Context context){
        c_2 c = i_2.e(context.getApplicationContext());
        // The c_2 calls run only when i_2.e yields an instance; i_2.a runs either way.
        if(c != null){
            c.a();
            c.b();
        }
        return i_2.a(context, CHANNEL_TAG);
    }
}
