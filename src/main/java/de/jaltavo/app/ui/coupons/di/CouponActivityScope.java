/*
 * Runtime-retained Dagger scope annotation for coupon activity bindings.
 */
package de.jaltavo.app.ui.coupons.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CouponActivityScope {
}
