/*
 * Derives a gender label from the same fourteen codes SalutationParser maps to text: eight give
 * "FEMALE", six give "MALE", and anything else gives "UNKNOWN".
 */
package de.jaltavo.core.common.internal.data.network.api.model.parser;

public class SalutationToGenderParser {

    public static String parseGender(int salutation) {
        String gender = "UNKNOWN";
        switch (salutation) {
            // Keep these lists in step with SalutationParser, because a code added only there
            // falls to the default here.
            case 1:
            case 3:
            case 1102:
            case 1202:
            case 1203:
            case 1302:
            case 1402:
            case 1502:
                gender = "FEMALE";
                break;
            case 2:
            case 1101:
            case 1201:
            case 1301:
            case 1401:
            case 1501:
                gender = "MALE";
                break;
            default:
                gender = "UNKNOWN";
                break;
        }
        return gender;
    }
}
