/*
 * Lets the user edit a member's address, email and mobile number. onMemberLoaded fills the form
 * from a GetMemberResponse, fillForm writes the edited values back into one, and onMemberUpdated
 * shows the server's adjusted address. Name, birth date, region and country cannot be typed into;
 * region and country are picked from list dialogs backed by ArraysMapper code and name arrays. The
 * current Country sets the zip field's length and keyboard and chooses the region list, and it
 * changes when a different country is picked. The annotated fields carry the form validation
 * rules, and the save action runs one more email check before saveMember.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.AliasType;
import de.jaltavo.core.common.internal.data.network.api.model.types.AssignedAliasType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.ui.model.FormBackBehaviour;
import de.jaltavo.core.ui.snackbar.SnackbarEventFactory;
import de.jaltavo.core.util.ArraysMapper;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.UiUtil;

import eu.inmite.android.lib.validations.form.annotations.Joined;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;

import javax.inject.Inject;

import timber.log.Timber;

public class MyAccountChangeDataFragment extends AbstractMyAccountChangeDataFragment {

    /**
     * MyAccountChangeDataFragment_MembersInjector assigns this field directly, so it must stay
     * non-private.
     */
    @Inject PhoneNumberUtil phoneNumberUtil;

    private EditText firstNameField;
    private EditText lastNameField;
    private EditText dobField;
    @NotEmpty(messageId = R.string.mypayback_error_no_street)
    private EditText mAddress1;
    private EditText address2Field;
    /**
     * Validated together with the country field by ZipCountryValidator, so the zip rule sees both
     * values.
     */
    @Joined(value = {R.id.my_account_zip, R.id.my_account_country}, messageId = R.string.mypayback_error_no_postal_code, validator = ZipCountryValidator.class)
    private EditText mZip;
    @NotEmpty(messageId = R.string.mypayback_error_no_city)
    private EditText mCity;
    @NotEmpty(messageId = R.string.mypayback_error_no_country)
    private EditText mCountry;
    @NotEmpty(messageId = R.string.mypayback_error_no_region)
    private EditText mRegion;
    /**
     * The save check in onOptionsItemSelected(MenuItem) repeats this pattern. Keep both identical, or form validation
     * and the save check will disagree.
     */
    @RegExp(value = "\\b[\\w._%+-]+\\b[\\w_%+-]?@[\\w.-]+\\.[A-Za-z]{2,}?\\b", messageId = R.string.mypayback_error_no_email)
    private EditText mEmail;
    /**
     * onMemberLoaded writes the national number without a country code, e.g. 5551234567, which is
     * exactly the 10 characters this minimum asks for.
     */
    @MinLength(value = 10, messageId = R.string.mypayback_error_no_mobile_number)
    private EditText mMobilePhone;

    /**
     * Made visible, together with an error on the mobile field, only by checkPhoneAlias when no
     * phone number alias is found.
     */
    private View duplicatePhoneView;

    // Map code arrays to their display names
    private ArraysMapper regionMapper;
    /**
     * Set only in onMemberLoaded. fillForm and the country dialog dereference it, so both rely on
     * the member having loaded first.
     */
    private ArraysMapper countryMapper;

    /**
     * Country of the loaded address, replaced when a different country is picked, and passed to
     * setZip and populateRegion. regionMapper above stays null unless Canada or the United States
     * has been applied, and fillForm and the region dialog check for that.
     */
    private Country country;

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    protected void initViews(View view) {
        firstNameField = view.findViewById(R.id.my_account_first_name);
        lastNameField = view.findViewById(R.id.my_account_name);
        dobField = view.findViewById(R.id.my_account_dob);

        mAddress1 = view.findViewById(R.id.my_account_address_1);
        address2Field = view.findViewById(R.id.my_account_address_2);
        mZip = view.findViewById(R.id.my_account_zip);
        mCity = view.findViewById(R.id.my_account_city);
        mRegion = view.findViewById(R.id.my_account_region);
        mCountry = view.findViewById(R.id.my_account_country);

        mEmail = view.findViewById(R.id.my_account_email);
        mMobilePhone = view.findViewById(R.id.my_account_mobile_phone);
        duplicatePhoneView = view.findViewById(R.id.my_account_duplicate_phonenumber);
        // contentView is the empty focus target that the save action focuses to pull focus out of
        // the field being edited.
        contentView = view.findViewById(R.id.empty_focus_element);
        backBehaviour = new FormBackBehaviour(getActivity(), getString(R.string.registration_info_message_change_data_back));
        // Needed so the save item reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    protected void onMemberReady() {
        // Make fields non-editable
        firstNameField.setInputType(InputType.TYPE_NULL);
        lastNameField.setInputType(InputType.TYPE_NULL);
        dobField.setInputType(InputType.TYPE_NULL);
        // Region and country get no keyboard either; their values come only from the list dialogs
        // below.
        mRegion.setInputType(InputType.TYPE_NULL);
        mCountry.setInputType(InputType.TYPE_NULL);

        // Text change listeners for editable fields
        mAddress1.addTextChangedListener(changeWatcher);
        address2Field.addTextChangedListener(changeWatcher);
        mZip.addTextChangedListener(changeWatcher);
        mCity.addTextChangedListener(changeWatcher);
        mEmail.addTextChangedListener(changeWatcher);
        mMobilePhone.addTextChangedListener(changeWatcher);

        // Focus and click listeners for dropdowns
        mRegion.addTextChangedListener(changeWatcher);
        // Both focus and click open the dialog. A first tap on an unfocused field only gives it
        // focus, and later taps arrive as clicks.
        mRegion.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                createErrorHandler();
            }
        });
        mRegion.setOnClickListener(v -> createErrorHandler());

        mCountry.addTextChangedListener(changeWatcher);
        mCountry.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showCountryDialog();
            }
        });
        mCountry.setOnClickListener(v -> showCountryDialog());

        ((MyAccountChangeDataActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    protected void onMemberLoaded(GetMemberResponse response) {
        lastNameField.setText(response.masterInfo.lastName);
        firstNameField.setText(response.masterInfo.firstName);
        dobField.setText(dateConverter.formatDate(response.masterInfo.dateOfBirth));

        mAddress1.setText(StringUtils.orEmpty(response.postalAddress.street));
        address2Field.setText(StringUtils.orEmpty(response.postalAddress.additionalAddress1));
        mCity.setText(StringUtils.orEmpty(response.postalAddress.city));

        mEmail.setText(response.contactInfo.emailAddress.address);
        // Only a present, non-blank number is parsed; otherwise the mobile field keeps whatever
        // text it had.
        if (response.contactInfo.mobileNumber != null
                && !StringUtils.isBlank((CharSequence) response.contactInfo.mobileNumber.number)) {
            try {
                // Parsed with US as the default region and shown as the national part only, e.g.
                // +1 555-123-4567 becomes 5551234567. An unparsable value is logged and the field
                // is left untouched.
                PhoneNumber mobileNumber = phoneNumberUtil.parse(response.contactInfo.mobileNumber.number, "US");
                String number = String.valueOf(mobileNumber.getNationalNumber());
                mMobilePhone.setText(number);
            } catch (NumberParseException e) {
                Timber.w(e, "not a valid phone number");
            }
        }

        country = Country.fromCode(response.postalAddress.country);
        countryMapper = new ArraysMapper(getContext(), R.array.country_code, R.array.country);
        // The field holds the display name, and fillForm maps it back to the code with
        // getKeyForValue.
        mCountry.setText(countryMapper.getValueForKey(StringUtils.orEmpty(country.getCountryCode())));

        // A US address cannot change its country, and email is locked for everyone;
        // checkPhoneAlias may lock more fields afterwards.
        if (country == Country.UNITED_STATES) {
            disableFields(mCountry);
        }
        disableFields(mEmail);

        setZip(country, StringUtils.orEmpty(response.postalAddress.zipCode));
        populateRegion(country, response);

        checkPhoneAlias(response);
    }

    /**
     * A null response or a null alias list skips the check and locks nothing, while an empty list
     * counts as having no phone alias. The mobile field itself is never disabled here.
     */
    private void checkPhoneAlias(GetMemberResponse response) {
        // Without a phone number alias the address and email fields are locked
        if (response != null && response.assignedAlias != null) {
            boolean hasPhoneNumber = false;
            for (AssignedAliasType alias : response.assignedAlias) {
                if(AliasType.PHONENUMBER.getAliasType() == alias.assignedAliasType) {
                    hasPhoneNumber = true;
                }
            }
            if (!hasPhoneNumber) {
                disableFields(mAddress1, address2Field, mCity, mZip, mRegion, mCountry, mEmail);
                duplicatePhoneView.setVisibility(View.VISIBLE);
                mMobilePhone.setError(getString(R.string.mypayback_error_no_mobile_number));
            }
        }
    }

    /**
     * Besides being disabled, each field gets the blue_5 background; nothing in this class enables
     * a field again.
     */
    private void disableFields(EditText... fields) {
        for (EditText field: fields) {
            field.setEnabled(false);
            field.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_5));
        }
    }

    /**
     * Apply appropriate input filter and input type to zip field, depending on country
     * In case it's US, only allow number input with a length of max 5
     * @param country the country to check
     * @param zipCode the current zip code
     */
    private void setZip(Country country, String zipCode) {
        if (Country.UNITED_STATES == country) {
            // setFilters replaces any earlier filter, so changing country swaps the limit between
            // 5 and 7. TextView filters also apply to setText, so a loaded 123456789 would show as
            // 12345.
            mZip.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            mZip.setInputType(InputType.TYPE_CLASS_NUMBER);
            mZip.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            // Other countries allow up to 7 characters of text, e.g. K1A 0B1.
            mZip.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            mZip.setInputType(InputType.TYPE_CLASS_TEXT);
            mZip.setRawInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Set after the filters so the new limit applies to the given code. The country dialog
        // passes an empty string here to clear the zip.
        mZip.setText(zipCode);
    }

    /**
     * Apply appropriate region mapper to region input, depending on country
     * @param country the country to check
     * @param response the GetMemberResponse object used to extract region data
     */
    private void populateRegion(Country country, GetMemberResponse response) {
        // Only Canada and the United States have region lists. Any other country leaves
        // regionMapper and the region text as they were.
        switch (country) {
            case CANADA:
                regionMapper =  new ArraysMapper(getContext(), R.array.state_ca_code, R.array.state_ca);
                mRegion.setText(regionMapper.getValueForKey(
                        StringUtils.orEmpty(response == null ? "" : response.postalAddress.region)));
                break;

            case UNITED_STATES:
                regionMapper =  new ArraysMapper(getContext(), R.array.state_us_code, R.array.state_us);
                mRegion.setText(regionMapper.getValueForKey(
                        StringUtils.orEmpty(response == null ?  "" : response.postalAddress.region)));
                break;

            default:
                break;
        }

    }

    /**
     * Copies the editable fields into the given response before it is saved. Country and region
     * are turned back from display names into codes through their mappers.
     */
    @Override
    protected void fillForm(GetMemberResponse response) {
        // Write the form values into the response
        response.postalAddress.street = mAddress1.getText().toString();
        response.postalAddress.additionalAddress1 = address2Field.getText().toString();
        response.postalAddress.city = mCity.getText().toString();
        response.postalAddress.zipCode = mZip.getText().toString();

        // When no region list applies, the region stays as it was received.
        if (regionMapper != null) {
            response.postalAddress.region = regionMapper.getKeyForValue(mRegion.getText().toString());
        }

        response.postalAddress.country = countryMapper.getKeyForValue(mCountry.getText().toString());

        try {
            // Parsed with US as the default region and sent as E.164, so 5551234567 becomes
            // +15551234567, together with the current contact info. If parsing fails, the response
            // keeps its earlier mobile number.
            PhoneNumber number = phoneNumberUtil.parse(mMobilePhone.getText().toString(), "US");
            response.contactInfo.mobileNumber = convertMobileNumber(
                    phoneNumberUtil.format(number, PhoneNumberFormat.E164),
                    memberData.getCurrentData().contactInfo);
        } catch (NumberParseException e) {
            Timber.w(e, "not a valid phone number");
        }

        response.contactInfo.emailAddress.address = mEmail.getText().toString();
    }

    /**
     * Shows the street, city and zip from the server's adjusted postal address; all other fields
     * keep what the user entered.
     */
    @Override
    protected void onMemberUpdated(UpdateMemberResponse memberResponse) {
        mAddress1.setText(memberResponse.adjustedPostalAddress.street);
        mCity.setText(memberResponse.adjustedPostalAddress.city);
        mZip.setText(memberResponse.adjustedPostalAddress.zipCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // Save always counts as handled, whether it saved, was blocked because the device is
        // offline, or failed the email check.
        if (item.getItemId() == R.id.action_save) {
            if (networkUtils.isOffline()) {
                EventBus.getDefault().post(SnackbarEventFactory.offlineError(getContext()));
            } else {
                // Focusing the empty element first takes focus away from the field being edited,
                // and then the keyboard is hidden.
                contentView.requestFocus();
                UiUtil.hideKeyboard(getView());
                try {
                    User user = userManager.getUser();
                    if (!mEmail.getText().toString().matches("\\b[\\w._%+-]+\\b[\\w_%+-]?@[\\w.-]+\\.[A-Za-z]{2,}?\\b")) {
                        EventBus.getDefault().post(SnackbarEventFactory.fromErrorCode(getActivity(), ErrorCode.EMAILERROR));
                    } else {
                        saveMember(user);
                    }
                } catch (UserMissingException e) {
                    // With no stored user the save cannot go on, so the session is logged out.
                    logoutSubject.logout();
                }
            }
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Opens the region list and writes the picked name into mRegion. It does nothing while no
     * region list applies.
     */
    private void createErrorHandler() {
        if (regionMapper != null) {
            showListDialog(regionMapper, mRegion, (dialog, which) -> {
                int checkedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                mRegion.setText(regionMapper.getValueAt(checkedPosition));
            });
        }
    }

    /**
     * Opens the country list. On OK with a row picked, it shows the new name, and only when the
     * country actually changes does it clear the zip under the new country's rules and reload the
     * region list.
     */
    private void showCountryDialog() {
        showListDialog(countryMapper, mCountry, (dialog, which) -> {
            int checkedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            // -1 means no row is checked, e.g. OK pressed without a choice, and nothing changes.
            if (checkedPosition < 0) {
                return;
            }
            mCountry.setText(countryMapper.getValueAt(checkedPosition));

            // The row index selects both the name in the country array and the Country constant,
            // so both must list countries in the same order.
            Country selectedCountry = Country.values()[checkedPosition];
            // Clear postal code in case country changes
            if (selectedCountry != country) {
                country = Country.values()[checkedPosition];
                setZip(country, "");
                populateRegion(country, null);
            }
        });
    }

    /**
     * Builds a single-choice dialog from the mapper's names, with the field's current value
     * preselected through indexOfValue. Tapping a row only moves the check mark. The listener runs
     * on OK and reads the checked position from the list, and Cancel just closes the dialog.
     */
    private void showListDialog(ArraysMapper mapper, EditText field, DialogInterface.OnClickListener listener) {
        TextView title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_custom_dialog_title, null);
        title.setText(R.string.general_label_region);
        new AlertDialog.Builder(getContext())
                .setCustomTitle(title)
                .setSingleChoiceItems(mapper.getValues(), mapper.indexOfValue(field.getText().toString()),
                        (dialog, which) -> {
                        })
                .setPositiveButton(R.string.general_button_ok, listener)
                .setNegativeButton(R.string.general_button_cancel, null)
                .create()
                .show();
    }

}
