/*
 * Checks a zip code against its country, given as a two-element array of zip and country name.
 * Canada requires letter, digit, letter, one whitespace, digit, letter, digit; the United States
 * requires exactly five digits; any other country, a null array or a different length yields
 * false.
 */
package de.jaltavo.app.ui.accountoverview;

import android.support.annotation.Keep;

import eu.inmite.android.lib.validations.form.validators.BaseValidator;

import java.lang.annotation.Annotation;

@Keep
public class ZipCountryValidator extends BaseValidator<String[]> {

    /**
     * matches() needs the whole string to fit, so "K1A 0B1" passes while "K1A0B1" without the
     * space fails.
     */
    private static final String REGEX_CANADA = "[a-zA-Z]\\d[a-zA-Z]\\s\\d[a-zA-Z]\\d";
    private static final String REGEX_UNITED_STATES = "\\d{5}";

    @Override
    public boolean validate(Annotation annotation, String [] zipAndCountry) {
        boolean returnValue = false;
        // Index 0 is the zip code and index 1 the country name passed to Country.fromName.
        if (zipAndCountry != null && zipAndCountry.length == 2) {
            switch (Country.fromName(zipAndCountry[1])) {
                case CANADA:
                    if (zipAndCountry[0].matches(REGEX_CANADA)) {
                        returnValue = true;
                    }
                    break;
                case UNITED_STATES:
                    if (zipAndCountry[0].matches(REGEX_UNITED_STATES)) {
                        returnValue = true;
                    }
                    break;
                default:
                    returnValue = false;
            }
        }
        return returnValue;
    }

}
