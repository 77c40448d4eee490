/*
 * Account-data card that fills name, birth date, address, email and mobile number views from a
 * member record and decides whether the record is complete. The binding adapter first stores the
 * record, which also looks up the views, and then binds it. A null record triggers a fetch whose
 * body comes back into bindMemberData. A valid record needs an address whose zip fits its country
 * and non-blank street, city and region, an email matching a pattern, and a mobile number parsed
 * as US with at least ten national digits.
 */
package de.jaltavo.app.ui.accountsettings;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountoverview.ZipCountryValidator;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.util.ArraysMapper;
import de.jaltavo.core.util.UiUtil;

import timber.log.Timber;

public class AccountDataView extends AbstractAccountDataView {

    private TextView cardNumberView;
    private TextView nameView;
    private TextView dateOfBirthView;
    private TextView streetView;
    private TextView additionalAddressView;
    private TextView cityRegionView;
    private TextView zipView;
    private TextView emailView;
    private TextView mobileView;

    public AccountDataView(Context context) {
        this(context, null);
    }

    public AccountDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindViews() {
        // Headline views are optional in the layout and are set only when present.
        final TextView cardnumberHeadlineView = (TextView) findViewById(R.id.my_account_data_cardnumber_hl);
        if (cardnumberHeadlineView != null) {
            cardnumberHeadlineView.setText(R.string.mypayback_customer_number);
        }

        final TextView personalDataLineView = (TextView) findViewById(R.id.my_account_data_personal_hl);
        if (personalDataLineView != null) {
            personalDataLineView.setText(R.string.mypayback_hl_personal_data);
        }

        // bindMemberData writes to these without null checks, so bindViews must run first, as
        // setMemberInformation ensures.
        cardNumberView = (TextView) findViewById(R.id.my_account_data_cardnumber);
        nameView = (TextView) findViewById(R.id.my_account_name);
        dateOfBirthView = (TextView) findViewById(R.id.my_account_dob);
        streetView = (TextView) findViewById(R.id.my_account_street);
        additionalAddressView = (TextView) findViewById(R.id.my_account_additional_address);
        cityRegionView = (TextView) findViewById(R.id.my_account_city_and_region);
        zipView = (TextView) findViewById(R.id.my_account_zip);
        emailView = (TextView) findViewById(R.id.my_account_email);
        mobileView = (TextView) findViewById(R.id.my_account_mobile);

        UiUtil.setImageTinted((ImageView) findViewById(R.id.my_account_edit_icon), true);
    }

    private void setCardNumber(String cardNumber) {
        // A blank number or a missing view leaves the previous text in place.
        if (!StringUtils.isBlank(cardNumber) && cardNumberView != null) {
            cardNumberView.setText(cardNumber);
        }
    }

