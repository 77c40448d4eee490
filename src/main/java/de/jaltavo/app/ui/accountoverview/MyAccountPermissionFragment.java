/*
 * Shows four marketing-related permissions, each with a headline and a checkbox view, on top of
 * the shared permission fragment logic. initViews caches the eight child views from the fragment's
 * view, and refreshPermissionViews later looks up each permission by type and binds it to its
 * headline and view, so initViews must run first. Subscription views are not refreshed here at
 * all, changes may always be submitted, and the view is reported as not active. The coupon time
 * reset is requested only for the email marketing permission type.
 */
package de.jaltavo.app.ui.accountoverview;

import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.data.permission.PbPermissionType;

public class MyAccountPermissionFragment extends AbstractMyAccountPermissionFragment {

    private TextView marketingHeadline;
    private TextView printHeadline;
    private TextView affiliateMarketingHeadline;
    private TextView affiliateWorthHeadline;
    private MyAccountPermissionView marketingPermissionView;
    private MyAccountPermissionView printPermissionView;
    private MyAccountPermissionView affiliateMarketingPermissionView;
    private MyAccountPermissionView affiliateWorthPermissionView;

    @Override
    protected boolean isViewActive() {
        return false;
    }

    @Override
    protected void initViews() {
        // getView() must already return the inflated layout here; any id missing from that layout
        // leaves its field null.
        marketingHeadline = (TextView) getView().findViewById(R.id.permission_headline_marketing);
        printHeadline = (TextView)  getView().findViewById(R.id.permission_headline_print);
        affiliateMarketingHeadline = (TextView)  getView().findViewById(R.id.permission_headline_affilate_mkt);
        affiliateWorthHeadline = (TextView)  getView().findViewById(R.id.permission_headline_affilate_worth);
        marketingPermissionView = (MyAccountPermissionView) getView().findViewById(R.id.permission_marketing);
        printPermissionView = (MyAccountPermissionView) getView().findViewById(R.id.permission_print);
        affiliateMarketingPermissionView = (MyAccountPermissionView) getView().findViewById(R.id.permission_affilate_mkt);
        affiliateWorthPermissionView = (MyAccountPermissionView) getView().findViewById(R.id.permission_affilate_worth);
    }

    /**
     * Left empty: this screen shows no subscription views.
     */
    @Override
    protected void refreshSubscriptionViews() {
    }

    @Override
    protected void refreshPermissionViews() {
        // Each permission type pairs with one headline string and one view: data sharing with
        // heading 1, e-sign with heading 2, affiliate marketing with heading 3, affiliate worth
        // with heading 4.
        PbPermission marketingPermission = getPermission(PbPermissionType.MARKETING_DATA_SHARING);
        bindPermissionLabel(marketingHeadline, R.string.mypayback_permission_heading1_us, marketingPermission);
        bindPermissionView(marketingPermissionView, marketingPermission);

        PbPermission printPermission = getPermission(PbPermissionType.MARKETING_E_SIGN);
        bindPermissionLabel(printHeadline, R.string.mypayback_permission_heading2_us, printPermission);
        bindPermissionView(printPermissionView, printPermission);

        PbPermission affiliateMarketingPermission = getPermission(PbPermissionType.MARKETING_AFFILIATE_MKT);
        bindPermissionLabel(affiliateMarketingHeadline, R.string.mypayback_permission_heading3_us, affiliateMarketingPermission);
        bindPermissionView(affiliateMarketingPermissionView, affiliateMarketingPermission);

        PbPermission affiliateWorthPermission = getPermission(PbPermissionType.MARKETING_AFFILIATE_WORTH);
        bindPermissionLabel(affiliateWorthHeadline, R.string.mypayback_permission_heading4_us, affiliateWorthPermission);
        bindPermissionView(affiliateWorthPermissionView, affiliateWorthPermission);
    }

    /**
     * Always true, so changes on this screen can be submitted without an extra condition.
     */
    @Override
    protected boolean canSubmitChanges() {
        return true;
    }

    /**
     * True only for MARKETING_PERMISSION_EMAIL; every other type, including the four shown here,
     * returns false.
     */
    @Override
    protected boolean needsCouponTimeReset(PbPermissionType pbPermissionType) {
        return pbPermissionType == PbPermissionType.MARKETING_PERMISSION_EMAIL;
    }
}
