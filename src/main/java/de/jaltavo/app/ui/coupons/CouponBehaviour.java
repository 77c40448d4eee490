/*
 * Opens a coupon's button target when the user taps it. openCoupon drops coupons whose usage is 2
 * and, unless confirmed, coupons of acceptance type 1 or 3. Otherwise it stamps a fresh
 * transaction id into the button URL, runs the URL through UrlReplaceManager asynchronously and
 * starts the in-app browser with the result, tracking the jump for acceptance type 2. An empty URL
 * shows an info dialog instead. Pending URL subscriptions are held in one CompositeDisposable that
 * dispose() releases.
 */
package de.jaltavo.app.ui.coupons;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import de.jaltavo.app.R;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.converters.AcceptanceTypeConverter;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.adjust.AdjustEventType;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.inappbrowser.InAppBrowserActivity;
import de.jaltavo.core.util.IntentUtil;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

public class CouponBehaviour {

    private final Context context;
    private final TrackerDelegate trackerDelegate;
    private final UrlReplaceManager urlReplaceManager;
    private final PlaceholderHelper placeholderHelper;
    private CompositeDisposable disposables;

    public CouponBehaviour(Context context, TrackerDelegate trackerDelegate,
                           UrlReplaceManager urlReplaceManager,
                           PlaceholderHelper placeholderHelper) {
        this.trackerDelegate = trackerDelegate;
        this.context = context;
        this.urlReplaceManager = urlReplaceManager;
        this.placeholderHelper = placeholderHelper;

        disposables = new CompositeDisposable();
    }

    /**
     * Unconfirmed variant: activation-type coupons return here without opening anything.
     */
    public void openCoupon(final Coupon coupon, final TrackingContext trackingContext) {
        openCoupon(coupon, trackingContext, false);
    }

    public void openCoupon(final Coupon coupon, final TrackingContext trackingContext, boolean confirmed) {
        if (coupon.getCouponUsage() == 2) {
            // Disabled: DO Nothing
            return;
        }
        // Passing confirmed as true lets an activation-type coupon (acceptance type 1 or 3)
        // through; without it such coupons stop here and nothing opens.
        if (!confirmed && isActivationType(coupon)) {
            // Activation mode
            return;
        } else {
            // Direct jump to the coupons
            final String url = coupon.getButtonBehaviourData();
            String shoppingContext = "";
            // A null URL falls through and nothing happens, while an empty one shows the dialog in
            // the else branch.
            if (url != null) {
                if (!url.equals("")) {
                    // There is a jump URL, get the shopping context from the first partner.
                    if (coupon.getPartnerShortNameList().size() > 0) {
                        shoppingContext = coupon.getPartnerShortNameList().get(0);
                    }
                    // The same "a_"-prefixed random id goes into the URL placeholder and into the
                    // tracking parameters, so the opened link and the tracked event carry one
                    // shared id.
                    String transactionId = "a_" + UUID.randomUUID();
                    String urlAfterReplacePlaceholders = placeholderHelper.replaceTransactionId(url, transactionId);
                    // The browser starts from the Single's result, so it opens only after the
                    // access code and shopping context are applied; the subscription is kept in
                    // disposables so dispose() can drop it.
                    disposables.add(
                            urlReplaceManager.setUrl(urlAfterReplacePlaceholders)
                                    .applyAccessCode()
                                    .replaceShoppingContext(shoppingContext)
                                    .getUrlSingle()
                                    .subscribe((url1) -> {
                                        // Open In App-Browser
                                        IntentUtil.startActivity(context, InAppBrowserActivity.createIntent(context, Uri.parse(url1), false));
                                    }));
                    // Some basic tracking
                    if (coupon.getAcceptanceType() == 2) {
                        @StringRes int trackingAction = 0;
                        if (url.matches("(systembrowser:)?(http://|https://).+")) {
                            trackingAction = R.string.adb_jumptoshop;
                            trackerDelegate.adjustAction(AdjustEventType.JUMP_TO_SHOP).track();
                        } else if (url.matches("tel:.+")) {
                            trackingAction = R.string.adb_jumptodialpad;
                        }

                        trackCouponAction(trackingAction, trackingContext, coupon, transactionId);
                    }
                } else {
                    // No Button Url specified
                    showDialog(R.string.coupons_popup_online_without_url,
                            R.string.general_button_ok);
                }
            }
        }
    }

    /**
     * Uses the first partner name, or "" when the coupon has no partners.
     */
    private void trackCouponAction(@StringRes final int trackingAction, final TrackingContext trackingContext, final Coupon coupon, final String trackingTransactionId) {
        // A resource id of 0 means no URL pattern matched, so no Omniture event is sent.
        if (trackingAction > 0) {
            final String partner = coupon.getPartnerShortNameList().size() > 0
                    ? coupon.getPartnerShortNameList().get(0) : "";
            trackerDelegate.omnitureAction(trackingAction)
                    .setViewIdFromContext(trackingContext)
                    .withParams(
                            "product.couponid", coupon.getCouponID(),
                            "product.couponpartner", partner,
                            "product.couponacceptancetype", context.getString(AcceptanceTypeConverter.getAcceptanceTypeStringRes(coupon.getAcceptanceType())),
                            "product.shoppingpartner", partner,
                            "campaign.transactionid", trackingTransactionId
                    ).track();
        }
    }

    /**
     * Acceptance types 1 and 3 are the ones that openCoupon only follows once confirmed is true.
     */
    private boolean isActivationType(final Coupon coupon) {
        return (coupon.getAcceptanceType() == 3
                || coupon.getAcceptanceType() == 1);
    }


    /**
     * The button has no listener, so tapping it just dismisses the dialog.
     */
    private void showDialog(final int messageResId, final int buttonResId) {
        new AlertDialog.Builder(context, R.style.AppTheme_Dialog_Alert_Main)
                .setMessage(messageResId)
                .setPositiveButton(buttonResId, null).create()
                .show();
    }

    /**
     * Disposes the URL subscriptions still pending, so a late result no longer starts the in-app
     * browser.
     */
    public final void dispose() {
        disposables.dispose();
    }
}
