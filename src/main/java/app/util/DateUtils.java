/*
 * Formats epoch-millisecond times as Chinese date, clock and weekday text, and compares times by
 * local calendar day. Each formatter is built fresh with the China locale. Day comparisons go
 * through localDay, which shifts a time by the default zone's offset before dividing it into whole
 * days.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A new instance is made on each call, so no SimpleDateFormat is shared between callers or
     * threads.
     */
    public static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    // "12月10日", with " HH:mm" when withClock
    public static String formatDateTime(long time, boolean withMonth, boolean withDay, boolean withClock) {
        // trim drops the leading space when only the clock is asked for: withClock alone gives "
        // HH:mm", which is formatted as "HH:mm".
        String pattern = (withMonth ? "M月" : "") + (withDay ? "d日" : "") + (withClock ? " HH:mm" : "");
        return getFormat(pattern.trim()).format(new Date(time));
    }

    // the weekday, or 今天 for today when todayAsText
    public static String formatTime(long time, boolean todayAsText) {
        return formatDay(time, todayAsText);
    }

    // "12月10日 20:00" (with the year when withYear), or only the date or the clock
    public static String formatTime(long time, boolean withDate, boolean withYear, boolean withClock) {
        String pattern = (withDate ? (withYear ? "yyyy年M月d日 " : "M月d日 ") : "") + (withClock ? "HH:mm" : "");
        return getFormat(pattern.trim()).format(new Date(time));
    }

    public static String formatDate(Date date) {
        return getFormat("HH:mm").format(date);
    }

    public static String formatTime(Date date) {
        return getFormat("HH:mm").format(date);
    }

    public static String formatDay(long time, boolean todayAsText) {
        if (todayAsText && daysBetween(time, System.currentTimeMillis()) == 0) {
            return "今天";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes WEEKDAYS from 星期日 to
        // 星期六.
        return WEEKDAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static void clearTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    public static int compareDays(long first, long second) {
        return Long.compare(localDay(first), localDay(second));
    }

    // local days of first minus local days of second: negative when second is on a later day
    public static int daysBetween(long first, long second) {
        return (int) (localDay(first) - localDay(second));
    }

    private static long localDay(long time) {
        // floorDiv, not plain division, keeps times before the epoch on the earlier day: at zero
        // offset, -1 ms gives day -1, where / would give 0.
        return Math.floorDiv(time + TimeZone.getDefault().getOffset(time), 24 * 60 * 60 * 1000L);
    }
}
