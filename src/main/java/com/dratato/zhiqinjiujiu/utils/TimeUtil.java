/*
 * Converts between time strings, Date objects and epoch milliseconds with SimpleDateFormat in
 * Locale.CHINA and the device's default time zone. Each call creates its own formatter, so no
 * formatter is shared between threads.
 */
package com.dratato.zhiqinjiujiu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换，pattern如 "yyyy-MM-dd HH:mm:ss"
 */
public class TimeUtil {

    /**
     * 时间字符串转毫秒，格式不符时为0
     */
    public static long stringToLong(String time, String pattern) {
        Date date = stringToDate(time, pattern);
        // A parse failure gives 0, which is also the epoch itself and is what Common.empty(long)
        // treats as unset.
        return date == null ? 0 : date.getTime();
    }

    /**
     * 毫秒转时间字符串
     */
    public static String longToString(long time, String pattern) {
        return dateToString(new Date(time), pattern);
    }

    /**
     * 时间字符串转Date，格式不符时为null
     */
    public static Date stringToDate(String time, String pattern) {
        try {
            // Parsing stops once the pattern is matched, so extra text after a valid prefix is
            // accepted; a null time throws NullPointerException, which is not caught here.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }
}
