/*
 * Reformats date strings between Joda-Time formatters: formatDate parses the input with the ISO
 * date pattern and prints it with a given formatter, by default the short date style of the
 * default locale. The four shared formatters are fixed to the English locale.
 */
package de.jaltavo.core.common.internal.util;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateConverter {

	public static final DateTimeFormatter isoDateTimeNoMillisFormatter = ISODateTimeFormat
			.dateTimeNoMillis().withLocale(Locale.ENGLISH);
	public static final DateTimeFormatter isoDateTimeFormatter = ISODateTimeFormat
			.dateTime().withLocale(Locale.ENGLISH);
	public static final DateTimeFormatter isoDateFormatter = ISODateTimeFormat
			.date().withLocale(Locale.ENGLISH);
	public static final DateTimeFormatter isoBasicDateFormatter = ISODateTimeFormat
			.basicDate().withLocale(Locale.ENGLISH);

	public String formatDate(final String dateTime) {
		return formatDate(dateTime, TimeConvertUtils.shortDateFormatter());
	}

	public String formatDate(final String dateTime, final DateTimeFormatter formatter) {
		return reformat(dateTime, isoDateFormatter, formatter);
	}

	/**
	 * Any parse or print failure yields an empty string; for example "2016-03-01" is reprinted,
	 * while "03/01/2016" or null comes back as "".
	 */
	private String reformat(final String dateTime, final DateTimeFormatter in,
			final DateTimeFormatter out) {

		String result = "";

		try {

			DateTime tempDate = in.parseDateTime(dateTime);
			result = out.print(tempDate);

		} catch (Exception ignored) {}

		return result;
	}
}
