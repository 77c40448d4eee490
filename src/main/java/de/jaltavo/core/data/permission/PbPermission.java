/*
 * Value pairing a permission type with an integer subscription status; only the status can change
 * after construction.
 */
package de.jaltavo.core.data.permission;

public class PbPermission {

    private PbPermissionType mType;
    private int mSubscriptionStatus;

    public PbPermission(PbPermissionType type, int subscriptionStatus) {
        mType = type;
        mSubscriptionStatus = subscriptionStatus;
    }

    public PbPermissionType getType() {
        return mType;
    }

    public int getSubscriptionStatus() {
        return mSubscriptionStatus;
    }

    public void setSubscriptionStatus(int subscriptionStatus) {
        mSubscriptionStatus = subscriptionStatus;
    }

    /**
     * Equal only when the classes are identical and both type and status match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PbPermission that = (PbPermission) o;

        if (mSubscriptionStatus != that.mSubscriptionStatus) return false;
        return mType == that.mType;

    }

    @Override
    public int hashCode() {
        // Computes 31 * typeHash + status, with 0 for a null type, so objects equal under equals
        // hash alike.
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + mSubscriptionStatus;
        return result;
    }
}
