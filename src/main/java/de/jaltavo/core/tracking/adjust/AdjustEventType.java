/*
 * Lists the Adjust events, each pairing a string resource for the token sent on its first
 * occurrence with one for the token sent every time. AdjustTracker.createEventBundle puts both ids
 * into a Bundle, and AdjustTracker.trackAction sends the first-event token before the regular one.
 */
package de.jaltavo.core.tracking.adjust;

import android.support.annotation.StringRes;

import de.jaltavo.app.R;

/**
 * List of adjust tracking events.
 */
public enum AdjustEventType implements IAdjustEvent {
    /**
     * login.
     */
    LOGIN(R.string.adjust_first_login, R.string.adjust_login),

    /**
     * coupon activation.
     */
    COUPON_ACTIVATION(R.string.adjust_first_coupon_activation, R.string.adjust_coupon_activation),

    /**
     * jump to a partner shop.
     */
    JUMP_TO_SHOP(R.string.adjust_first_jump_to_shop, R.string.adjust_jump_to_shop);

    @StringRes
    private final int mFirstEventResId;
    @StringRes
    private final int mEventResId;

    /**
     * Both values are string resource ids; they are resolved to token text only when the event is
     * tracked.
     */
    AdjustEventType(@StringRes int firstEventResId, @StringRes int eventResId) {
        mFirstEventResId = firstEventResId;
        mEventResId = eventResId;
    }

    @Override
    public int getEventResId() {
        return mEventResId;
    }

    @Override
    public int getFirstEventResId() {
        return mFirstEventResId;
    }
}
