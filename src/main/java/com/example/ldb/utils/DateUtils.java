/*
 * Formats and shifts date strings with SimpleDateFormat in the CHINA locale, building a new
 * formatter on each call.
 */
package com.example.ldb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date strings. */
public class DateUtils {

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getStringDate() {
        return dateToString(new Date());
    }

    /** The day "yyyy-MM-dd" plus dayOffset days, as "yyyy-MM-dd". */
    public static String getNextDay(String day, String dayOffset) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            // Calendar.add rolls over months and years, so adding 1 to a month's last day gives
            // the next month's first, and a negative offset goes back. A dayOffset that is not an
            // integer throws NumberFormatException, since only ParseException is caught; an
            // unparsable day is returned unchanged.
            calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(dayOffset));
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return day;
        }
    }

    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
