/*
 * Describes one snackbar to show: its type, message, optional action text and id, extras,
 * duration, and whether it only makes sense while online. The shorter constructors chain into the
 * full one, which defaults to Snackbar.LENGTH_LONG with no action and no extras. SnackbarHelper
 * and SnackbarManager read the event through the getters. It is Parcelable, so it can be stored in
 * a Bundle, and the parcel carries every field except the click listener.
 */
package de.jaltavo.core.ui.snackbar;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

public class ShowSnackbarEvent implements Parcelable {

    private final SnackbarType mType;
    private final String mMessage;
    private final String mActionText;
    private final @IdRes
    int mActionId;
    private final int mDuration;
    private final boolean mNetworkRequired;
    private final @Nullable
    Bundle mExtras;
    private final View.OnClickListener mListener;

    /**
     * Not network-required and with action id 0, so no action button is attached when it is shown.
     */
    public ShowSnackbarEvent(SnackbarType type, String message) {
        this(type, message, null, 0, null, false, Snackbar.LENGTH_LONG);
    }

    /**
     * The helper and the manager both drop a network-required event while the device is offline.
     */
    public ShowSnackbarEvent(SnackbarType type, String message, boolean networkRequired) {
        this(type, message, networkRequired, null, 0);
    }

    @Deprecated
    public ShowSnackbarEvent(SnackbarType type, String message, boolean networkRequired, String actionText, @IdRes int actionId) {
        this(type, message, actionText, actionId, null, networkRequired, Snackbar.LENGTH_LONG);
    }

    @Deprecated
    public ShowSnackbarEvent(SnackbarType type, String message, @Nullable String actionText, @IdRes int actionId, @Nullable Bundle extras, boolean networkRequired, int duration) {
        mType = type;
        mMessage = message;
        mActionText = actionText;
        mActionId = actionId;
        mNetworkRequired = networkRequired;
        mExtras = extras;
        mDuration = duration;
        mListener = null;
    }

    public SnackbarType getType() {
        return mType;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getActionText() {
        return mActionText;
    }

    public int getActionId() {
        return mActionId;
    }

    public boolean isNetworkRequired() {
        return mNetworkRequired;
    }

    public int getDuration() {
        return mDuration;
    }

    public @Nullable
    Bundle getExtras() {
        return mExtras;
    }

    public View.OnClickListener getListener() {
        return mListener;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written as its ordinal, or -1 for null; for example, WARNING goes out as 2.
        // The Parcel constructor must read the fields in exactly this order.
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
        dest.writeString(this.mMessage);
        dest.writeString(this.mActionText);
        dest.writeInt(this.mActionId);
        dest.writeBundle(this.mExtras);
        dest.writeByte(this.mNetworkRequired ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mDuration);
    }

    /**
     * Mirrors writeToParcel field by field; the listener is not parcelled, so a restored event has
     * no listener.
     */
    protected ShowSnackbarEvent(Parcel in) {
        int tmpMType = in.readInt();
        // Depends on SnackbarType keeping its constant order, because reordering the constants
        // would map stored ordinals to other types.
        this.mType = tmpMType == -1 ? null : SnackbarType.values()[tmpMType];
        this.mMessage = in.readString();
        this.mActionText = in.readString();
        this.mActionId = in.readInt();
        // Passes this class's loader so the Bundle can unparcel any custom classes it contains.
        this.mExtras = in.readBundle(getClass().getClassLoader());
        this.mNetworkRequired = in.readByte() != 0;
        this.mDuration = in.readInt();
        this.mListener = null;
    }

    public static final Creator<ShowSnackbarEvent> CREATOR = new Creator<ShowSnackbarEvent>() {
        @Override
        public ShowSnackbarEvent createFromParcel(Parcel source) {
            return new ShowSnackbarEvent(source);
        }

        @Override
        public ShowSnackbarEvent[] newArray(int size) {
            return new ShowSnackbarEvent[size];
        }
    };

}
