/*
 * Static date, time and device helpers. The formatters build a new SimpleDateFormat on every call,
 * which avoids sharing that non-thread-safe class across threads; all of them use the device's
 * default time zone and locale. parseDateToMillis is the only parser and expects "yyyy-MM-dd
 * HH:mm:ss". The other helpers add a one-hour calendar event through CalendarUtils, read the
 * battery level from the sticky battery broadcast, draw a random ID and append lines to a text
 * file on external storage.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import app.calendar.CalendarUtils;

import common.model.GoogleCalendarEventsT;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class DateTimeUtils {

    /**
     * The first account's mail ID is parsed as an int, so a non-numeric ID throws
     * NumberFormatException, and an empty, non-null list throws on get(0). A badly formatted
     * dateStr makes parseDateToMillis throw IllegalArgumentException. The end time is the start
     * plus 3,600,000 ms, exactly one hour.
     */
    public static void addCalendarEvent(Context context, String title, String desc, String dateStr) {
        ArrayList<GoogleCalendarEventsT> accounts = CalendarUtils.getCalendarAccounts(context);
        if (accounts == null) {
            return; //No account exists
        }
        int currentIdx = Integer.parseInt(accounts.get(0).getMailId());
        long startAt = DateTimeUtils.parseDateToMillis(dateStr);
        long endAt = startAt + (1000 * 60 * 60);

        CalendarUtils.addCalendarEvent(context, title, desc, "", startAt, endAt, false, true, currentIdx, 3);
        return;

    }

    public static String formatDateTime(long timestampInMilliseconds) {
        Date date = new Date(timestampInMilliseconds);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String formatDateTimeVariant(long timestampInMilliseconds) {
        // Repeating the seconds letter zero-pads seconds to three digits, so 10:05:07 formats as
        // "10:05:007".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
        Date date = new Date(timestampInMilliseconds);

        return format.format(date);
    }

    /**
     * Same pattern and output as formatDateTime.
     */
    public static String formatDateTimeLong(long timestampInMilliseconds) {
        Date date = new Date(timestampInMilliseconds);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String formatTime(long timestampInMilliseconds) {
        Date date = new Date(timestampInMilliseconds);
        // The hour is not zero-padded: 9:05 formats as "9:05" and 14:30 as "14:30".
        SimpleDateFormat format = new SimpleDateFormat("H:mm");
        return format.format(date);
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss". On a parse failure an IllegalArgumentException is thrown that
     * carries the parse error as its cause.
     */
    public static long parseDateToMillis(String date) {
        Calendar cal = null;
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over, for
            // example month 13 becoming January of the next year. parse(String) reads from the
            // start of the text and ignores anything after a valid match. The time is taken in the
            // default time zone.
            Date dateObj = dateFormat.parse(date);
            cal = Calendar.getInstance();
            cal.setTime(dateObj);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unparseable date: " + date, e);
        }
        return cal.getTimeInMillis();
    }

    // battery percentage
    public static int getBatteryPercent(Context context){
        // Registering a null receiver registers nothing; it only returns the current sticky
        // ACTION_BATTERY_CHANGED intent, or null.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));

        int level = batteryIntent != null ? batteryIntent.getIntExtra("level", -1) : -1;
        int scale = batteryIntent != null ? batteryIntent.getIntExtra("scale", -1) : -1;

        // The division is done in float and then truncated: level 7 with scale 9 gives 77.7,
        // returned as 77. With no intent, both values are -1 and the result is 100.
        return (int) ((float) level / scale * 100.0F);
    }

    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String getCurrentDateTimeShort() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public static String getCurrentDateTimeDmy(){
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        return format.format(date);
    }

    /**
     * Same output as getCurrentDate.
     */
    public static String getCurrentDateIso() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static int randomId() {
        Random r = new Random();
        // nextInt(100000) yields 0 to 99,999, so the returned ID lies in 1 to 100,000. Repeated
        // IDs are possible.
        int result = r.nextInt(100000);
        return result + 1;
    }

    public static void appendToLogFile(String str) {
        FileWriter fileWriter = null;
        try {
            // The true flag opens in append mode, so each call adds one line to Masters.txt at the
            // external storage root. Every failure, including missing storage permission, is
            // ignored.
            fileWriter = new FileWriter(Environment.getExternalStorageDirectory() + File.separator + "Masters.txt", true);

            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            PrintWriter printWriter = new PrintWriter(bufferedWriter);
            printWriter.println(str);
            // Closing the PrintWriter flushes and closes the BufferedWriter and FileWriter
            // underneath it.
            printWriter.close();

        } catch (Exception e) {

        }
    }
}
