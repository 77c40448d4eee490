package de.jaltavo.core.common.internal.util;

/**
 * Helper for byte operations.
 */
public class ByteHelper {

    /**
     * Converts a byte array to a hex value.
     *
     * @param bytes byte array which is converted.
     * @return converted byte array as hex value.
     */
    public static String toHex(byte[] bytes) {
        String hex = "";
        // Null input gives an empty string instead of throwing.
        if (bytes == null) {
            hex = "";
        } else {
            StringBuilder builder = new StringBuilder(2 * bytes.length);
            for (byte b : bytes) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte gives
                // exactly two lowercase digits: -1 gives "ff" and 10 gives "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            hex = builder.toString();
        }
        return hex;
    }
}
