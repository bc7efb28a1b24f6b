/*
 * Turns date strings into other strings, differences and recurring date lists, using
 * SimpleDateFormat and Calendar with new formatters made inside each method that formats. Seven
 * list builders share one scheme: parse two "yyyy-MM-dd" bounds, step a Calendar from the start
 * while it is not after the end, and collect formatted dates, so both bounds are inclusive.
 * listMonthDaysMatching and listNthWeekdayDates choose months through listDatesByMonthStep and
 * then scan every day of each month. listWeekdaysOfWeeks expands blocks from listDatesWithStep.
 * Several methods catch parse failures and return a fallback such as null, "", 0, "00:00" or
 * false.
 */
package app.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateHelper {

    /**
     * Filled lazily by getInstance. DateHelper has no instance fields, so any instance behaves the
     * same.
     */
    public static DateHelper instance;

    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    public static String timePattern = "HH:mm";
    public static String time12hPattern = "hh:mm a";

    public static String dateTime12hPattern = "hh:mm a dd-MMM-yy";
    public static String dayMonthYearShortPattern = "dd-MMM-yy";

    public static String isoDatePattern = "yyyy-MM-dd";

    public static String dateTimeLongPattern = "d MMM yy, hh:mm a ";
    public static String dayMonthYearPattern = "dd-MMM-yyyy";
    public static String time12hAmPmPattern = "hh:mm a";
    public static String yearMonthPattern = "yyyy-MM";
    /**
     * Copied from isoDatePattern when the class initialises. daysBetween reads this field, and
     * reassigning isoDatePattern later does not change it.
     */
    public static String defaultDatePattern = DateHelper.isoDatePattern;

    /**
     * Not synchronized. The Context argument has no effect, because the constructor discards it.
     */
    public static DateHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DateHelper(context);
        }
        return instance;
    }

    public DateHelper(Context context) {

    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone, adds five minutes through
     * Calendar so hour and day carry over, and formats it back. A time of 23:58:00 becomes
     * 00:03:00 of the following day. An unparseable string yields null.
     */
    public String addFiveMinutes(String stringNow) {
        String stringLater = null;
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = fmt.parse(stringNow);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.MINUTE, 5);
            stringLater = fmt.format(cal.getTime());
        } catch (ParseException e) {

        }
        return stringLater;
    }

    /**
     * Converts a date string between two patterns. Input failing AppUtils.isValidString comes
     * back unchanged; input that fails to parse gives "".
     */
    public String reformat(String inPattern, String outPattern, String inputDate){
        if(!AppUtils.isValidString(inputDate))
            return inputDate;

        // Both formatters use the default locale, so text fields such as MMM, EEEE or a are read
        // and written in the device language.
        SimpleDateFormat inFormator = new SimpleDateFormat(inPattern, Locale.getDefault());
        SimpleDateFormat outFormator = new SimpleDateFormat(outPattern, Locale.getDefault());

        Date theinputDate = null;
        String formatedDate = "";

        try {
            theinputDate = inFormator.parse(inputDate);
            formatedDate = outFormator.format(theinputDate);
        }catch (Exception ex) {

        }

        return formatedDate;
    }

    /**
     * Lists every day from fromDate to toDate. Equal bounds give one entry, and a start after the
     * end gives an empty list.
     */
    public List<String> listDaysBetween(String fromDate, String toDate){
        List<String> dates = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(fromDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTime(dateFrom);

        Calendar calTo = Calendar.getInstance();
        calTo.setTime(dateTo);

        while (!calFrom.after(calTo))
        {
            String added = fmt.format(calFrom.getTime());
            dates.add(added);
            calFrom.add(Calendar.DATE, 1);
        }

        return  dates;
    }

    /**
     * Formats the current instant with the given pattern in the default time zone. It behaves the
     * same as formatCurrentDate.
     */
    public String formatCurrentTime(String style) {
        Date today = new Date();

        SimpleDateFormat fmt = new SimpleDateFormat(style);

        return fmt.format(today);
    }

    public String formatDate(Date date, String style){
        SimpleDateFormat fmt = new SimpleDateFormat(style);
        return fmt.format(date);
    }

    public String formatCurrentDate(String style) {
        Date today = new Date();

        SimpleDateFormat fmt = new SimpleDateFormat(style);

        return fmt.format(today);
    }

    /**
     * Treats the value as milliseconds since the epoch and shows it in the default time zone, so
     * the same value prints differently in different zones.
     */
    public String formatMillis(long milliseconds, String format) {
        String dateFormat = format;
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat,Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);

        return formatter.format(calendar.getTime());
    }

    /**
     * A negative days value moves backwards. Calendar rolls over year ends, so adding 1 to the
     * last day of a year gives the first day of the next.
     */
    public String formatDateOffsetDays(String format, int days) {
        //添加天数
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        Date date = c.getTime();

        SimpleDateFormat fmt = new SimpleDateFormat(format);
        String dateReminding = fmt.format(date);
        return dateReminding;
    }

    /**
     * Returns to minus from in whole days, truncated toward zero by diffInUnit. A reversed pair
     * gives a negative count and an unparseable one gives 0. Across a daylight-saving change the
     * gap is an hour off, so two dates one day apart can come out as 0.
     */
    public long daysBetween(String from, String to) {
        SimpleDateFormat fmt = new SimpleDateFormat(DateHelper.defaultDatePattern, Locale.getDefault());
        long result = 0;
        try {
            long numberOfDays = diffInUnit(fmt.parse(from), fmt.parse(to), TimeUnit.DAYS);
            result = numberOfDays;
        } catch (ParseException e) {

        }
        return result;
    }

    /**
     * Steps step days from fromDate: step 3 from the 1st to the 10th gives the 1st, 4th, 7th and
     * 10th. step must be positive, otherwise the date never passes toDate and the loop does not
     * end.
     */
    public List<String> listDatesWithStep(String fromDate, String toDate, int step) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(fromDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTime(dateFrom);

        Calendar calTo = Calendar.getInstance();
        calTo.setTime(dateTo);

        while (!calFrom.after(calTo))
        {
            String added = fmt.format(calFrom.getTime());
            dates.add(added);
            calFrom.add(Calendar.DATE, step);
        }

        return dates;
    }

    /**
     * Subtracts the parsed times in milliseconds and prints hours and minutes as two digits each.
     * "09:05" to "17:40" with "HH:mm" is 8 h 35 min, which gives "08:35". Hours are taken modulo
     * 24, so a 25-hour span reads "01:00".
     */
    public String durationBetween(String startTime, String endTime, String pattern) {
        String defaultResult = "00:00";
        try {
            SimpleDateFormat starTimedf = new SimpleDateFormat(pattern);

            Date startDate = starTimedf.parse(startTime);
            Date endDate = starTimedf.parse(endTime);

// Get msec from each, and subtract.
            long diff = endDate.getTime() - startDate.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;

            if(diffHours < 10 && diffMinutes < 10)
                return "0" + diffHours + ":" + "0" + diffMinutes;
            else if(diffHours < 10)
                return "0" + diffHours + ":" + diffMinutes;
            else if(diffMinutes < 10)
                return diffHours + ":" + "0" + diffMinutes;

            return diffHours + ":" + diffMinutes;

        } catch (Exception e) {

        }
        return defaultResult;
    }

    /**
     * Same scheme as listDatesWithStep, with a fixed step of 15 days.
     */
    public List<String> listFortnightDates(String fromDate, String toDate) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(fromDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTime(dateFrom);

        Calendar calTo = Calendar.getInstance();
        calTo.setTime(dateTo);

        while (!calFrom.after(calTo))
        {
            String added = fmt.format(calFrom.getTime());
            dates.add(added);
            calFrom.add(Calendar.DATE, 15);
        }

        return  dates;
    }

    /**
     * Adds one calendar month each pass. Calendar clamps to the month's length and the clamped day
     * carries on, so a start on 31 January continues on the last day of February and then the 28th
     * or 29th of later months.
     */
    public List<String> listMonthlyDates(String fromDate, String toDate) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(fromDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTime(dateFrom);

        Calendar calTo = Calendar.getInstance();
        calTo.setTime(dateTo);

        while (!calFrom.after(calTo))
        {
            String added = fmt.format(calFrom.getTime());
            dates.add(added);
            calFrom.add(Calendar.MONTH, 1);
        }

        return  dates;
    }

    /**
     * For months from fromDate's month, stepping by step up to toDate, keeps the days inside
     * fromDate..toDate whose day-of-month number, as text, is in weekdays.
     */
    public List<String> listMonthDaysMatching(String fromDate, String toDate, int step, List<String> weekdays) {
        List<String> result = new ArrayList<>();

        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat fmtDay = new SimpleDateFormat("EEEE", Locale.getDefault());


        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(fromDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}


        Calendar calFrom = Calendar.getInstance(); calFrom.setTime(dateFrom);
        Calendar calTo = Calendar.getInstance(); calTo.setTime(dateTo);

        // Starts on the first of fromDate's month so the steps land on month starts. From the 20th
        // with a toDate of the 10th of the next month, stepping from the 20th would pass toDate
        // and lose that month; starting on the 1st keeps it.
        List<String> listChosenMonths = listDatesByMonthStep(new SimpleDateFormat("yyyy-MM-01", Locale.getDefault()).format(dateFrom), toDate , step);
        for (int c = 0, len = listChosenMonths.size(); c < len; c ++){
            Date aDate = null;
            try {
                aDate = fmt.parse(listChosenMonths.get(c));
            }catch (ParseException ex) {

            }

            Calendar calMon = Calendar.getInstance();
            calMon.setTime(aDate);

            int year = calMon.get(Calendar.YEAR);
            int month = calMon.get(Calendar.MONTH);

            Calendar perMonth = Calendar.getInstance();;
            // clear() drops the time of day, putting perMonth at midnight like the parsed bounds,
            // so days equal to fromDate or toDate count as inside.
            perMonth.clear();
            perMonth.set(year, month, 1);

            int monthDays  = perMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

            for(int m = 0; m < monthDays; m++) {
                // Gives the plain day number, such as "7", so an entry like "07" in weekdays never
                // matches.
                String dayNo = perMonth.get(Calendar.DATE) + "";

                //filter out dates out of bound

                if(! (perMonth.before(calFrom) || perMonth.after(calTo))) {

                    if(weekdays.contains(dayNo))
                        result.add(fmt.format(perMonth.getTime()));

                }
                perMonth.add(Calendar.DATE, 1);
            }

        }


        return result;
    }

    /**
     * Steps step months from fromDate, clamping days the same way as listMonthlyDates. A step
     * below 1 keeps the loop from ending.
     */
    public List<String> listDatesByMonthStep(String fromDate, String toDate, int step) {
        List<String> months = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(fromDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTime(dateFrom);

        Calendar calTo = Calendar.getInstance();
        calTo.setTime(dateTo);

        while (!calFrom.after(calTo))
        {
            String added = fmt.format(calFrom.getTime());
            months.add(added);
            calFrom.add(Calendar.MONTH, step);
        }

        return months;
    }

    /**
     * One entry every seven days from fromDate. toDate itself appears only when it falls on that
     * cycle.
     */
    public List<String> listWeeklyDates(String fromDate, String toDate) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(fromDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTime(dateFrom);

        Calendar calTo = Calendar.getInstance();
        calTo.setTime(dateTo);

        while (!calFrom.after(calTo))
        {
            String added = fmt.format(calFrom.getTime());
            dates.add(added);
            calFrom.add(Calendar.DATE, 7);
        }

        return  dates;
    }

    /**
     * Skips a day when its full name contains Sunday or Saturday. Names come from the default
     * locale, so under a non-English locale no day is skipped.
     */
    public List<String> listWeekdaysBetween(String fromDate, String toDate) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(fromDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}

        Calendar calFrom = Calendar.getInstance();
        calFrom.setTime(dateFrom);

        Calendar calTo = Calendar.getInstance();
        calTo.setTime(dateTo);

        while (!calFrom.after(calTo))
        {
            String thisDay = dayNameFormat.format(calFrom.getTime());
            if(!(thisDay.contains("Sunday") || thisDay.contains("Saturday"))) {
                String added = fmt.format(calFrom.getTime());
                dates.add(added);
            }
            calFrom.add(Calendar.DATE, 1);
        }

        return  dates;
    }

    /**
     * Starts a block every step*7 days from fromDate and tests the seven days of each block.
     * weekdays holds two-letter prefixes of day names in the default locale, such as "Mo" or "Th".
     * Blocks begin on fromDate's weekday: from a Wednesday with step 1 and ["Mo"], each block runs
     * Wednesday to Tuesday and yields its Monday. Days in the last block are not tested against
     * toDate, so results can reach up to six days past it.
     */
    public List<String> listWeekdaysOfWeeks(String fromDate, String toDate, int step, List<String> weekdays) {
        List<String> result = new ArrayList<>();

        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat fmtDay = new SimpleDateFormat("EEEE", Locale.getDefault());

        //get all starting dates by step 7 days

        List<String> listWeeks = listDatesWithStep(fromDate, toDate, step * 7);

        for(int c = 0, len = listWeeks.size(); c < len; c ++) {
            String aDate = listWeeks.get(c);
            Date aDateObj = null;
            try {
                aDateObj = fmt.parse(aDate);
            }catch (Exception ex) {

            }

            Calendar calDate = Calendar.getInstance();
            calDate.setTime(aDateObj);

            for(int i = 1; i <= 7; i ++) {
                String theDay = fmtDay.format(calDate.getTime()).substring(0, 2);

                if(weekdays.contains(theDay)) {
                    result.add(fmt.format(calDate.getTime()));
                }


                calDate.add(Calendar.DATE, 1);
            }

        }


        return result;
    }

    /**
     * @param startDate
     * from date
     * @param toDate
     * to date
     */
    public List<String> listNthWeekdayDates(String startDate, String toDate, int dayNo, List<String> weekdayList, List<String> occurList) {
        List<String> result = new ArrayList<>();

        final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat fmtDay = new SimpleDateFormat("EEEE", Locale.getDefault());


        Date dateFrom = null;
        Date dateTo = null;

        try {
            dateFrom = fmt.parse(startDate);
            dateTo = fmt.parse(toDate);
        }catch (Exception ex){}


        Calendar calFrom = Calendar.getInstance(); calFrom.setTime(dateFrom);
        Calendar calTo = Calendar.getInstance(); calTo.setTime(dateTo);

        List<String> listChosenMonths = listDatesByMonthStep(new SimpleDateFormat("yyyy-MM-01", Locale.getDefault()).format(dateFrom), toDate , dayNo);
        for (int c = 0, len = listChosenMonths.size(); c < len; c ++){
            Date aDate = null;
            try {
                aDate = fmt.parse(listChosenMonths.get(c));
            }catch (ParseException ex) {

            }

            Calendar calMon = Calendar.getInstance();
            calMon.setTime(aDate);

            int year = calMon.get(Calendar.YEAR);
            int month = calMon.get(Calendar.MONTH);

            Calendar perMonth = Calendar.getInstance();;
            perMonth.clear();
            perMonth.set(year, month, 1);

            int monthDays  = perMonth.getActualMaximum(Calendar.DAY_OF_MONTH);

            List<String> dateList = new ArrayList<>();

            for(int m = 0; m < monthDays; m++) {
                // "no" marks a matching weekday that lies outside the range
                String matchDate = "no";

                //filter out dates out of bound

                boolean outofBound = false;
                if(perMonth.before(calFrom)) {
                   outofBound = true;

                }

                if(perMonth.after(calTo)) {
                    outofBound = true;

                }

                String thisDay = fmtDay.format(perMonth.getTime()).substring(0, 2);


                // Out-of-range matches still take a slot, so positions count over the whole month.
                // With Mondays on the 3rd, 10th, 17th and 24th and a startDate of the 12th,
                // dateList is no, no, 17th, 24th. "second" then adds nothing and "last" adds the
                // 24th. With several names in weekdayList, positions count across all of them
                // together.
                if(weekdayList.contains(thisDay)) {
                    if(outofBound == false)
                        matchDate = fmt.format(perMonth.getTime());
                    dateList.add(matchDate);
                }

                perMonth.add(Calendar.DATE, 1);
            }

            String theDate = "no";
            if(occurList.contains("first") && dateList.size() >= 1) {
                theDate = dateList.get(0);
                if(!theDate.equalsIgnoreCase("no"))
                    result.add(theDate);

            }
            if(occurList.contains("second") && dateList.size() >= 2) {
                theDate = dateList.get(1);
                if(!theDate.equalsIgnoreCase("no"))
                    result.add(theDate);
            }
            if(occurList.contains("third") && dateList.size() >= 3) {
                theDate = dateList.get(2);
                if(!theDate.equalsIgnoreCase("no"))
                    result.add(theDate);
            }
            if(occurList.contains("fourth") && dateList.size() >= 4) {
                theDate = dateList.get(3);
                if(!theDate.equalsIgnoreCase("no"))
                    result.add(theDate);
            }
            if(occurList.contains("fifth") && dateList.size() >= 5) {
                theDate = dateList.get(4);
                if(!theDate.equalsIgnoreCase("no"))
                    result.add(theDate);
            }

            // If occurList holds both first and last and the month has a single match, that date
            // is added twice.
            if(occurList.contains("last") && dateList.size() >= 1) {
                theDate = dateList.get(dateList.size() - 1);
                if(!theDate.equalsIgnoreCase("no"))
                    result.add(theDate);
            }

            dateList.clear();
        }

        for (int c = 0, len = result.size(); c < len; c ++) {

        }


        return result;
    }

    /**
     * The result is negative when secondDate is earlier. TimeUnit.convert truncates, so 36 hours
     * gives 1 day.
     */
    public final long diffInUnit(Date firstDate, Date secondDate, TimeUnit unit) {
        long diffInMillisec = secondDate.getTime() - firstDate.getTime();

        return unit.convert(diffInMillisec,TimeUnit.MILLISECONDS);
    }

    /**
     * Formats now with pattern and parses it back, so both sides compare only at the pattern's
     * precision. With "yyyy-MM-dd", a target of today counts as on or after. Any parse failure
     * returns false.
     */
    public boolean isCurrentOnOrAfter(String pattern, String target) {
        boolean result = false;

        try {
            SimpleDateFormat fmt = new SimpleDateFormat(pattern);
            if(fmt.parse(formatCurrentDate(pattern)).compareTo(fmt.parse(target)) >= 0){
                result = true;
            }
        } catch (Exception e) {

        }



        return result;

    }


}
