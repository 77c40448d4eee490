/*
 * Maps each secret mode to an icon and to the hint texts for the new and repeated fields. fromMode
 * finds the constant by its mode number with a linear search over values(), and configureForMode
 * applies the result.
 */
package de.jaltavo.app.ui.accountoverview.changesecret;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import de.jaltavo.app.R;

/*package*/ enum ChangeSecretInformation {

    PIN(0, R.drawable.ic_pin,
            R.string.mypayback_new_pin_hint, R.string.mypayback_repeat_new_pin_hint),

    PASSWORD(1, R.drawable.ic_secret,
            R.string.mypayback_new_password_hint, R.string.mypayback_repeat_new_password_hint);

    // region ChangeSecretInformation
    @DrawableRes
    private final int mIcon;
    @StringRes private final int mHintRes;
    @StringRes private final int mHintRetryRes;

    private final int mSecretMode;

    /**
     * Mode numbers must stay unique, because fromMode returns the first constant whose number
     * matches.
     */
    ChangeSecretInformation(int secretMode, @DrawableRes int icon,
                            @StringRes int hintRes, @StringRes int hintRetryRes) {
        this.mSecretMode = secretMode;
        this.mIcon = icon;
        this.mHintRes = hintRes;
        this.mHintRetryRes = hintRetryRes;
    }

    /**
     * fromMode(0) returns PIN and fromMode(1) returns PASSWORD; any other number throws
     * IllegalArgumentException.
     */
    public static ChangeSecretInformation fromMode(int changeSecretMode) {
        for (ChangeSecretInformation info: values()) {
            if (info.mSecretMode == changeSecretMode) {
                return info;
            }
        }

        throw new IllegalArgumentException("invalid ChangeSecretMode. call this method with proper paramteres");
    }
    // endregion

    public int getIcon() {
        return mIcon;
    }

    public int getHintRes() {
        return mHintRes;
    }

    public int getHintRetryRes() {
        return mHintRetryRes;
    }
}
