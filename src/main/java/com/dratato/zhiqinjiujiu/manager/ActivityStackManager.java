/*
 * Lazily created singleton that keeps a stack of live Activity instances and can finish them all
 * at once. clearActivity and exitApp only delegate to finishAllActivity, so they end in the same
 * state: every listed page asked to finish and the stack empty.
 */
package com.dratato.zhiqinjiujiu.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈管理：页面创建时push，销毁时remove
 */
public class ActivityStackManager {

    private static ActivityStackManager sManager;

    /**
     * Stack extends Vector: entries stay in push order, and remove drops the first equal entry.
     */
    private final Stack<Activity> mActivityStack = new Stack<>();

    public static synchronized ActivityStackManager getManager() {
        if (sManager == null) {
            sManager = new ActivityStackManager();
        }
        return sManager;
    }

    public void push(Activity activity) {
        mActivityStack.add(activity);
    }

    public void remove(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 关闭栈中所有页面并清空栈
     */
    public void finishAllActivity() {
        // 复制一份再遍历：finish会触发onDestroy里的remove
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            // Pages that are already finishing are skipped, so finish is not called on them again.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared here because each page's own removal happens only later, in onDestroy.
        mActivityStack.clear();
    }

    /**
     * 清空页面栈（关闭所有页面），如被挤下线后回到登录页
     */
    public void clearActivity() {
        finishAllActivity();
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void exitApp(Context context) {
        finishAllActivity();
    }
}
