/*
 * Shared helpers for screens: emptiness checks for strings, lists, numbers and objects, a
 * process-wide double-click guard, activity launching, input filters, BigDecimal rounding, and
 * starting the gallery or camera. Each openActivity overload builds its Intent with buildIntent;
 * the animated ones go through the six-argument form, which chooses between startActivity and
 * startActivityForResult and then applies the transition. Before starting the camera, the photo
 * path is written under "photoPath" through CacheDataUtil, so the result handler can read it from
 * disk after the camera returns.
 */
package com.dratato.zhiqinjiujiu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.dratato.zhiqinjiujiu.config.Constant;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 公共方法
 */
public class Common {

    /** 拍照返回的请求码 */
    private static final int REQUEST_CAMERA = 100;
    /** 相册返回的请求码 */
    private static final int REQUEST_GALLERY = 101;

    /** 两次点击的最小间隔（毫秒） */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Static and shared by every caller of isFastClick, so a click on one screen can suppress a
     * click on another within the interval; it starts at 0, so the first click always passes.
     */
    private static long lastClickTime;

    /** 字符串为null、空或"null"时为空 */
    public static boolean empty(String s) {
        // Only the untrimmed string is compared with "null": "   " and "null" are empty, but "
        // null" is not.
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean empty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A number field the server leaves unset (a timestamp not yet given) is 0. */
    public static boolean empty(long i) {
        return i == 0;
    }

    public static boolean empty(Object o) {
        // Only String and List get a content check; any other type, including a boxed Long of 0,
        // is empty only when null.
        return o == null || (o instanceof String && empty((String) o)) || (o instanceof List && empty((List<?>) o));
    }

    /**
     * 是否快速点击：距上次点击不足500毫秒时返回true，调用方丢弃这次点击
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // A rejected click does not move lastClickTime. Example: a click at 1000 is accepted; a
        // click at 1300 is rejected (300 < 500); a click at 1550 is accepted because it is
        // measured from 1000.
        boolean isFast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!isFast) {
            lastClickTime = curClickTime;
        }
        return isFast;
    }

    /**
     * 打开页面，不带动画
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(buildIntent(context, cls, bundle));
    }

    /**
     * 打开页面，带进入/退出动画
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        // A request code of 0 makes the six-argument form use plain startActivity.
        openActivity(context, cls, bundle, 0, enterAnim, exitAnim);
    }

    /**
     * 打开页面；requestCode大于0且context是Activity时以startActivityForResult打开，结果回到该Activity
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        Intent intent = buildIntent(context, cls, bundle);
        // If the request code is 0 or less, or the context is not an Activity, the page opens with
        // startActivity and no result comes back.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * 按服务端下发的链接打开页面：链接原样放在extra "map"中，目标页面用UrlParse.getUrlParams读取参数。
     * 最后一个参数调用处均传空串，不使用。
     */
    public static void openActivity(Context context, Class<?> cls, String href, int requestCode, int enterAnim, int exitAnim, String unused) {
        Bundle bundle = new Bundle();
        // The bundle holds only the raw link under "map", so every parameter reaches the target
        // page still inside the link.
        bundle.putString("map", href);
        openActivity(context, cls, bundle, requestCode, enterAnim, exitAnim);
    }

    private static Intent buildIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 非Activity的Context启动页面需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 版本号(versionCode)，取不到时为空串
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 像素转sp
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest sp: 43 px at a scaledDensity of 3.0
        // gives 14.33 + 0.5, which truncates to 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 禁止输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the typed text as it is; otherwise the returned text
                // replaces it, so pasting "a b" inserts "ab".
                return source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
            }
        });
    }

    /**
     * 禁止输入特殊字符（只允许中文、字母、数字）
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        // Matches any character that is not an ASCII letter, a digit, a CJK ideograph in 4E00–9FA5
        // or whitespace, so spaces and line breaks still pass this filter.
        final Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5\\s]");
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Strips each disallowed character from the inserted text: typing "ab!c" inserts
                // "abc".
                return pattern.matcher(source).find() ? pattern.matcher(source).replaceAll("") : null;
            }
        });
    }

    // 追加过滤器，保留输入框原有的过滤器（如最大长度）
    private static void addFilter(EditText editText, InputFilter filter) {
        // Copies the current filters and adds the new one last, so existing filters such as a
        // length limit keep working.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /**
     * 新建一个拍照用的图片路径（在Constant.STORE_PATH下，以时间命名）
     */
    public static String getOneImagePathName() {
        File dir = new File(Constant.STORE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from the millisecond clock, so two calls in the same millisecond return
        // the same path.
        return Constant.STORE_PATH + "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static float formatDouble2(float value) {
        // Going through String.valueOf rounds the value as it prints, so 2.675f rounds half up to
        // 2.68 instead of rounding its binary expansion; the result is a float again, so printing
        // it may not show exactly two decimals.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 除法，结果保留scale位小数（四舍五入）
     */
    public static float div(int v1, int v2, int scale) {
        // div(2, 3, 2) gives 0.67; a v2 of 0 makes divide throw ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 选择图片：isGallery为true时打开相册（结果requestCode 101，图片在data.getData()），
     * 否则打开相机把照片写到path（结果requestCode 100，path存在CacheDataUtil的"photoPath"中）。
     * 结果回到activity的onActivityResult。
     */
    public static void selectPhotoOrPhotograph(Activity activity, boolean isGallery, String path) {
        if (isGallery) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            // The path is written to disk before the camera opens, so the result handler can read
            // it from the cache file instead of from memory.
            CacheDataUtil.saveObject(path, "photoPath");
            // 清单中没有FileProvider，相机输出用file://地址，需关闭对它的检查
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }
}
