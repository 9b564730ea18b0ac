/*
 * Formats the current time and parses strings in one fixed pattern with a numeric zone offset,
 * always in the US locale so that digits don't vary by device.
 */
package net.mivorio.dev421413.app552391;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as strings with their zone offset, such as 2024-01-20T10:15:00+0000.
 */
public final class DateUtils {
    private static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static String getCurrentDateString() {
        // A new SimpleDateFormat on each call, since one shared instance is not thread-safe.
        return new SimpleDateFormat(FORMAT, Locale.US).format(new Date());
    }

    /**
     * Returns null when the string is not in the format.
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
