/*
 * Wraps a Date with a Calendar set to the same instant, giving formatted strings and calendar
 * fields of that moment.
 */
package app.ui.dialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    public DateTime(int y, int M, int d, int h, int m) {
        this(y, M, d, h, m, 0);
    }

    /**
     * Months are zero-based as in Calendar, so 0 is January; milliseconds are not cleared and keep
     * the value from the moment of construction.
     */
    public DateTime(int y, int M, int d, int h, int m, int s) {
        final Calendar cal = Calendar.getInstance();
        cal.set(y, M, d, h, m, s);
        date = cal.getTime();
        calendar = cal;
    }

    public Date date;
    /**
     * Getters read calendar and formatting reads date; reassigning date does not move calendar.
     */
    public final Calendar calendar;

    public DateTime(Date date) {
        this.date = date;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
    }

    public Date getDate() {
        return date;
    }

    public String toDefaultString() {
        return format2("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Uses the default locale and time zone, with a new formatter on each call.
     */
    public String format2(String fmt) {
        return new SimpleDateFormat(fmt).format(date);
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHourOfDay() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * Zero-based month, matching the constructor's M.
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }
}
