/*
 * Static helpers that read facts about the device and about installed packages through
 * PackageManager, TelephonyManager, WifiManager, NetworkInterface and Settings. Package lookups
 * catch NameNotFoundException and return a sentinel such as null, -1, 0 or an empty string instead
 * of throwing. There are two MAC chains. getMacAddress prefers WifiInfo, then
 * readMacFromInterface, then the sysfs file. getMacCompat, on API 23 and later, tries
 * getMacFromNetworkInterfaces before getMacFromWifiInfo. getDeviceInfo builds a JSON string from
 * getMacCompat and the telephony ID, and the permissionHelper field is the only mutable shared
 * state, replaced on each getDeviceId call.
 */
package device.info;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

public class DeviceInfo {

    /**
     * getMacAddress treats this value from WifiInfo as unusable and tries other sources. It is
     * also that method's last-resort result.
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";
    /**
     * Sysfs file that readWifiMacFile reads as the last MAC source in getMacAddress; its whole
     * contents, including any trailing newline, become the result.
     */
    private static final String WLAN_MAC_PATH = "/sys/class/net/wlan0/address";
    /**
     * Overwritten by every getDeviceId call and used only within that call.
     */
    private static PermissionHelper permissionHelper;
    /**
     * X.500 name with the common name, organization and country of the platform's default debug
     * signing certificate.
     */
    private static final X500Principal DEBUG_CERT = new X500Principal("CN=Android Debug,O=Android,C=US");
    /**
     * Passed to PermissionHelper.lacksPermissions in getDeviceId; when that reports a lack,
     * getDeviceId returns the ANDROID_ID value instead of the telephony ID.
     */
    public static final String[] PHONE_PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"};

    /**
     * Returns true unconditionally; no device check is made.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * API 23 or later; hasPermission and getMacCompat make the same test inline rather than
     * calling this.
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the named package's ApplicationInfo; an unknown package name, or
     * any other exception, yields false rather than an error.
     */
    public static boolean isPackageDebuggable(Context context, String pName) {
        boolean debuggable = false;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(pName, PackageManager.GET_ACTIVITIES);
            if (pinfo != null) {
                debuggable = (pinfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            }

        } catch (Exception e) {
            //Some other error
        }

        return debuggable;
    }

