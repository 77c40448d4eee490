/*
 * Maps an integer gender code to a label: 1 gives "MALE", 2 gives "FEMALE", and any other value,
 * including 0 and negatives, gives "UNKNOWN".
 */
package de.jaltavo.core.common.internal.data.network.api.model.parser;

public class GenderParser {

    public static String parseGender(int gender) {
        String newGender = "UNKNOWN";
        switch (gender) {
            case 1:
                newGender = "MALE";
                break;

            case 2:
                newGender = "FEMALE";
                break;
            default:

                newGender = "UNKNOWN";
        }
        return newGender;
    }
}
