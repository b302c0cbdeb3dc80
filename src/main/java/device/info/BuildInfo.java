package device.info;

import android.content.Context;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

public class BuildInfo {
    final private static String CHANNEL_TAG = "buildtime";

    public static String getBuildTime(Context context){
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(context.getApplicationContext());
        // The ChannelInfo calls run only when getChannelInfo yields an instance; get runs either way.
        if(channelInfo != null){
            channelInfo.getChannel();
            channelInfo.getExtraInfo();
        }
        return WalleChannelReader.get(context, CHANNEL_TAG);
    }
}
