/*
 * Colour scheme for each kind of snackbar: every constant holds background, text and action colour
 * resource ids, which SnackbarHelper and SnackbarManager resolve with ContextCompat when styling.
 */
package de.jaltavo.core.ui.snackbar;

import android.support.annotation.ColorRes;

import de.jaltavo.app.R;

public enum SnackbarType {

    /**
     * The arguments are the background, text and action colours, in that order; each constant's
     * ordinal is also what ShowSnackbarEvent writes to a Parcel.
     */
    ERROR(R.color.red_100, R.color.white, R.color.grey_dark_100),
    SUCCESS(R.color.green_100, R.color.white, R.color.grey_dark_100),
    WARNING(R.color.yellow_100, R.color.grey_dark_100, R.color.grey_dark_100),
    INFO(R.color.blue_50, R.color.white, R.color.grey_dark_100),
    NFC_INFO(R.color.blue_75, R.color.white, R.color.white);


    private final
    @ColorRes
    int mBackgroundColor;
    private final
    @ColorRes
    int mTextColor;
    private
    @ColorRes
    int mActionColor;

    SnackbarType(@ColorRes int background, @ColorRes int text, @ColorRes int action) {
        this.mBackgroundColor = background;
        this.mTextColor = text;
        this.mActionColor = action;
    }

    public
    @ColorRes
    int getBackgroundColor() {
        return mBackgroundColor;
    }

    public
    @ColorRes
    int getTextColor() {
        return mTextColor;
    }

    public
    @ColorRes
    int getActionColor() {
        return mActionColor;
    }
}
