package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Usage information of a multi-use coupon. The app reads none of its values.
 */
public class CouponUsageInformationType {
}
