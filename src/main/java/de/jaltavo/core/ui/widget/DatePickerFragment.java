/*
 * Shows a date picker dialog and hands the chosen date to the parent fragment, which acts as its
 * OnDateSetListener. The initial date is the kept selected date, the epoch millis saved under
 * "millis", or the current moment. The latest selectable date is today moved back by a configured
 * number of years.
 */
package de.jaltavo.core.ui.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import de.jaltavo.app.R;

public class DatePickerFragment extends DialogFragment {

    /**
     * Starting date for the picker. It stays null until onCreateDialog fills it, and
     * onSaveInstanceState writes it only once it is set.
     */
    private Date selectedDate;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The object returned by getParentFragment() becomes the dialog's OnDateSetListener, so anything else is
        // rejected here before the cast below.
        if (!(getParentFragment() instanceof DatePickerDialog.OnDateSetListener)) {
            throw new ClassCastException(getParentFragment() + " must implement OnDateSetListener");
        }

        // A recreated fragment starts with a null field, so the saved millis rebuild it; a field
        // that is already set takes precedence over saved state.
        if (selectedDate == null && savedInstanceState != null && savedInstanceState.containsKey("millis")) {
            final long millis = savedInstanceState.getLong("millis");
            selectedDate = new Date();
            selectedDate.setTime(millis);
        }
        if (selectedDate == null) {
            selectedDate = new Date();
        }

        final Calendar cal = new GregorianCalendar();
        cal.setTime(selectedDate);
        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH);
        final int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.AppTheme_Dialog_Main, (DatePickerDialog.OnDateSetListener) getParentFragment(), year, month, day);

        Calendar maxDate = new GregorianCalendar();
        // Subtracts an integer resource of years from the current year while keeping month, day
        // and time; a value of 18 moves today back eighteen years.
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - getResources().getInteger(R.integer.min_age_payback));
        // The limit is set five seconds past the instant computed above.
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis() + 5000L);
        return datePickerDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (selectedDate != null) {
            outState.putLong("millis", selectedDate.getTime());
        }
    }
}
