/*
 * Checks that a date-of-birth text parses in the medium date format and lies at least 16 years in
 * the past. validate casts its value to CharSequence, so a value of any other type throws
 * ClassCastException.
 */
package de.jaltavo.core.util;

import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.internal.util.TimeConvertUtils;

import eu.inmite.android.lib.validations.form.annotations.Custom;
import eu.inmite.android.lib.validations.form.annotations.ValidatorFor;
import eu.inmite.android.lib.validations.form.validators.BaseValidator;

import org.joda.time.DateTime;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.GregorianCalendar;

@ValidatorFor(Custom.class)
public class DoBValidator extends BaseValidator {

    @Override
    public boolean validate(Annotation annotation, Object value) {
        return isValidDateOfBirth(annotation, (CharSequence) value);
    }

    public boolean isValidDateOfBirth(Annotation annotation, CharSequence value) {

        if (StringUtils.isBlank(value)) {
            return false;
        }

        return isAtLeast16YearsOld(value);
    }

    private boolean isAtLeast16YearsOld(CharSequence value) {
        // Input not in the medium date format is not a valid date of birth.
        DateTime dateOfBirth;
        try {
            dateOfBirth = TimeConvertUtils.mediumDateFormatter().parseDateTime(value.toString());
        } catch (IllegalArgumentException e) {
            return false;
        }
        GregorianCalendar gcal = new GregorianCalendar();
        gcal.setTime(dateOfBirth.toDate());
        // set on a lenient calendar normalises the date, so a birth date of February 29 moved into
        // a non-leap year becomes March 1.
        gcal.set(Calendar.YEAR, gcal.get(Calendar.YEAR) + 16);
        long dobMillis = gcal.getTimeInMillis();
        long nowMillis = System.currentTimeMillis();

        // The comparison is strict and includes the time of day. The input becomes valid only
        // after the sixteenth anniversary instant, in the calendar's default time zone.
        return dobMillis < nowMillis;
    }
}
