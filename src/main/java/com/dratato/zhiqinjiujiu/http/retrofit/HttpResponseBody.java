/*
 * Plain bean that fastjson fills by property name from the response envelope; HttpRxObserver then
 * reads code, message and data from it.
 */
package com.dratato.zhiqinjiujiu.http.retrofit;

/**
 * 接口返回的统一格式：{"code":"0","message":"...","data":...}
 * code为"0"表示成功；data可以是对象、数组或字符串，这里保存它的JSON文本。
 */
public class HttpResponseBody {

    /**
     * Stays null when the key is absent, and HttpRxObserver treats a null code as a parse error.
     */
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
