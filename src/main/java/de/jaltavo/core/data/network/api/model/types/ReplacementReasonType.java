/*
 * Card replacement reasons, each carrying a fixed int code from 1 to 3 returned by getReason.
 */
package de.jaltavo.core.data.network.api.model.types;

public enum ReplacementReasonType {

    LOST_OR_STOLEN(1),
    BROKEN(2),
    NOT_RECEIVED(3);

    private final int mReason;

    ReplacementReasonType(int reason) {
        mReason = reason;
    }

    public int getReason() {
        return mReason;
    }
}
