package app.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

import common.model.GoogleCalendarEventsT;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Reads the device calendars and adds events to them through the calendar provider.
 */
public class CalendarUtils {

    public static final int CALENDAR_PERMISSION_REQUEST = 301;

    public static void requestCalendarPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR}, CALENDAR_PERMISSION_REQUEST);
    }

    /**
     * One entry per calendar: mailId holds the calendar id, mailName its account name. Returns
     * null when the calendars cannot be read (no permission or no provider).
     */
    public static ArrayList<GoogleCalendarEventsT> getCalendarAccounts(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME},
                    null, null, null);
            if (cursor == null) {
                return null;
            }
            ArrayList<GoogleCalendarEventsT> accounts = new ArrayList<>();
            while (cursor.moveToNext()) {
                GoogleCalendarEventsT account = new GoogleCalendarEventsT();
                account.setMailId(String.valueOf(cursor.getLong(0)));
                account.setMailName(cursor.getString(1));
                accounts.add(account);
            }
            return accounts;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts an event into calendar calendarId and, when hasAlarm is set, a reminder
     * reminderMinutes before its start. Returns the new event id, or -1 when the insert fails.
     */
    public static long addCalendarEvent(Context context, String title, String description, String location,
                                        long startMillis, long endMillis, boolean allDay, boolean hasAlarm,
                                        int calendarId, int reminderMinutes) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.EVENT_LOCATION, location);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            event.put(CalendarContract.Events.DTEND, endMillis);
            event.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
            event.put(CalendarContract.Events.HAS_ALARM, hasAlarm ? 1 : 0);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return -1;
            }
            long eventId = Long.parseLong(eventUri.getLastPathSegment());
            if (hasAlarm) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminder.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
            return eventId;
        } catch (Exception e) {
            return -1;
        }
    }
}
