package com.pelvitro.nurseexam.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具. Timestamps are in seconds, as the server sends and expects them.
 */
public class DateUtils {

    /**
     * 当前时间, in the form "yyyy-MM-dd H:mm:ss" that getTimestamp is given with it.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 当前日期, for example "2018-03-05".
     */
    public static String getCurrentDateTime1() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 时间字符串转时间戳(秒). Returns 0 when the text does not fit the pattern.
     */
    public static int getTimestamp(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return (int) (date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 时间戳(秒)转时间字符串. Returns "" when the text is not a number.
     */
    public static String paserTime(String time, String pattern) {
        try {
            long seconds = Long.parseLong(time.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A duration in seconds formatted with pattern, for example 125 with "mm分ss秒" gives "02分05秒".
     */
    public static String getTimeFromTimeStamp(int seconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return format.format(new Date(seconds * 1000L));
    }

    /**
     * 倒计时 text of a number of seconds as minutes:seconds, for example 5999 gives "99:59".
     */
    public static String timeParse(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long minute = seconds / 60;
        long second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 当前月份的天数
     */
    public static int getCurrentMonthDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 日期(yyyy-M-d)是星期几: "周日" .. "周六"; "" when the text is not a date.
     */
    public static String getDayOfWeekByDate(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
