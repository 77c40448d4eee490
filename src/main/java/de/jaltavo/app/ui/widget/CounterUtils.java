/*
 * Builds, for each position of a formatted number, the characters that position passes through
 * when the value changes from one number to another. It also offers small numeric checks on char
 * arrays. formatDigits is the entry point: it picks a layout by whether either value is empty,
 * non-numeric or calculated, then fills one char array per output position. For calculated changes
 * it strips the grouping separator, parses both values as longs, and derives each digit position's
 * run through buildDigitRun or buildDigitRunOrdered and digitSequence. Separator positions stay
 * fixed, and when lengths differ the extra leading positions are padded with NUL characters.
 */
package de.jaltavo.app.ui.widget;

import de.jaltavo.core.common.internal.util.StringUtils;

class CounterUtils {

    /**
     * Grouping separator returned by StringUtils; it is stripped before any value is parsed and
     * kept as a fixed position in formatDigits output.
     */
    private static final char   separator     = StringUtils.groupingSeparator();
    /**
     * String form of the separator, so String.replace can remove every occurrence before
     * Long.valueOf.
     */
    private static final String separatorText = String.valueOf(separator);


    // True if "to" is empty, holds only separators, either value is not numeric, or "to" is less than "from"
    static boolean isLessThan(char[] to, char[] from) {
        // The separator-only test must come before the parse, because such input passes isNumeric
        // but becomes an empty string that Long.valueOf rejects; text still holding another mark
        // after stripping, or beyond the long range, makes Long.valueOf throw
        // NumberFormatException.
        return to == null || to.length == 0 ||
               String.valueOf(to).replace(separatorText, "").length() == 0 ||
               !isNumeric(from) ||
               !isNumeric(to) ||
               Long.valueOf(String.valueOf(to).replace(separatorText, "")) <
               Long.valueOf(String.valueOf(from).replace(separatorText, ""));
    }

    /**
     * Marks each leading position that only the longer array has: 2 when from is longer, 1 when to
     * is longer, 0 elsewhere. Example: from "1000" and to "99" give [2, 2, 0, 0]; equal lengths
     * give all zeros.
     */
    static int[] getPaddingFlags(char[] from, char[] to) {
        int[] flags = new int[Math.max(from.length, to.length)];
        if (from.length != to.length) {
            for (int i = 0; i < Math.abs(from.length - to.length); i++) {
                flags[i] = (from.length > to.length) ? 2 : 1;
            }
        }
        return flags;
    }

    /**
     * True when the text is one or more digits, commas or dots in any order, so an empty array is
     * false and a lone separator counts as numeric; a null array makes String.valueOf throw
     * NullPointerException.
     */
    static boolean isNumeric(char[] charArray) {
        final String s = String.valueOf(charArray);
        return s.matches("([0-9]|,|\\.)+");
    }

    /**
     * Lays out to right-aligned, one char per cell. returnArray is longer than to only when from
     * is longer; then the first |from.length - to.length| cells get a NUL char, so from "1000" and
     * to "99" give NUL, NUL, 9, 9.
     */
    private static char[][] fillDigits(char[] from, char[] to, char[][] returnArray) {
        if (returnArray.length == to.length) {
            for (int i = 0; i < returnArray.length; i++) {
                returnArray[i] = new char[]{ to[i] };
            }
        } else {
            final int padding = Math.abs(from.length - to.length);
            for (int i = 0; i < padding; i++) {
                returnArray[i] = new char[]{ '\0' };
            }
            for (int i = padding; i < returnArray.length; i++) {
                returnArray[i] = new char[]{ to[i - padding] };
            }
        }
        return returnArray;
    }

    /**
     * Same right-aligned layout as fillDigits, used when from is not numeric.
     */
    private static char[][] fillDigitsShifted(char[] from, char[] to, char[][] returnArray) {
        if (returnArray.length == to.length) {
            for (int i = 0; i < returnArray.length; i++) {
                returnArray[i] = new char[]{ to[i] };
            }
        } else {
            final int padding = Math.abs(from.length - to.length);
            for (int i = 0; i < padding; i++) {
                returnArray[i] = new char[]{ '\0' };
            }
            for (int i = padding; i < returnArray.length; i++) {
                returnArray[i] = new char[]{ to[i - padding] };
            }
        }
        return returnArray;
    }

