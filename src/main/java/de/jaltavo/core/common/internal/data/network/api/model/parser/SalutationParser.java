/*
 * Maps an integer salutation code to display text through one switch. Any code without a case
 * keeps the initial "unknown", in lower case, unlike the "UNKNOWN" of the other two parsers.
 */
package de.jaltavo.core.common.internal.data.network.api.model.parser;

public class SalutationParser {

    /**
     * Returns salutation text for the code. The gender for the same codes comes from
     * SalutationToGenderParser.parseGender.
     */
    public static String parseGender(int salutation) {
        String newSalutation = "unknown";
        // There is no default branch, so an unlisted code such as 0 or 1103 returns "unknown".
        switch (salutation) {
            // Several codes share a text: "Mister" comes from 2, 1301 and 1401, and "Miss" from 3
            // and 1402. Code 1 gives "Misses." with a period, while 1302 gives "Misses" without
            // one.
            case 1:
                newSalutation = "Misses.";
                break;

            case 2:
                newSalutation = "Mister";
                break;
            case 3:
                newSalutation = "Miss";
                break;
            case 1101:
                newSalutation = "Herr";
                break;
            case 1102:
                newSalutation = "Frau";
                break;
            case 1201:
                newSalutation = "Senor";
                break;
            case 1202:
                newSalutation = "Senora";
                break;
            case 1203:
                newSalutation = "Senorita";
                break;
            case 1301:
                newSalutation = "Mister";
                break;
            case 1302:
                newSalutation = "Misses";
                break;
            case 1401:
                newSalutation = "Mister";
                break;
            case 1402:
                newSalutation = "Miss";
                break;
            case 1501:
                newSalutation = "Signore";
                break;
            case 1502:
                newSalutation = "Signora";
                break;
        }
        return newSalutation;
    }
}