    /**
     * Same flag test as isPackageDebuggable, but on the calling app's own ApplicationInfo, with no
     * package lookup.
     */
    public static boolean isAppDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            debuggable = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            //Some other error
        }

        return debuggable;
    }

    /**
     * 判断最上层界面是否属于其他应用
     *
     * @param context
     * @return
     */
    public static boolean isOtherAppOnTop(Context context) {
        // getRunningTasks(1) asks only for the most recent task; on newer platform versions it may
        // list only the caller's own tasks, in which case this returns false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // 只获取最上层的 Activity
        List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);

        // True only when a top activity exists and its package differs from this context's
        // package; a null or empty list or a null topActivity gives false.
        if (taskInfos != null && !taskInfos.isEmpty()) {
            ComponentName activity = taskInfos.get(0).topActivity;
            if (activity != null) {
                if (!activity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }




    /**
     * Returns false for a null context or a denied permission. On API 23 and later it calls
     * Context.checkSelfPermission by reflection, and any failure there also gives false. Below API
     * 23 it asks PackageManager.checkPermission for this package, where a permission declared in
     * the manifest counts as granted.
     */
    public static boolean hasPermission(final Context context, final String permission) {
        if (null == context) {
            return false;
        }
        //低于API 23权限列表写在manifest里即为获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                final Class<?> contextClass = Class.forName("android.content.Context");
                final Method checkSelfPermission = contextClass.getMethod("checkSelfPermission", String.class);

                // invoke returns a boxed Integer; a null result would throw on unboxing and land
                // in the catch, giving false.
                final int result = (Integer) checkSelfPermission.invoke(context, permission);

                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            } catch (final Throwable throwable) {
                return false;
            }
        } else {
            final PackageManager pm = context.getPackageManager();
            if (PackageManager.PERMISSION_GRANTED != pm.checkPermission(permission, context.getPackageName())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Decodes the whole stream as UTF-8 in 2048-char chunks and closes the stream in finally, even
     * when reading throws. A null stream yields the literal text No Contents rather than an empty
     * string.
     */
    private static String readStream(InputStream stream) throws IOException {
        if (stream != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[2048];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(stream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                stream.close();
            }
            return writer.toString();
        }
        return "No Contents";
    }

    /**
     * Records the Wi-Fi state, forces Wi-Fi on, reads the sysfs address file, then sets Wi-Fi back
     * on only if it was fully enabled before. Errors from opening or reading the file propagate to
     * the caller.
     */
    private static String readWifiMacFile(WifiManager manager) throws Exception {
        //因为下面要直接读文件所以这里先确保WLAN打开
        int wifiState = manager.getWifiState();
        manager.setWifiEnabled(true);
        File fl = new File(WLAN_MAC_PATH);
        FileInputStream fin = new FileInputStream(fl);
        String ret = readStream(fin);
        fin.close();

        // WIFI_STATE_ENABLED is compared exactly, so a prior state of enabling, disabling or
        // unknown is restored as off.
        manager.setWifiEnabled(WifiManager.WIFI_STATE_ENABLED == wifiState);

        return ret;
    }

    /**
     * Scans all interfaces for one named wlan0, ignoring case, and formats its hardware bytes as
     * uppercase hex pairs joined by colons. It returns an empty string if wlan0 has no hardware
     * address, and null if no wlan0 exists or enumeration throws. getMacAddress treats only null
     * as a reason to try the sysfs file.
     */
    private static String readMacFromInterface() {
        try {
            final List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (final NetworkInterface netIntf : interfaces) {
                if (netIntf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = netIntf.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    final StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // %02X on a byte prints its unsigned value, so bytes {0x0A, -1} build
                        // 0A:FF: before the trailing colon is dropped.
                        buf.append(String.format("%02X:", aMac));
                    }
                    // The length check guards a zero-length address, where deleteCharAt(-1) would
                    // throw.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }

                    return buf.toString();
                }
            }
        } catch (Exception e) {
            Log.e("MobileAcces",
                    "Erreur lecture propriete Adresse MAC ");
        }

        return null;
    }

    /**
     * Returns WifiInfo's address as-is, or an empty string when WifiInfo or its address is null,
     * unless that address equals DEFAULT_MAC. Only in that case does it try readMacFromInterface
     * and then readWifiMacFile, and it falls back to DEFAULT_MAC if the file read throws.
     */
    public static String getMacAddress(Context context) {
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String macSerial;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Trace: an address of DEFAULT_MAC skips this block, while a null WifiInfo enters it and
        // returns an empty string without reaching the interface scan.
        if (wifiInfo == null || !DEFAULT_MAC.equals(wifiInfo.getMacAddress())) {
            if (wifiInfo == null || wifiInfo.getMacAddress() == null) {
                return "";
            } else {
                return wifiInfo.getMacAddress();
            }
        }

        try {
            macSerial = readMacFromInterface();
            if (macSerial != null) {
                return macSerial;
            }
            // Reached only when no interface named wlan0 was found or enumeration failed, since an
            // empty string from the scan is returned above.
            return readWifiMacFile(wifiManager);
        } catch (IOException e) {
            Log.e("MobileAccess", "Erreur lecture propriete Adresse MAC");
        } catch (Exception e) {
            Log.e("MobileAcces",
                    "Erreur lecture propriete Adresse MAC ");
        }
        return DEFAULT_MAC;
    }



    /**
     * 获取应用程序图标
     *
     * @param context
     * @param packageName
     * @return
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // Returns null only for an unknown package name; other exceptions, such as from a null
        // context, propagate.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取程序 的名字
     * @param context
     * @param packageName
     * @return
     */
    public static String getAppName(Context context, String packageName) {
        // loadLabel falls back to the package name when the app defines no label; an unknown
        // package gives null.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取应用程序请求的权限列表
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String[] getRequestedPermissions(Context context, String packageName) {
        // Yields null either for an unknown package or when the package requests no permissions,
        // since requestedPermissions is then null.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取应用程序签名
     * @param context
     * @param packageName
     * @return
     */
    public static String getAppSignature(Context context, String packageName) {
        try {
            // Takes only the first signer and returns its encoded certificate as hex text via
            // toCharsString; only NameNotFoundException is turned into null.
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取指定包名的versionCode
     *
     * @param context
     * @return
     */
    public static int getVersionCodeOf(Context context, String packageName) {
        try {
            // -1 marks an unknown package name.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取指定包名的versionName
     *
     * @param context
     * @return
     */
    public static String getVersionNameOf(Context context, String packageName) {
        try {
            // versionName can itself be null from the manifest, so null does not alone mean the
            // package is missing.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取渠道名
     *
     * @param ctx
     * @return
     */
    public static String getChannelName(Context ctx) {
        // Reads a string from this app's manifest meta-data under a fixed key. A null context
        // returns null. A missing package, absent meta-data, or an empty or non-string value falls
        // through to a fixed default name.
        String channelName = null;
        if (ctx == null) {
            return null;
        } else {
            try {
                PackageManager packageManager = ctx.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null && applicationInfo.metaData != null) {
                        channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        // TextUtils.isEmpty covers both a null and an empty value.
        if (TextUtils.isEmpty(channelName)) {
            channelName = "UMeng";
        }
        return channelName;
    }

    /**
     * 获取设备品牌
     *
     * @return
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 序列化设备基本信息
     *
     * @param context
     * @return
     */
    public static String getDeviceInfo(Context context) {
        // Builds a JSON object with keys mac and device_id and returns it as a string; any
        // exception, including one from a null context, gives null.
        try {
            JSONObject deviceInfo = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            // Without this permission getDeviceId is never called, since it would throw a
            // SecurityException.
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }
            //根据API判断mac地址
            String mac = getMacCompat(context);

            // JSONObject.put removes the key when the value is null, so a null MAC leaves mac out
            // of the JSON entirely.
            deviceInfo.put("mac", mac);

            // Fallback order is telephony ID, then MAC, then ANDROID_ID. For example, with
            // READ_PHONE_STATE denied and an empty MAC, device_id ends as ANDROID_ID.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            //设备Id是null，则保底以androidId作为设备标识
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            deviceInfo.put("device_id", device_id);

            return deviceInfo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads ANDROID_ID first as the fallback. If PermissionHelper reports the phone permission
     * missing, it returns that ID, or an empty string when it is null. Otherwise it returns the
     * telephony ID, and only an exception leads back to the ANDROID_ID fallback.
     */
    public static String getDeviceId(Context context) {

        permissionHelper = new PermissionHelper(context);

        String androidId = Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        try {
            if (permissionHelper.lacksPermissions(PHONE_PERMISSIONS))
                return androidId!=null?androidId:"";

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = null;

            // Checked a second time through ContextCompat; if this check fails, id stays null and
            // null is returned rather than ANDROID_ID.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                id = tm.getDeviceId();
            }


            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId!=null?androidId:"";
    }

    /**
     * Combines getPackageName and getAppIcon, so it yields null only if the app's own package
     * cannot be found.
     */
    public static Drawable getCurrentAppIcon(Context context) {
        return getAppIcon(context, getPackageName(context));
    }


    /**
     * 根据API 读取Wifi的Mac地址
     * 6.0之后根据java类库方法读取更多信息
     */
    public static String getMacCompat(Context context) {
        // A null context returns an empty string. On API 23 and later the interface scan wins when
        // it finds a non-empty address. Otherwise, and on older versions, WifiInfo is asked, which
        // needs ACCESS_WIFI_STATE and may give an empty string or null.
        if (context == null) {
            return "";
        }
        String macAddress;
        //fix Android 6.0 mac地址不可用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            macAddress = getMacFromNetworkInterfaces();
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
        }
        macAddress = getMacFromWifiInfo(context);

        return macAddress;
    }

    /**
     * 获取wifi mac地址
     *
     * @param context
     * @return The MAC-address
     */
    public static String getWifiMac(Context context) {
        // WifiInfo is captured before Wi-Fi is switched. When Wi-Fi was off it is turned on and
        // straight back off, leaving the radio off as before. With no WifiManager the result is
        // the ANDROID_ID value instead of a MAC.
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mWifiManager == null ? null : mWifiManager.getConnectionInfo();
        if (mWifiManager != null && !mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
            mWifiManager.setWifiEnabled(false);
        }
        return wifiInfo != null ? wifiInfo.getMacAddress() : Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Walks interfaces in enumeration order and stops at the first named wlan0 or eth0. If that
     * first match has no hardware address, it returns null at once without checking later
     * interfaces. No match, or any Throwable, also gives null.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getMacFromNetworkInterfaces() {
        String macAddress = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface nif = interfaces.nextElement();
                if ("wlan0".equals(nif.getName()) || "eth0".equals(nif.getName())) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null || macBytes.length == 0) {
                        return macAddress;
                    }

                    final StringBuilder buf = new StringBuilder();
                    for (byte b : macBytes) {
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    // Lowercased with the default locale, so bytes {0x0A, 0x1B} give 0a:1b, unlike
                    // the uppercase form from readMacFromInterface.
                    macAddress = buf.toString().toLowerCase(Locale.getDefault());
                    break;
                }
            }
        } catch (Throwable e) {
        }
        return macAddress;
    }

    /**
     * Returns an empty string for a null context or missing ACCESS_WIFI_STATE, and otherwise
     * WifiInfo's address, which may be null. A Throwable, such as from a null WifiManager or
     * WifiInfo, leaves the empty string.
     */
    private static String getMacFromWifiInfo(Context context) {
        if (context == null) {
            return "";
        }
        String macAddress = "";
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                macAddress = wifiInfo.getMacAddress();
            }
        } catch (Throwable e) {
        }

        return macAddress;
    }

    /**
     * 获取某一键值的
     *
     * @param context
     * @param key
     * @return
     */
    public static String getMetaDataString(Context context, String key) {
        // Returns null when this app has no meta-data bundle (getString then throws and is
        // caught), when the key is absent, or when the value is not a string.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前程序的的pakcageName
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }



    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * 获取当前版本号
     *
     * @param context
     * @return
     */
    public static int getAppVersionCode(Context context) {
        // Returns 0 if the app's own package cannot be found, unlike getVersionCodeOf, which uses
        // -1.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前版本名称
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Returns an empty string on lookup failure, unlike getVersionNameOf, which returns null.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}