    /**
     * Same right-aligned layout as fillDigits, used when calculate is false.
     */
    private static char[][] fillDigitsCopy(char[] from, char[] to, char[][] returnArray) {
        if (returnArray.length == to.length) {
            for (int i = 0; i < returnArray.length; i++) {
                returnArray[i] = new char[]{ to[i] };
            }
        } else {
            final int padding = Math.abs(from.length - to.length);
            for (int i = 0; i < padding; i++) {
                returnArray[i] = new char[]{ '\0' };
            }
            for (int i = padding; i < returnArray.length; i++) {
                returnArray[i] = new char[]{ to[i - padding] };
            }
        }
        return returnArray;
    }

    /**
     * Returns one char array per position of the longer input. A non-numeric value on either side,
     * or calculate false, fills the cells from to alone; otherwise both values are parsed and each
     * digit position gets the run of digits between them. Both arrays must be non-null, and after
     * separator removal both must parse as long.
     */
    static char[][] formatDigits(char[] from, char[] to, boolean calculate) {

        final int fromLen = from.length;
        final int toLen = to.length;

        char[][] returnArray = new char[Math.max(fromLen, toLen)][];

        if (!(fromLen == 0)) {
            if (!isNumeric(to)) {

                returnArray = fillDigits(from, to, returnArray);

            } else {

                if (!isNumeric(from)) {

                    returnArray = fillDigitsShifted(from, to, returnArray);

                } else {

                    if (!calculate) {

                        returnArray = fillDigitsCopy(from, to, returnArray);

                    } else {

                        // Separators are removed so the grouped text parses as a plain long.
                        final long fromForDigit = Long.valueOf(String.valueOf(from).replace(separatorText, ""));
                        final long toForDigit = Long.valueOf(String.valueOf(to).replace(separatorText, ""));

                        if (fromForDigit == toForDigit) {

                            // Equal values of equal length keep from's characters as single-char
                            // cells; equal values whose text lengths differ use to's right-aligned
                            // layout.
                            if (fromLen == toLen) {
                                for (int i = 0; i < returnArray.length; i++) {
                                    returnArray[i] = new char[1];
                                    returnArray[i][0] = from[i];
                                }
                            } else {
                                returnArray = fillDigits(from, to, returnArray);
                            }

                        } else {

                            if (fromLen == toLen) {

                                // sepCount counts separators passed so far, so the text index
                                // minus sepCount is the digit index used for the place value.
                                int sepCount = 0;

                                for (int i = 0; i < returnArray.length; i++) {
                                    if (from[i] == separator) {
                                        sepCount++;
                                        returnArray[i] = new char[]{ separator };
                                    } else {
                                        // Example: from "19" to "23": position 0 uses place 10 and
                                        // yields digits 1..2 as "12"; position 1 uses place 1 and
                                        // yields 19..23 mod 10 as "90123". The run always ascends
                                        // from the smaller value, whichever way the count goes.
                                        returnArray[i] = buildDigitRunOrdered(i, fromForDigit, toForDigit, sepCount);
                                    }
                                }

                            } else {

                                if (fromLen > toLen) {

                                    int sepCount = 0;
                                    int c = 0;

                                    // Positions only the longer from text has: a separator cell is
                                    // NUL then the separator, and a digit run gets NUL as its
                                    // first char. Example: from "100" to "99": position 0's run
                                    // "01" becomes NUL, 1, and positions 1 and 2 both get "90".
                                    for (int i = 0; i < fromLen - toLen; i++) {
                                        if (from[i] == separator) {
                                            sepCount++;
                                            returnArray[i] = new char[]{ '\0', separator };
                                        } else {
                                            returnArray[i] = buildDigitRun(i, fromForDigit, toForDigit, sepCount, c);
                                            returnArray[i][0] = '\0';
                                            c++;
                                        }
                                    }
                                    // Remaining positions line up with the shorter text and get
                                    // full runs; sepCount keeps counting across both loops.
                                    for (int i = fromLen - toLen; i < fromLen; i++) {
                                        if (from[i] == separator) {
                                            sepCount++;
                                            returnArray[i] = new char[]{ separator };
                                        } else {
                                            returnArray[i] = buildDigitRun(i, fromForDigit, toForDigit, sepCount, c);
                                        }

                                    }
                                }
                                if (fromLen < toLen) {

                                    int sepCount = 0;
                                    int c = 0;

                                    // Mirror of the case above with to as the longer text;
                                    // toForDigit goes first, so place values use to's digit count.
                                    for (int i = 0; i < toLen - fromLen; i++) {
                                        if (to[i] == separator) {
                                            sepCount++;
                                            returnArray[i] = new char[]{ '\0', separator };
                                        } else {
                                            returnArray[i] = buildDigitRun(i, toForDigit, fromForDigit, sepCount, c);
                                            returnArray[i][0] = '\0';
                                            c++;
                                        }
                                    }
                                    for (int i = toLen - fromLen; i < toLen; i++) {
                                        if (to[i] == separator) {
                                            sepCount++;
                                            returnArray[i] = new char[]{ separator };
                                        } else {
                                            returnArray[i] = buildDigitRun(i, toForDigit, fromForDigit, sepCount, c);
                                        }

                                    }
                                }
                            }
                        }

                    }
                }
            }
        } else {

            // From is empty, so returnArray has to's length and each cell is just that character
            // of to.
            for (int i = 0; i < returnArray.length; i++) {
                returnArray[i] = new char[1];
                returnArray[i][0] = to[i];
            }

        }

        return returnArray;
    }

