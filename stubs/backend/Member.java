// Part of the backend stand-in (see BackendServer): a member as the API sends it (the JSON names of the
// app's MemberInfo2). The app sends the member's id back as header access_token.
package backend;

public final class Member {
    public String id;
    public String mobile;
    /** own invite code */
    public String code;
    /** the referrer's invite code */
    public String referralCode;
    public String referrerId;
    public String referrerName;
    public String name;
    public int status;
    public long createTime;
}
