// Part of the backend stand-in (see BackendServer): a released app version (the JSON names of the app's
// AppUpdateInfo).
package backend;

public final class AppVersion {
    public String id;
    public String typeKey;
    /** the version code, as text */
    public String appVersion;
    public String downloadUrl;
    public String remark;
    /** 1 = the update is forced */
    public int force;
    public int status;
    public String createTime;
}
