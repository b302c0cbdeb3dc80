// Part of the backend stand-in (see BackendServer): file upload (component/oss/*), real-name
// verification (user-info/saveUserIdCard) and bank cards (user-withdrawal-channels/*).
package backend;

import com.google.gson.Gson;

final class AuthRoutes {

    /** The SMS code types of binding a bank card and of real-name verification */
    private static final int TYPE_BANK_CARD = 2;
    private static final int TYPE_AUTH = 4;

    private static final Gson GSON = new Gson();

    AuthRoutes(BackendServer server) {
        Store store = server.store();

        // UploadImageRequest: multipart part "file"; data is the URL the file is served back under
        server.route("component/oss/uploadFile", request -> {
            byte[] bytes = request.file("file");
            if (bytes == null) {
                return Reply.fail("请选择上传的文件");
            }
            return Reply.ok(server.url() + "/component/oss/file/" + store.auth.addFile(bytes));
        });
        server.route("component/oss/file/", request -> {
            byte[] bytes = store.auth.file(request.rest());
            return bytes == null ? Reply.fail(404, "文件不存在") : Reply.file(bytes);
        });

        // UserAuthRequest {id, name, idCard, code, idCardFront, idCardNegative, signature}: the code
        // sent to the member's phone (type 4); data tells whether the data was stored
        server.route("user-info/saveUserIdCard", request -> {
            Member member = member(store, request);
            if (member == null) {
                return Reply.fail("请先登录", false);
            }
            if (!useSmsCode(store, member.mobile, TYPE_AUTH, request.param("code"))) {
                return Reply.fail("验证码错误", false);
            }
            member.name = request.param("name");
            member.idCard = request.param("idCard");
            member.idCardFront = request.param("idCardFront");
            member.idCardNegative = request.param("idCardNegative");
            member.signature = request.param("signature");
            return Reply.ok(true);
        });

        // SaveBankCardRequest: the code (sent to the card's phone, type 2) in the path, the card in the body
        server.route("user-withdrawal-channels/saveOrUpdateChannel/", request -> {
            Member member = member(store, request);
            if (member == null) {
                return Reply.fail("请先登录");
            }
            BankCard card = GSON.fromJson(request.params(), BankCard.class);
            if (!useSmsCode(store, card.accountMobile, TYPE_BANK_CARD, request.rest())) {
                return Reply.fail("验证码错误");
            }
            card.userId = member.id;
            member.unionPay = true;
            return Reply.ok(store.auth.saveBankCard(card));
        });

        // GetBankCardsRequest: the cards stored for the user id in the path
        server.route("user-withdrawal-channels/getByUserId/", request -> Reply.ok(store.auth.bankCards(request.rest())));
    }

    /** The member whose id the app sends as access_token, else null */
    private static Member member(Store store, Request request) {
        for (Member member : store.members()) {
            if (member.id.equals(request.header("access_token"))) {
                return member;
            }
        }
        return null;
    }

    /** Whether the code is the one last sent to the phone for the type; a matching code is used up */
    private static boolean useSmsCode(Store store, String mobile, int type, String code) {
        if (mobile == null || code == null || !code.equals(store.smsCode(mobile, type))) {
            return false;
        }
        store.removeSmsCode(mobile, type);
        return true;
    }
}
