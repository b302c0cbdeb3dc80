// Part of the backend stand-in (see BackendServer): the user-info/* paths.
package backend;

import com.google.gson.JsonElement;

final class UserRoutes {

    /** The SMS code type the login and register screens send */
    private static final int TYPE_LOGIN = 1;

    UserRoutes(BackendServer server) {
        Store store = server.store();

        // SendSMSRequest {mobile, type}: the code is "sent" by returning it in data
        server.route("user-info/sendCode", request -> {
            String mobile = request.param("mobile");
            if (mobile == null || mobile.trim().isEmpty()) {
                return Reply.fail("手机号码不能为空");
            }
            JsonElement type = request.params().get("type");
            return Reply.ok(store.newSmsCode(mobile, type == null ? 0 : type.getAsInt()));
        });

        // UserSMSLoginRequest {mobile, code}; UserRegisterRequest {mobile, code, referralCode}
        server.route("user-info/userLogin", request -> {
            String mobile = request.param("mobile");
            String code = request.param("code");
            if (mobile == null || code == null || !code.equals(store.smsCode(mobile, TYPE_LOGIN))) {
                return Reply.fail("验证码错误");
            }
            Member member = store.memberByMobile(mobile);
            if (member == null) {
                String referralCode = request.param("referralCode");
                Member referrer = null;
                if (referralCode != null && !referralCode.isEmpty()) {
                    referrer = store.memberByCode(referralCode);
                    if (referrer == null) {
                        return Reply.fail("推荐码不存在");
                    }
                }
                member = store.addMember(mobile, referrer);
            }
            store.removeSmsCode(mobile, TYPE_LOGIN);
            return Reply.ok(member);
        });

        // CancelLogoffRequest: user-info/withdrawLogout/{uid}: the member is active (status 1) again
        server.route("user-info/withdrawLogout/", request -> {
            for (Member member : store.members()) {
                if (member.id.equals(request.rest())) {
                    member.status = 1;
                    return Reply.ok(true);
                }
            }
            return Reply.fail("用户不存在");
        });
    }
}
