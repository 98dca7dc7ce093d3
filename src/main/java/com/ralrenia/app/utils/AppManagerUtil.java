/*
 * Holds one shared stack of activities, oldest first, behind a lazily created singleton; the stack
 * is created together with the instance, so every call goes through getAppManager first. Callers
 * push and remove activities, read the most recent one, look one up by class name, or finish one
 * activity, one class, every class but one, or all of them. The finish methods also take those
 * activities off the stack and skip finish on any that is already finishing.
 */
package com.ralrenia.app.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the stack of open activities (BaseActivity adds itself on create and removes itself on
 * destroy), so any screen can find or close others.
 */
public class AppManagerUtil {

    /**
     * Static, but created only in getAppManager, so it is null until that first call.
     */
    private static Stack<Activity> activityStack;
    private static AppManagerUtil instance;

    private AppManagerUtil() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManagerUtil getAppManager() {
        if (instance == null) {
            instance = new AppManagerUtil();
            activityStack = new Stack<>();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除 Activity（不结束它）
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），堆栈为空时返回 null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Removal goes through the iterator so the stack can shrink while it is walked. The class
        // must match exactly; instances of subclasses of cls stay open.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束除指定类之外的所有Activity
     */
    public void finishAllActivityExcept(Class<?> cls) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Finishes every activity first and then empties the stack in one step.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 按完整类名找到最近打开的那个Activity，没有时返回 null
     */
    public Activity getBaseActivityByName(String className) {
        // Walks from the top of the stack down, so when several instances of the class are open
        // the newest one is returned; className is compared with getName, the fully qualified
        // name.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }
}
