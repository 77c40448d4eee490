package de.jaltavo.core.util;

import android.support.annotation.NonNull;

import de.jaltavo.core.common.internal.util.StringUtils;

public class CardUtils {

    private CardUtils() {
    }

    /**
     * take last 10 digits of parameter cardnumber
     */
    @NonNull
    public static String getCardNumberTail(String cardNumber) {

        // Only 16-character input is split; index 6 onward is the last 10, e.g. "1234567890123456"
        // gives "7890123456". Anything else yields ten zeros.
        if (!StringUtils.isBlank(cardNumber) && cardNumber.length() == 16) {
            return cardNumber.substring(6, cardNumber.length());
        } else {
            return "0000000000";
        }
    }


    /**
     * take the part of last 10 digits of parameter cardnumber without the last digit
     */
    @NonNull
    public static String getCardNumberMiddle(String cardNumber) {

        if (!StringUtils.isBlank(cardNumber) && cardNumber.length() == 16) {
            String numberSubstring = cardNumber.substring(6, cardNumber.length());
            // Drops the last character of the tail: "7890123456" becomes "789012345".
            return numberSubstring.substring(0, numberSubstring.length() - 1);
        } else {
            return "0000000000";
        }
    }

}
