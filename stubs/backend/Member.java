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
    /** real-name verification (user-info/saveUserIdCard): ID number, the two ID photos' URLs, the signature's URL */
    public String idCard;
    public String idCardFront;
    public String idCardNegative;
    public String signature;
    /** whether a bank card is bound */
    public boolean unionPay;
    /** the balance the member may withdraw */
    public double cash;
    /** shown on the Mine tab: nickname (else the mobile), the bound role, income and amount withdrawn so far */
    public String nickname;
    public String healthRoleId;
    public String healthRoleName;
    public double cumulativeIncome;
    public double withdrawn;
}
