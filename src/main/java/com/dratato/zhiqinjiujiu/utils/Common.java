package com.dratato.zhiqinjiujiu.utils;

import java.util.List;

/**
 * 公共方法
 */
public class Common {

    /** 字符串为null、空或"null"时为空 */
    public static boolean empty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean empty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean empty(Object o) {
        return o == null || (o instanceof String && empty((String) o)) || (o instanceof List && empty((List<?>) o));
    }
}
