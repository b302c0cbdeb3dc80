// Part of the backend stand-in (see BackendServer): the HttpData envelope {code, msg, data}; code 200 is
// success.
package backend;

public final class Reply {

    private final int code;
    private final String msg;
    private final Object data;
    private transient byte[] file;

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

    /** A failure that still carries data, for the paths whose callers read data (e.g. false) */
    public static Reply fail(String msg, Object data) {
        return new Reply(500, msg, data);
    }

    /** A stored file, sent as it is instead of an envelope */
    public static Reply file(byte[] bytes) {
        Reply reply = new Reply(200, null, null);
        reply.file = bytes;
        return reply;
    }

    byte[] file() {
        return file;
    }
}
