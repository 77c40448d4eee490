/*
 * Shows a coupon through a data-bound view model and carries out the navigation that the model
 * asks for. newInstance stores the coupon id under "coupon_id". onAttach hands that id and a fresh
 * CouponBehaviour to the view model, and onDetach clears the behaviour again. onCreateView binds
 * the layout to the model. When the model reports property 124, handleNavigation acts on the
 * action state. While visible, the fragment reloads the coupon on ReloadViewEvent.
 */
package de.jaltavo.app.ui.coupons.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.OfferDetailFragmentBinding;
import de.jaltavo.app.ui.BaseMvvmFragment;
import de.jaltavo.app.ui.coupons.CouponBehaviour;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import javax.inject.Inject;

public class OfferDetailFragment extends BaseMvvmFragment<OfferDetailViewModel> {

    @Inject
    UrlReplaceManager urlReplaceManager;

    @Inject
    PlaceholderHelper placeholderHelper;

    /**
     * onAttach reads this key, so the fragment must be created here or given that argument;
     * without arguments getArguments returns null and onAttach fails.
     */
    public static OfferDetailFragment newInstance(String couponid) {
        final Bundle arguments = new Bundle();
        arguments.putString("coupon_id", couponid);

        final OfferDetailFragment fragment = new OfferDetailFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        getViewModel().setCouponId(getArguments().getString("coupon_id"));
        // A new behaviour is built on every attach and removed on detach, so the view model holds
        // one only while the fragment is attached.
        getViewModel().setBehaviour(new CouponBehaviour(getContext(), tracker, urlReplaceManager, placeholderHelper));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getViewModel().setBehaviour(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final OfferDetailFragmentBinding binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        binding.setViewModel(getViewModel());

        // SRC_ATOP draws the overlay colour only over the image's non-transparent pixels,
        // darkening the picture without filling its transparent areas.
        binding.couponImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_overlay_30), PorterDuff.Mode.SRC_ATOP);
        // Maps four key values to button backgrounds; 5 and 6 share the green one, 7 gets orange
        // and 4 grey.
        binding.activateButton.mapBackground(5, R.drawable.btn_primary_green);
        binding.activateButton.mapBackground(6, R.drawable.btn_primary_green);
        binding.activateButton.mapBackground(7, R.drawable.btn_primary_orange);
        binding.activateButton.mapBackground(4, R.drawable.btn_offer_grey);

        return binding.getRoot();
    }

    @Override
    public int getOmnitureViewId() {
        return getViewModel().getOmnitureViewId();
    }

    @Override
    protected void onPropertyChanged(final Observable sender, final int propertyId) {
        // Data binding property id that triggers navigation
        if (propertyId == 124) {
            handleNavigation();
        }
    }

    private void handleNavigation() {
        // 1: coupon not found, 2: store locator for the coupon, 3: store locator for the partner
        switch (getViewModel().getObservable().getActionState()) {
            case 1: {
                EventBus.getDefault().postSticky(new ShowSnackbarEvent(SnackbarType.INFO, getContext().getString(R.string.error_coupon_id_notfound)));
                final Intent intent = MainActivity.createIntent(getContext(), CouponsFragment.class, null);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                // The state is not reset here because the activity finishes.
                getActivity().finish();
                break;
            }
            case 2: {
                startActivity(StoreLocatorActivity.createIntentForCoupon(
                        getActivity(),
                        getViewModel().getObservable().getCoupon().getCouponID()));

                // The state is reset after the store locator is started. Any state other than 1, 2
                // or 3 falls through the switch without action.
                getViewModel().getObservable().resetActionState();
                break;
            }
            case 3: {
                startActivity(StoreLocatorActivity.createIntentForPartners(
                        getActivity(),
                        getViewModel().getObservable().getCoupon().getPartnerShortNameList().get(0)));

                getViewModel().getObservable().resetActionState();
                break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.offer_detail_fragment;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public void onEvent(ReloadViewEvent event) {
        // Ignored while the fragment is not visible.
        if (!isVisible()) {
            return;
        }
        getViewModel().loadCoupon();
    }
}
