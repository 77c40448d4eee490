/*
 * Enum that maps country codes to display names for a fixed set of countries, returning UNDEFINED
 * when no value matches.
 */
package de.jaltavo.app.ui.accountoverview;

enum Country {
    CANADA("CA", "Canada"),
    UNITED_STATES("US", "United States"),
    UNDEFINED("", "");

    private final String mCountryCode;
    private final String mCountry;

    Country(String mCountryCode, String mCountry) {
        this.mCountryCode = mCountryCode;
        this.mCountry = mCountry;
    }

    /**
     * Linear scan with case-sensitive equals: "CA" gives CANADA, "ca" gives UNDEFINED, and null
     * also gives UNDEFINED.
     */
    static Country fromCode(String code) {
        for (Country country : Country.values()) {
            if (country.mCountryCode.equals(code)) {
                return country;
            }
        }
        return UNDEFINED;
    }

    /**
     * Same scan over the display names, so "canada" does not match CANADA.
     */
    static Country fromName(String countryName) {
        for (Country country : Country.values()) {
            if (country.mCountry.equals(countryName)) {
                return country;
            }
        }
        return UNDEFINED;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCountry() {
        return mCountry;
    }
}
