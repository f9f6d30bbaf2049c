package com.dratato.zhiqinjiujiu.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析服务端下发的链接。
 * 应用内链接形如 apphref://页面名?params_xx=..&p_xx=..，页面名是 mvp.view.activity 包中的Activity类名；
 * apphref://functionCurrentPage?params_funcName=.. 表示在当前页面执行功能，不跳转。
 */
public class UrlParse {

    private static final String APP_SCHEME = "apphref://";
    private static final String ACTIVITY_PACKAGE = "com.dratato.zhiqinjiujiu.mvp.view.activity.";
    private static final String FUNCTION_CURRENT_PAGE = "functionCurrentPage";

    /**
     * 链接指向的Activity类；非应用内链接（网页链接、空串）或functionCurrentPage时返回null。
     * 页面名找不到对应的类时抛出ClassNotFoundException，由调用处处理。
     */
    public static Class<?> getJumpClass(String href) throws ClassNotFoundException {
        if (Common.empty(href) || !href.startsWith(APP_SCHEME)) {
            return null;
        }
        String name = href.substring(APP_SCHEME.length());
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        if (Common.empty(name) || FUNCTION_CURRENT_PAGE.equals(name)) {
            return null;
        }
        return Class.forName(ACTIVITY_PACKAGE + name);
    }

    /**
     * 链接中?后面的参数；没有参数时为空Map。值不做解码（需要时调用处先URLDecoder.decode整个链接）。
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> map = new HashMap<>();
        if (Common.empty(url) || url.indexOf('?') < 0) {
            return map;
        }
        // Only the first '?' splits the link, so any later '?' stays inside a parameter value.
        String query = url.substring(url.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                // Example: "x?a=1&b&c=k=v" gives a→"1", b→"" and c→"k=v"; when a key repeats, the
                // last value wins.
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
