/*
 * Formats, parses and shifts dates with Calendar in the device's default time zone. A null or 0
 * timestamp formats to an empty string, and text that cannot be parsed gives 0 instead of a
 * ParseException. The period helpers build on dayStart, which zeroes the time of day, and find a
 * period's end by going to the next period's start and stepping back one day.
 */
package com.cg.baseproject.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具，时间均为毫秒时间戳
 */
public class DateUtils {

    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtils() {
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 按格式显示日期
     */
    public static String format(Date date, String pattern) {
        // A new SimpleDateFormat is made on each call, so threads never share a formatter
        // instance.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按格式显示时间戳，null显示为空串
     */
    public static String format(Long time, String pattern) {
        return time == null ? "" : format(new Date(time), pattern);
    }

    /**
     * 时间戳显示为"yyyy-MM-dd HH:mm"，null或0显示为空串
     */
    public static String getDetailTime(Long time) {
        return getTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳显示为"yyyy-MM-dd"，null或0显示为空串
     */
    public static String getTime(Long time) {
        return getTime(time, "yyyy-MM-dd");
    }

    /**
     * 时间戳按格式显示，null或0显示为空串
     */
    public static String getTime(Long time, String pattern) {
        // time == 0 unboxes the Long, which is why it comes after the null check.
        return time == null || time == 0 ? "" : format(time, pattern);
    }

    /**
     * 按格式解析日期字符串，无法解析时为0
     */
    public static long date2long(String date, String pattern) {
        if (StringUtils.isEmpty(date)) {
            return 0;
        }
        try {
            // Only ParseException is caught; parse(String) ignores any text after a prefix it
            // could match.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 同{@link #date2long(String, String)}
     */
    public static long stringTimeToLong(String date, String pattern) {
        return date2long(date, pattern);
    }

    /**
     * 两个"yyyy-MM-dd"日期，前者是否晚于后者
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        // Empty or invalid text counts as 0, the epoch, in this comparison.
        return date2long(date1, "yyyy-MM-dd") > date2long(date2, "yyyy-MM-dd");
    }

    /**
     * 今天，"yyyy-MM-dd"
     */
    public static String getCurrentDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static int getCurrYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天之后第几天是星期几，如"星期一"
     *
     * @param offset 相对今天的天数，0为今天
     */
    public static String getWeekDay(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEK_DAYS
        // from 星期日.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 日期所在的月份和周次，如"5月第2周"
     */
    public static String getWeeksInMonthOfDate(Date date) {
        Calendar calendar = Date2Calendar(date);
        // MONTH is zero-based, hence the +1; the week number depends on the locale's first day of
        // the week.
        return (calendar.get(Calendar.MONTH) + 1) + "月第" + calendar.get(Calendar.WEEK_OF_MONTH) + "周";
    }

    /**
     * 日期加减天数
     */
    public static Date nextDate(Date date, int days) {
        Calendar calendar = Date2Calendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Calendar Date2Calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Midnight of the day containing time, in the default time zone; the common start point for
     * the period methods.
     */
    private static Calendar dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 所在月第一天0点
     */
    public static long getFirstDayOfMonth(long time) {
        Calendar calendar = dayStart(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 所在月最后一天0点
     */
    public static long getLastDayOfMonth(long time) {
        // Starting from the 1st before adding a month avoids clamping from a late day such as the
        // 31st; the first day plus one month minus one day lands on the month's last day, whether
        // that is the 28th, 30th or 31st.
        Calendar calendar = dayStart(getFirstDayOfMonth(time));
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 所在季度第一天0点
     */
    public static long getFirstDayOfQuarter(long time) {
        Calendar calendar = dayStart(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The day is set to 1 before the month changes so it cannot overflow into the next month.
        // Integer division maps month indexes 0-2 to 0 and 3-5 to 3; for example index 4 (May)
        // becomes 3 (April).
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        return calendar.getTimeInMillis();
    }

    /**
     * 所在季度最后一天0点
     */
    public static long getLastDayOfQuarter(long time) {
        Calendar calendar = dayStart(getFirstDayOfQuarter(time));
        calendar.add(Calendar.MONTH, 3);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 今年1月1日0点
     */
    public static long getTimeOfYearStart() {
        Calendar calendar = dayStart(System.currentTimeMillis());
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 今年12月31日0点
     */
    public static long getTimeOfYearEnd() {
        Calendar calendar = dayStart(getTimeOfYearStart());
        calendar.add(Calendar.YEAR, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /**
     * 到现在超过期限的天数，不足一天按一天计；未超期或期限为null/0时为0
     */
    public static long getTimeOutDay(Long limitTime) {
        return getTimeOutDay(limitTime, System.currentTimeMillis());
    }

    /**
     * 完成时间超过期限的天数，不足一天按一天计；未超期或任一时间为null/0时为0
     */
    public static long getTimeOutDay(Long limitTime, Long finishTime) {
        if (limitTime == null || finishTime == null || limitTime == 0 || finishTime == 0 || finishTime <= limitTime) {
            return 0;
        }
        // Rounds up to whole days: 1 ms late gives 1, exactly one day gives 1, one day and 1 ms
        // gives 2. Equal times count as not overdue.
        return (finishTime - limitTime + DAY - 1) / DAY;
    }
}
