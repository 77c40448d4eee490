/*
 * Holds the locally stored account state: login tokens, identifiers, pay flag, balance, alias,
 * card number and contact details. Most members are plain accessors; the pay flag setter and the
 * uuid getter also report values to crash reporting, and the alias barcode setter derives card
 * number and barcode code from a server response. Only the uuid field carries an explicit Gson
 * name, "uuid".
 */
package de.jaltavo.core.data.user;

import com.google.gson.annotations.SerializedName;

import de.jaltavo.core.common.internal.data.network.api.model.types.AccountBalanceDetailType;
import de.jaltavo.core.common.internal.data.network.api.model.types.AssignedAliasType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.model.responses.GetAliasBarcodeCodeResponse;
import de.jaltavo.core.tracking.crashlytics.CrashlyticsTrackerDelegate;

public class User {
    /**
     * Key under which UserManager stores and looks up this object in shared preferences.
     */
    public static final String USER_TAG = "User";

    @SerializedName("uuid")
    private String mUuid;
    private String mName;
    private String mToken;
    private String mRefreshToken;
    private boolean mIsPayUser;
    private String mExternalReferenceId;
    private AccountBalanceDetailType mAccountBalance;
    private String mBirthDate;
    private String mCardNumber;
    private AssignedAliasType mAlias;
    private String mFullName;
    private String mUserEmail;
	private String mAliasBarcodeCode;

    public String getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(final String birthDate) {
        this.mBirthDate = birthDate;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.mCardNumber = cardNumber;
    }

    /**
     * Returns an empty string when there is no alias object or its alias is blank, so callers
     * never receive null here.
     */
    public String getAlias() {
        return (mAlias != null && !StringUtils.isBlank(mAlias.alias)) ? mAlias.alias : "";
    }

    public void setAlias(AssignedAliasType aliasType) {
        mAlias = aliasType;
    }
    
    /**
     * Changes only the text of the existing alias object and keeps its assigned type, so an alias
     * object must already be set.
     */
    public void setAliasString(String alias) {
        mAlias.alias = alias;
    }
    
	/**
	 * Replaces any previous alias object with a new one holding both text and type.
	 */
	public void setAlias(String alias, int assignedAliasType) {
        mAlias = new AssignedAliasType();
        mAlias.alias = alias;
        mAlias.assignedAliasType = assignedAliasType;
	}

	public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    /**
     * Besides storing the flag, records it under "payUser" in crash reporting.
     */
    public void setIsPayUser(boolean isPayUser) {
        this.mIsPayUser = isPayUser;
        CrashlyticsTrackerDelegate.setBooleanValue("payUser", isPayUser);
    }

    public boolean isPayUser() {
        return mIsPayUser;
    }

    public String getPBExternalRefID() {
        return mExternalReferenceId;
    }

    public void setPBExternalRefID(String externalReferenceId) {
        this.mExternalReferenceId = externalReferenceId;
    }

    public AccountBalanceDetailType getAccountBalance() {
        return mAccountBalance;
    }

    public void setAccountBalance(AccountBalanceDetailType accountBalance) {
        this.mAccountBalance = accountBalance;
    }

    /**
     * Package-private so only code in this package reads it; each read also records the value as
     * "externalReference" in crash reporting.
     */
    String getUuid() {
        CrashlyticsTrackerDelegate.setStringValue("externalReference", mUuid);
        return mUuid;
    }

    void setUuid(final String uuid) {
        this.mUuid = uuid;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String mUserEmail) {
        this.mUserEmail = mUserEmail;
    }
    
	public String getFullName() {
		return mFullName;
	}

	public void setFullName(String fullName) {
		this.mFullName = fullName;
	}
    
	public String getAliasBarcodeCode() {
		return mAliasBarcodeCode;
	}

	public void setAliasBarcodeCode(String aliasBarcodeCode) {
		this.mAliasBarcodeCode = aliasBarcodeCode;
	}

	/**
	 * A null response clears the barcode code and leaves the card number untouched; otherwise a
	 * non-blank encoded alias becomes the card number, and the barcode code is taken when
	 * non-blank, else set to "". Example: encoded alias "123" with a blank barcode code gives card
	 * number "123" and barcode code "".
	 */
	public void setAliasBarcodeCode(GetAliasBarcodeCodeResponse aliasBarcodeCodeReponse) {
		if (aliasBarcodeCodeReponse == null) {
			mAliasBarcodeCode = "";
		} else {
			if (aliasBarcodeCodeReponse.encodedAlias != null
					&& !StringUtils.isBlank(aliasBarcodeCodeReponse.encodedAlias.alias)) {
				setCardNumber(aliasBarcodeCodeReponse.encodedAlias.alias);
			}

			if (aliasBarcodeCodeReponse.aliasCode != null
					&& !StringUtils.isBlank(aliasBarcodeCodeReponse.aliasCode.aliasBarcodeCode)) {
				mAliasBarcodeCode = aliasBarcodeCodeReponse.aliasCode.aliasBarcodeCode;
			} else {
				mAliasBarcodeCode = "";
			}
		}
	}
}
