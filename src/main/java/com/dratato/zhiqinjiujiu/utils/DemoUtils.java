/*
 * Turns the coordinate-type code from location results into a label for logs; any code other than
 * 0 or 1 gets the fallback label.
 */
package com.dratato.zhiqinjiujiu.utils;

/**
 * 定位日志用的小工具
 */
public class DemoUtils {

    /**
     * 腾讯定位坐标系的名称：1为GCJ-02，0为WGS84
     */
    public static String toString(int coordinateType) {
        if (coordinateType == 1) {
            return "GCJ-02";
        } else if (coordinateType == 0) {
            return "WGS84";
        }
        return "非法坐标";
    }
}
