/*
 * STAND-IN: part of the plain stand-in for the app's backend (see StandInServer). One reply before
 * it is wrapped in the envelope {code, message, data}; code "0" is success. Test-only code.
 */
package com.dratato.zhiqinjiujiu.server;

/** A reply of the stand-in backend: code ("0" success), message, data (object, array or string). */
public final class StandInReply {
    public final String code;
    public final String message;
    public final Object data;

    StandInReply(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    static StandInReply ok(Object data) {
        return new StandInReply("0", "操作成功", data == null ? "" : data);
    }

    static StandInReply ok(String message, Object data) {
        return new StandInReply("0", message, data == null ? "" : data);
    }

    static StandInReply error(String code, String message) {
        return new StandInReply(code, message, "");
    }

    /** A failed check the app shows as a toast (code "1"). */
    static StandInReply fail(String message) {
        return new StandInReply("1", message, "");
    }
}