    /**
     * Place value is 10 to the power of (digit count of the first argument - 1 - (i - sepCount)),
     * so the first argument must be the value with more digits. The run starts at the smaller
     * value divided by that place and ends, inclusive, at the larger one.
     */
    private static char[] buildDigitRun(int i, long fromForDigit, long toForDigit, int sepCount, int c) {
        char[] digitRun;
        final long digit = (long) Math.pow(10, String.valueOf(fromForDigit).length() - 1 - i + sepCount);
        if (fromForDigit > toForDigit) {
            final int run = (int) (fromForDigit / digit - toForDigit / digit) + 1;
            digitRun = digitSequence((int) (toForDigit / digit), run);
        } else {
            final int run = (int) (toForDigit / digit - fromForDigit / digit) + 1;
            digitRun = digitSequence((int) (fromForDigit / digit), run);
        }
        return digitRun;
    }

    /**
     * Passes the larger value first, so buildDigitRunSimple takes places from the longer digit
     * count and gets a non-negative run.
     */
    private static char[] buildDigitRunOrdered(int i, long fromForDigit, long toForDigit, int sepCount) {
        char[] digitRun;
        if (fromForDigit > toForDigit) {
            digitRun = buildDigitRunSimple(i, fromForDigit, toForDigit, sepCount);
        } else {
            digitRun = buildDigitRunSimple(i, toForDigit, fromForDigit, sepCount);
        }
        return digitRun;
    }

    /**
     * Here fromForDigit is the larger value; min is the smaller value's prefix down to this place,
     * and run counts every prefix up to the larger one. Example: 23 and 19 at place 10 give min 1
     * and run 2.
     */
    private static char[] buildDigitRunSimple(int i, long fromForDigit, long toForDigit, int sepCount) {
        char[] digitRun;
        int min;
        int run;
        long digit = (long) Math.pow(10, String.valueOf(fromForDigit).length() - 1 - i + sepCount);
        long fastForward = fromForDigit / digit - toForDigit / digit;
        min = (int) (toForDigit / digit);
        run = (int) (fastForward) + 1;
        digitRun = digitSequence(min, run);
        return digitRun;
    }

    // Runs longer than 1000 keep only their first and last 500 digits
    private static char[] digitSequence(int min, int run) {
        final char[] digitSequence;
        // Each char is (min + offset) mod 10, so min 7 and run 4 give "7890".
        if (run > 1000) {
            digitSequence = new char[1000];
            for (int i = 0; i < 500; i++) {
                digitSequence[i] = (char) (((min + i) % 10) + '0');
            }
            // Tail offsets run-500 to run-1 map to indices 500 to 999, so the sequence still ends
            // on the larger value's digit.
            for (int i = run - 500; i < run; i++) {
                digitSequence[i - run + 1000] = (char) (((min + i) % 10) + '0');
            }
        } else {
            digitSequence = new char[run];
            for (int i = 0; i < run; i++) {
                digitSequence[i] = (char) (((min + i) % 10) + '0');
            }
        }
        return digitSequence;
    }
}