    @Override
    public void bindMemberData(@NonNull User user, GetMemberResponse memberInformation) {
        // Null record: fetch it. loadMember calls back here with the response body once it
        // arrives.
        if(memberInformation == null) {
            loadMember(user);
        } else {
            setCardNumber(user.getCardNumber());
            // A missing master-info or address section leaves those views unchanged, while a
            // missing email or mobile clears its view.
            if (memberInformation.masterInfo != null) {
                nameView.setText(StringUtils.joinWithSpace(new String[]{memberInformation.masterInfo.firstName, memberInformation.masterInfo.lastName}));
                dateOfBirthView.setText(dateConverter.formatDate(memberInformation.masterInfo.dateOfBirth));
            }

            if (memberInformation.postalAddress != null) {
                streetView.setText(StringUtils.joinWithSpace(new String[]{memberInformation.postalAddress.street, memberInformation.postalAddress.housenumber}));
                additionalAddressView.setText(StringUtils.orEmpty(memberInformation.postalAddress.additionalAddress1));
                cityRegionView.setText(StringUtils.joinCityAndRegion(memberInformation.postalAddress.city, memberInformation.postalAddress.region));
                zipView.setText(StringUtils.orEmpty(memberInformation.postalAddress.zipCode));
            }

            if (memberInformation.contactInfo != null && memberInformation.contactInfo.emailAddress != null) {
                emailView.setText(StringUtils.orEmpty(memberInformation.contactInfo.emailAddress.address));
            } else {
                emailView.setText("");
            }

            if (memberInformation.contactInfo != null && memberInformation.contactInfo.mobileNumber != null) {
                // Parsed as US and shown in national format; a number that cannot be parsed shows
                // as empty.
                mobileView.setText(formatPhoneNumber(memberInformation.contactInfo.mobileNumber.number, "US", PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
            } else {
                mobileView.setText("");
            }

            // Validity and the loaded flag are recomputed here as well, so binding a record
            // without a fetch also updates them.
            setValidData(memberInformation);
            mIsDataLoaded = isUserDataLoaded(memberInformation);
        }
    }

    @Override
    @Keep
    public boolean isUserDataValid(GetMemberResponse data) {
        // Valid only when both checks pass; the address is checked first.
        return !isInvalidAddress(data) && !isInvalidContactData(data);
    }

    @Override
    @Keep
    public boolean isUserDataLoaded(GetMemberResponse data) {
        return data != null;
    }

    @Keep
    private boolean isInvalidContactData(GetMemberResponse data) {
        // Both flags start as invalid, so a null record, a failed email or a parse error all
        // report invalid.
        boolean invalidEmail = true;
        boolean invalidPhoneNumber = true;

        if (data != null) {
            try {
                invalidEmail = data.contactInfo == null
                        || data.contactInfo.emailAddress == null
                        || data.contactInfo.emailAddress.address == null
                        || !data.contactInfo.emailAddress.address.matches("\\b[\\w._%+-]+\\b[\\w_%+-]?@[\\w.-]+\\.[A-Za-z]{2,}?\\b"); //$NON-NLS-1$
                // The phone number is checked only after the email passed; otherwise its flag
                // stays true, which does not change the result. Example: a number whose national
                // part has 9 digits gives length 9, which is below 10, so it is invalid.
                if (!invalidEmail) {
                    // Mobile numbers are parsed as US numbers.
                    invalidPhoneNumber = data.contactInfo.mobileNumber == null
                            || String.valueOf(
                            phoneNumberUtil.parse(data.contactInfo.mobileNumber.number, "US") //$NON-NLS-1$
                            .getNationalNumber())
                            .length() < 10;
                }
            } catch (NumberParseException e) {
                // A parse failure leaves invalidPhoneNumber true, so the record counts as invalid.
                Timber.d(e, "Could not parse phone number");
            }
        }
        return invalidEmail || invalidPhoneNumber;
    }

    @Keep
    private boolean isInvalidAddress(GetMemberResponse data) {
        final ZipCountryValidator validator = new ZipCountryValidator();
        // ArraysMapper pairs the country_code and country arrays. The record's country is looked
        // up as a key, and the paired entry goes to the validator together with the zip.
        final ArraysMapper countriesMap = new ArraysMapper(getContext(), R.array.country_code, R.array.country);
        // Checks short-circuit: a missing address or a blank zip fails before the validator runs.
        return data.postalAddress == null
                || StringUtils.isBlank(data.postalAddress.zipCode)
                || !validator.validate(null, new String[]{data.postalAddress.zipCode, countriesMap.getValueForKey(data.postalAddress.country)})
                || StringUtils.isBlank(data.postalAddress.street)
                || StringUtils.isBlank(data.postalAddress.city)
                || StringUtils.isBlank(data.postalAddress.region);
    }

    @BindingAdapter({"user", "memberInformation"})
    public static void bindAccountData(AccountDataView view, User user, GetMemberResponse memberInformation) {
        // Order matters: setMemberInformation looks up the views and attaches the click listener
        // before bindMemberData writes to them.
        view.setMemberInformation(memberInformation);
        view.bindMemberData(user, memberInformation);
    }
}
