package de.jaltavo.core.common.internal.util;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Helper class for common string operations.
 */
public class StringUtils {

    /**
     * Matches a digit run, optionally followed by groups of exactly three digits separated by an
     * apostrophe, comma or dot. "1.234" and "1'234'567" match whole, but in "12,34" only "12"
     * matches.
     */
    private static final Pattern numberPattern = Pattern.compile("\\d+(?:[',.]\\d{3})*");

    // Prohibit instantiation
    private StringUtils(){}

    /**
     * Checks if a character sequence is null or has no characters; unlike isBlank, whitespace counts.
     */
    public static boolean isEmpty(final CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Checks if a character sequence consists only of whitespace or is empty.
     *
     * @param charSequence -  the character sequence to check.
     * @return {@code true} if the character sequence is null, empty or contains only whitespace.
     */
    public static boolean isBlank(final CharSequence charSequence) {
        // trim() strips only characters up to U+0020. A string of other Unicode spaces, such as
        // no-break spaces, is therefore not blank.
        return charSequence == null || charSequence.toString().trim().length() == 0;
    }

    /**
     * If the the input string surpasses the max length, it is truncated on the end.
     * Otherwise, the input string is returned unchanged.
     *
     * @param input     the string which should be truncated
     * @param maxLength the maximum accepted length until truncating
     *
     * @return a new String, truncated to the given length
     */
    public static String truncate(final String input, final int maxLength) {
        // Null input throws. A negative maxLength makes substring throw, so maxLength must be zero
        // or more.
        return (input.length() > maxLength) ? input.substring(0, maxLength) : input;
    }

    /**
     * Highlights the first consecutive digits in a string to be shown with increased font size.
     *
     * @param text the complete text the first consecutive digits is searched for.
     * @return the input text with increased font size of the first consecutive digits,
     * {@code null} if the text is {@code null}.
     */
    public static SpannableString highlightNumbers(final String text) {
        if (text == null) return null;

        final Matcher matcher = numberPattern.matcher(text);
        final SpannableString spannableText = new SpannableString(text);
        if (matcher.find()) {
            // Only the first match is enlarged, to about 143% of the surrounding text size.
            spannableText.setSpan(new RelativeSizeSpan(1.429f), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableText;
    }

    /**
     * Strips all accents from input and returns the flattened String which leads to
     * a better readability
     *
     * @param text the text which should be unified
     * @return a unified string without any accents
     */
    public static String stripAccents(final String text) {
        // NFD splits an accented letter into its base letter plus combining marks, e.g. "é"
        // becomes "e" + U+0301, and the pattern then removes the marks. Letters with no
        // decomposition, such as "ß" or "ø", stay unchanged. Null input throws.
        final String nfdNormalizedString = Normalizer.normalize(text, Normalizer.Form.NFD);
        Pattern p = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return p.matcher(nfdNormalizedString).replaceAll("");
    }

    /**
     * Formats a numeric to a nicely readable string, usally used for points value.
     *
     * @param number the number to be formatted.
     * @return the formatted number as string.
     */
    public static String formatNumber(final long number) {
        // Uses the default locale's separator, e.g. 1234567 gives "1,234,567" in English and
        // "1.234.567" in German.
        DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance();
        format.setGroupingSize(3);
        format.setGroupingUsed(true);
        return format.format(number);
    }

    /**
     * Formats a numeric for presention in the UI, grouping the digits by 3 with
     * {@link #groupingSeparator()} as group separator.
     *
     * @param number the number to be grouped.
     * @return the number digit grouped by 3 digits, e.g.:
     * <pre>
     *  {@code
     *      - 1 => "1"
     *      - 1234 => "1,234"
     *      - 1234567 => "1,234,567"
     *  }
     * </pre>
     */
    public static String groupDigits(long number) {
        // Separators are inserted from right to left, so earlier inserts do not shift later
        // offsets. For 1234567 the offsets are 4 and then 1, giving "1,234,567".
        StringBuilder buffer = new StringBuilder(String.valueOf(number));
        for (int offset = buffer.length() - 3; offset > 0; offset -= 3) {
            buffer.insert(offset, groupingSeparator());
        }
        return buffer.toString();
    }

    /**
     * Returns the grouping separator of the default number format.
     * @return able to group digits
     */
    public static char groupingSeparator() {
        // Reads the default locale at call time, so a locale change applies on the next call.
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
        return symbols.getGroupingSeparator();
    }

    /**
     * Concatenates a number of strings by using a space as separator.
     * For an empty array returns empty string.
     *
     * @param words Strings to join.
     * @return The string, which is joined with a space separator,
     */
    public static String joinWithSpace(String... words) {
        return join(" ", words);
    }

    /**
     * Concatenates a number of strings by using a comma as separator.
     * For an empty array returns empty string.
     *
     * @param words Strings to join.
     * @return The string, which is joined with a comma separator,
     */
    public static String joinWithComma(String... words) {
        return join(", ", words);
    }

    /**
     * Joins city and region for display, e.g. "Springfield, IL". A blank region is left out.
     */
    public static String joinCityAndRegion(String city, String region) {
        return joinWithComma(city, region);
    }

    /**
     * Concatenates a number of strings by using the specified separator.
     * Blank elements after the first one are skipped.
     * For an empty array returns empty string.
     *
     * @param separator Text to use as a separator.
     * @param words     Strings to join.
     * @return The string, which is joined by the specified separator,
     * or an empty string on the empty array.
     */
    public static String join(final String separator, String... words) {
        // Null and empty arrays both give "".
        if (words == null || words.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder(words.length + (words.length - 1));
        // The first element is always kept, even when blank. join(", ", "", "a") therefore gives
        // ", a". Later null or blank elements are skipped entirely.
        sb.append(orEmpty(words[0]));
        for (int i = 1; i < words.length; i++) {
            String s = words[i];
            if (isBlank(s)) {
                continue;
            }

            sb.append(separator);
            // Appends the element untrimmed. Only the blank check uses the trimmed form.
            sb.append(words[i]);
        }
        return sb.toString();
    }

    /**
     * Returns original text if not {@link #isBlank(CharSequence)}.
     * An empty string otherwise.
     *
     * @param text Input text
     * @return The text, or an empty string if the text is {@link #isBlank(CharSequence)}.
     */
    public static String orEmpty(final String text) {
        // Non-blank text is returned unchanged, not trimmed.
        return isBlank(text) ? "" : text;
    }

    /**
     * Gets String and returns a sha1 String, utf-8 encoded.
     * @param string to sha1 and utf encode
     * @return String - null in case of error
     */
    @Nullable
    public static String sha1(String string) {
        if (string != null) {
            try {
                // The result is 40 lowercase hex characters. UnsupportedEncodingException is an
                // IOException, which is why IOException is caught.
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(string.getBytes("UTF-8"));
                return ByteHelper.toHex(md.digest());
            } catch (NoSuchAlgorithmException | IOException e) {
                Timber.d(e, "Error initializing SHA1 message digest");
            }
        }
        return null;
    }

    /**
     * Gets String and returns a sha256 String, utf-8 encoded.
     * @param string to sha256 and utf encode
     * @return String - an 256 bit digest value, null in case of error.
     */
    @Nullable
    public static String sha256(String string) {
        if (string != null) {
            try {
                // The result is 64 lowercase hex characters. Null input returns null without
                // hashing.
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(string.getBytes("UTF-8"));
                return ByteHelper.toHex(md.digest());
            } catch (NoSuchAlgorithmException | IOException e) {
                Timber.d(e, "Error initializing SHA256 message digest");
            }
        }
        return null;
    }

    /**
     * Builds a case-insensitive pattern matching the given text either literally
     * or in its URL-encoded form.
     *
     * @param quoted String to search for
     * @return pattern for case-insensitive search of the plain and the URL-encoded text.
     */
    public static Pattern quotedPattern(String quoted) {
        Pattern pattern;
        try {
            // Both quoted alternatives keep their original case, and matching relies on
            // CASE_INSENSITIVE. For "a b" the alternatives are "a b" and "a+b", and the plus is
            // literal inside the quote.
            String regex = String.format("(%s|%s)",
                    Pattern.quote(quoted),
                    Pattern.quote(URLEncoder.encode(quoted, "UTF-8"))
            );
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        } catch (UnsupportedEncodingException e) {
            Timber.d(e, "invalid encoding");
            // This fallback matches only the plain text, case-sensitively, with no encoded
            // variant. Every Java platform must support UTF-8.
            pattern = Pattern.compile(Pattern.quote(quoted));
        }
        return pattern;
    }
}
