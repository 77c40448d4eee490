package de.jaltavo.core.common.internal.util;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

import timber.log.Timber;

/**
 * Helper for time operations.
 */
public class TimeConvertUtils {

    // Prohibit instantiation
    private TimeConvertUtils(){}

    /**
     * If parseable, parses the date time from the string and returns the millis
     * since epoch. Otherwise the given fallback value is returned.
     *
     * @param date     string representation of a date
     * @param fallback The millis since epoch fallback if date was not parseable
     *
     * @return millis since epoch or the given fallback if date time was not parseable
     */
    public static long parseTimestamp(final String date, final long fallback) {
        // Any exception, including one caused by null input, yields the fallback.
        try {
            // Reads ISO date-time text. Text without an offset is interpreted in the default time
            // zone.
            final DateTime dateTime = DateTime.parse(date);
           // Epoch millis denote the instant, so they do not depend on the zone chosen here.
           return dateTime.toDateTime(DateTimeZone.UTC).getMillis();
        } catch (Exception ignore) {
            Timber.d("Unable to parse backend timestamp: %s", date);
        }
        return fallback;
    }

    /**
     * @return long date formatter
     */
    public static DateTimeFormatter longDateFormatter() {
        // A new formatter is built per call with the current default locale. Printing uses the
        // default time zone.
        return DateTimeFormat.longDate().withLocale(Locale.getDefault());
    }

    /**
     * @return medium date formatter
     */
    public static DateTimeFormatter mediumDateFormatter() {
        return DateTimeFormat.mediumDate().withLocale(Locale.getDefault());
    }

    /**
     * @return short date formatter
     */
    public static DateTimeFormatter shortDateFormatter() {
        return DateTimeFormat.shortDate().withLocale(Locale.getDefault());
    }

    /**
     * @return date time formatter long day + whitespace + short time
     */
    public static DateTimeFormatter dateTimeFormatter() {
        // The style patterns are resolved only when printing, using the locale set on the finished
        // formatter below.
        DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
        builder.append(DateTimeFormat.longDate());
        builder.appendLiteral(' ');
        builder.append(DateTimeFormat.shortTime());

        return builder.toFormatter().withLocale(Locale.getDefault());
    }

    /**
     * Formats millis since epoch to be a long date string.
     */
    public static String formatLongDate(long millis) {
        return TimeConvertUtils.longDateFormatter().print(millis);
    }

    /**
     * Formats millis since epoch to be a medium date string.
     */
    public static String formatDate(long millis) {
        return TimeConvertUtils.mediumDateFormatter().print(millis);
    }

    /**
     * Formats millis since epoch to be a short date string.
     */
    public static String formatShortDate(long millis) {
        return TimeConvertUtils.shortDateFormatter().print(millis);
    }

    /**
     * Formats millis since epoch to be a date and time string.
     */
    public static String formatDateTime(long millis) {
        return TimeConvertUtils.dateTimeFormatter().print(millis);
    }

    /**
     * Parses a date time string to millis since epoch and then formats it. Fallback
     * paramter used in case date could not be parsed.
     */
    public static String formatTimestampLong(final String date, final long fallback) {
        // The fallback is formatted too, so unparseable input prints the fallback's date instead
        // of an empty string. A fallback of 0 prints the epoch's day in the default zone.
        return formatLongDate(parseTimestamp(date, fallback));
    }

    /**
     * Parses a date time string to millis since epoch and then formats it. Fallback
     * paramter used in case date could not be parsed.
     */
    public static String formatTimestampShort(final String date, final long fallback) {
        // Same as the long variant, but uses the short date style.
        return formatShortDate(parseTimestamp(date, fallback));
    }
}
