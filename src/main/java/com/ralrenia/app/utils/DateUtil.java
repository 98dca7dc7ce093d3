/*
 * Formats the current time, month boundaries and given timestamps as strings, all in the device's
 * default time zone and through one private formatting helper. Two methods find month starts and
 * ends relative to now, two find them for a given year and month, and isToday compares a timestamp
 * with the current day.
 */
package com.ralrenia.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类。日期串统一为 "yyyy-MM-dd"，时间戳为毫秒。
 */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";

    /**
     * A new SimpleDateFormat per call, since that class keeps mutable state and one shared
     * instance could not serve several threads at once.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 当前时间的毫秒值
     */
    public static long getCurrentHaoTime() {
        return System.currentTimeMillis();
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getTady() {
        return format(DAY, System.currentTimeMillis());
    }

    /**
     * 一年前的今天，yyyy-MM-dd
     */
    public static String getlastYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return format(DAY, calendar);
    }

    /**
     * 本月向后偏移 offset 个月的那个月的第一天（0 为本月，-1 为上月）。
     */
    public static String getMonthStart(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before months are added, so a day such as the 31st is never clamped by the
        // month change.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        return format(DAY, calendar);
    }

    /**
     * 本月向后偏移 offset 个月的那个月第一天的前一天，即前一个月的最后一天：getMonthEnd(1) 是本月
     * 最后一天，getMonthEnd(0) 是上月最后一天。
     */
    public static String getMonthEnd(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        // Example: on any day in March, getMonthEnd(1) moves to 1 March, then 1 April, then back
        // one day to 31 March; getMonthEnd(0) gives the last day of February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(DAY, calendar);
    }

    /**
     * 某年某月（月份从 1 开始）的第一天
     */
    public static String getFisrtDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Starting from a cleared calendar keeps the current time of day out of the result;
        // Calendar is lenient, so month 13 rolls over to January of the next year.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return format(DAY, calendar);
    }

    /**
     * 某年某月（月份从 1 开始）的最后一天
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum follows the real length of that month, so month 2 gives the 29th in a
        // leap year and the 28th otherwise.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(DAY, calendar);
    }

    /**
     * 时间戳是否在今天
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Both year and day of year must match, so the same date in another year is not today.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String longToDateString(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * yyyy.MM.dd HH:mm
     */
    public static String longToDateDianString(long time) {
        return format("yyyy.MM.dd HH:mm", time);
    }

    /**
     * yyyy年MM月dd日
     */
    public static String longToDateStringNYR(long time) {
        return format("yyyy年MM月dd日", time);
    }
}
