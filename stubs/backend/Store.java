// Part of the backend stand-in (see BackendServer): everything it keeps, in memory. Tests add data
// through these methods too (e.g. addVersion) and read what the app sent (e.g. smsCode).
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Member> members = new ArrayList<>();
    private final List<AppVersion> versions = new ArrayList<>();
    private final IncomeData income = new IncomeData();
    /** the uploaded files and the bank cards (AuthRoutes) */
    public final AuthData auth = new AuthData();
    /** the service stores and the members' orders (OrderRoutes) */
    public final OrderData orders = new OrderData();
    /** the withdrawals (WithdrawRoutes) */
    public final WithdrawData withdrawals = new WithdrawData();
    /** the config pages and the share config by key (MineRoutes) */
    public final MineData mine = new MineData();
    /** the members' feedback (FeedbackRoutes) */
    public final FeedbackData feedback = new FeedbackData();
    private long lastId;

    // ---- SMS codes

    /** Makes and keeps a new random 6-digit code for the phone and type (1 = login/register) */
    public synchronized String newSmsCode(String mobile, int type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile + "#" + type, code);
        return code;
    }

    /** The code last sent to the phone for the type and not used yet, else null */
    public synchronized String smsCode(String mobile, int type) {
        return smsCodes.get(mobile + "#" + type);
    }

    public synchronized void removeSmsCode(String mobile, int type) {
        smsCodes.remove(mobile + "#" + type);
    }

    // ---- members

    public synchronized Member memberByMobile(String mobile) {
        for (Member member : members) {
            if (member.mobile.equals(mobile)) {
                return member;
            }
        }
        return null;
    }

    /** The member whose invite code (code) this is, else null */
    public synchronized Member memberByCode(String code) {
        for (Member member : members) {
            if (member.code.equals(code)) {
                return member;
            }
        }
        return null;
    }

    /** Makes a member for the phone, referred by the given member (may be null) */
    public synchronized Member addMember(String mobile, Member referrer) {
        Member member = new Member();
        member.id = newId();
        member.mobile = mobile;
        do {
            member.code = String.valueOf(100000 + random.nextInt(900000));
        } while (memberByCode(member.code) != null);
        if (referrer != null) {
            member.referralCode = referrer.code;
            member.referrerId = referrer.id;
            member.referrerName = referrer.name;
        }
        member.status = 1;
        member.createTime = System.currentTimeMillis();
        members.add(member);
        return member;
    }

    public synchronized List<Member> members() {
        return new ArrayList<>(members);
    }

    // ---- app versions

    /** Adds a released version; appVersion is the version code the app compares with its own */
    public synchronized AppVersion addVersion(String typeKey, int appVersion, String downloadUrl, String remark, boolean force) {
        AppVersion version = new AppVersion();
        version.id = newId();
        version.typeKey = typeKey;
        version.appVersion = String.valueOf(appVersion);
        version.downloadUrl = downloadUrl;
        version.remark = remark;
        version.force = force ? 1 : 0;
        version.status = 1;
        version.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        versions.add(version);
        return version;
    }

    /** The newest version of the type newer than the given version code, else null */
    public synchronized AppVersion newestVersion(String typeKey, int version) {
        AppVersion newest = null;
        for (AppVersion candidate : versions) {
            int code = Integer.parseInt(candidate.appVersion);
            if (candidate.typeKey.equals(typeKey) && code > version
                    && (newest == null || code > Integer.parseInt(newest.appVersion))) {
                newest = candidate;
            }
        }
        return newest;
    }

    // ---- income (orders, cash-back records, banners)

    public IncomeData income() {
        return income;
    }

    private String newId() {
        return String.valueOf(++lastId);
    }
}
