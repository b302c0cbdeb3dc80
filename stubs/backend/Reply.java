// Part of the backend stand-in (see BackendServer): the HttpData envelope {code, msg, data}; code 200 is
// success.
package backend;

public final class Reply {

    private final int code;
    private final String msg;
    private final Object data;

    private Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(200, "操作成功", data);
    }

    public static Reply fail(String msg) {
        return fail(500, msg);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
