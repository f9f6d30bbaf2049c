/*
 * Carries a string error code next to the message, which is also passed to Exception as its detail
 * message.
 */
package com.dratato.zhiqinjiujiu.http.exception;

/**
 * 请求失败：服务端返回的非0错误码及提示，或本地的网络/解析错误
 */
public class ApiException extends Exception {

    /**
     * Server codes and local codes such as "-1000" share this one string field.
     */
    private final String code;
    private final String msg;

    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
