package taskmanager.roomdb.converters;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Room converter between Date and the TEXT kept in serverLatestTime columns. The text is UTC in
 * "yyyy-MM-dd HH:mm:ss.SSS", so ORDER BY on the column orders rows by time.
 */
public class DateConverters {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    // SimpleDateFormat is not thread-safe, so each call makes its own.
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @TypeConverter
    public static String dateToString(Date date) {
        return date == null ? null : format().format(date);
    }

    /**
     * Null for a NULL column or text not in the stored pattern.
     */
    @TypeConverter
    public static Date stringToDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            return format().parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
