/*
 * Lists the usage situations the app distinguishes, each with a short name that the static block
 * sets equal to the constant's own name.
 */
package de.jaltavo.core.data.usercontext;

public enum UserContext {

    UNKNOWN,
    DAY_AT_HOME,
    ON_THE_GO,
    AT_POS,
    /* night usage */ NIGHT_AT_HOME,
    /* test */ TEST
    ;

    private String shortName;
    static {
        UNKNOWN.shortName = "UNKNOWN";
        DAY_AT_HOME.shortName = "DAY_AT_HOME";
        ON_THE_GO.shortName = "ON_THE_GO";
        AT_POS.shortName = "AT_POS";
        NIGHT_AT_HOME.shortName = "NIGHT_AT_HOME";
        TEST.shortName = "TEST";
    }

    public String getShortName() {
        return shortName;
    }

}
