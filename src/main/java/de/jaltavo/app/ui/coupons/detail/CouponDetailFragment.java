/*
 * Shows one coupon in detail and lets the user activate or open it. On resume, loadCoupon fetches
 * the current user and the coupon whose id is under the "coupon_id" argument, and stores both in
 * fields. It renders the coupon through showCoupon, which fills the individual views, or leaves
 * for the coupons list when the coupon is redeemed. Coupon clicks arriving on the event bus
 * activate or open the coupon. One particular API error on activation leads through
 * ForceCouponActivationEvent and a dialog's positive button back into a forced activation.
 * Progress, snackbars and links are requested by posting events rather than by touching other
 * screens.
 */
package de.jaltavo.app.ui.coupons.detail;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseFragment;
import de.jaltavo.app.ui.coupons.CouponActivatedEvent;
import de.jaltavo.app.ui.coupons.CouponBehaviour;
import de.jaltavo.app.ui.coupons.CouponView;
import de.jaltavo.app.ui.coupons.list.CouponClickedEvent;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.coupon.Coupon;
import de.jaltavo.core.data.coupon.CouponManager;
import de.jaltavo.core.data.coupon.converters.AcceptanceTypeConverter;
import de.jaltavo.core.data.coupon.converters.ConverterUtil;
import de.jaltavo.core.data.coupon.events.ForceCouponActivationEvent;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.events.LoginCanceledEvent;
import de.jaltavo.core.events.LoginConfirmedEvent;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.ApiError;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.adjust.AdjustEventType;
import de.jaltavo.core.ui.customtabs.OpenUrlInCustomTabEvent;
import de.jaltavo.core.ui.dialogfragments.ForceCouponActivationButtonClickedEvent;
import de.jaltavo.core.ui.dialogfragments.ForceCouponActivationDialogFragment;
import de.jaltavo.core.ui.progressdialog.HideProgressDialogEvent;
import de.jaltavo.core.ui.progressdialog.ShowProgressDialogEvent;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.ErrorCode;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.UrlReplaceManager;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Provider;

public class CouponDetailFragment extends BaseFragment {

    /**
     * One converter shared by every instance; showValidityDates uses it to build the validity and
     * activation texts.
     */
    private static final ConverterUtil converterUtil = new ConverterUtil();

    /**
     * Views
     */
    private TextView validUntilView;
    /**
     * These view fields are looked up in onViewCreated, and every show method writes to them, so
     * results must not be rendered before the view exists.
     */
    private TextView activatedAtView;
    private TextView extraInfoView;
    private CouponView couponView;
    private TextView couponCodeView;
    private View linkContainer;
    private Button linkButton;
    private TextView termsView;
    /**
     * Opens activated or pre-activated coupons after a button click.
     */
    private CouponBehaviour behaviour;
    private TextView couponIdView;

    @Inject
    CouponManager couponManager;

    @Inject
    Provider<ErrorCommand> errorCommandProvider;

    @Inject
    LogoutSubject logoutSubject;

    @Inject
    UserManager userManager;

    @Inject
    UrlReplaceManager urlReplaceManager;

    @Inject
    PlaceholderHelper placeholderHelper;

    /**
     * Set by loadCoupon once the coupon arrives. It stays null if that request fails or completes
     * empty, which is what the error and empty handlers test.
     */
    private Coupon coupon;
    /**
     * Set from UserManager before the coupon request starts and never cleared, so once set it
     * alone stops every later loadCoupon call.
     */
    private User user;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_coupon_detail;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disposed in onDestroy(). The null check there covers the case where this has not run yet.
        behaviour = new CouponBehaviour(getContext(), tracker, urlReplaceManager, placeholderHelper);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        couponView = (CouponView) view.findViewById(R.id.coupondetail_coupon);
        validUntilView = (TextView) view.findViewById(R.id.coupondetail_valid_until);
        activatedAtView = (TextView) view.findViewById(R.id.coupondetail_activated_at);
        couponCodeView = (TextView) view.findViewById(R.id.coupondetail_couponcode);
        extraInfoView = (TextView) view.findViewById(R.id.coupondetail_extrainfo);
        linkContainer = view.findViewById(R.id.coupondetail_linkcontainer);
        linkButton = (Button) view.findViewById(R.id.coupondetail_link);
        // onLinkClicked reads the URL from this button's tag, which showLink sets together with
        // making the link container visible.
        linkButton.setOnClickListener(v -> onLinkClicked(v));
        termsView = (TextView) view.findViewById(R.id.coupondetail_terms);
        couponIdView = (TextView) view.findViewById(R.id.coupondetail_couponid);
    }

    /*
    Events
     */
    public void onEvent(CouponClickedEvent event) {
        // Only button clicks are handled. Other click types, and any click while the fragment is
        // not visible, are ignored.
        if (!isVisible() || !event.getClickType().equals(CouponClickedEvent.ClickType.ButtonClick)) {
            return;
        }
        Guards.requireNonNull(user);
        Guards.requireNonNull(coupon);

        // Opening uses the coupon carried by the event, while activateCoupon works on the loaded
        // coupon field.
        Coupon clickedCoupon = event.getCoupon();
        // Activatable is checked first; a coupon that is neither activatable, activated nor
        // pre-activated is ignored.
        if (clickedCoupon.isActivatable()) {
            activateCoupon(false);
        } else if (clickedCoupon.isActivated() || clickedCoupon.isPreActivated()) {
            behaviour.openCoupon(clickedCoupon, this);
        }
    }

    /**
     * Sends an activation request for the loaded coupon. force is false for a plain button click
     * and true after the force dialog's positive button. On success the activated coupon is
     * rendered, tracked and posted as a sticky CouponActivatedEvent.
     */
    private void activateCoupon(final boolean force) {
        Guards.requireNonNull(user);
        Guards.requireNonNull(coupon);

        addDisposable(couponManager.activateCoupon(coupon, force)
                .compose(Transformers.maybeTransformer())
                .doFinally(() -> couponView.enableActivationAnimation(false))
                .subscribe(activatedCoupon -> {
                    // Display the activated coupon
                    showCoupon(activatedCoupon);
                    trackActivation(activatedCoupon);
                    EventBus.getDefault().postSticky(new CouponActivatedEvent(activatedCoupon));
                }, new Command<Throwable>() {
                            @Override
                            protected Result process(Throwable throwable) {
                                // For this one error code the coupon is posted as a
                                // ForceCouponActivationEvent, which onEvent turns into a dialog.
                                // Returning Return keeps the chained error command from handling
                                // it; any other error goes on to it with Continue.
                                if (throwable instanceof ApiError
                                        && ((ApiError) throwable).getErrorCode().equals(ErrorCode.PBD00012)) {
                                    EventBus.getDefault().post(new ForceCouponActivationEvent(coupon));
                                    return Result.Return;
                                }
                                return Result.Continue;
                            }
                        }.setNext(errorCommandProvider.get()
                                .setTrackingPageRes(R.string.adb_coupons_detail)
                                .setTrackingParams(
                                        "product.couponid", coupon.getCouponID(),
                                        "product.couponpartner", coupon.getPartnerShortNameList().get(0),
                                        "product.couponacceptancetype", getString(AcceptanceTypeConverter.getAcceptanceTypeStringRes(
                                                coupon.getAcceptanceType())))
                        ))
        );
    }

    private void onLinkClicked(View clickedView) {
        // The tag holds the landing page URL stored by showLink.
        String url = (String) clickedView.getTag(R.id.link_url);
        // Opening the page is left to whoever handles OpenUrlInCustomTabEvent.
        EventBus.getDefault().post(new OpenUrlInCustomTabEvent(Uri.parse(url)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the guard at the top of loadCoupon turns every call after the
        // first successful user lookup into a no-op.
        loadCoupon();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (behaviour != null) {
            behaviour.dispose();
        }
    }

    public void onEvent(LoginConfirmedEvent event) {
        // A confirmed login retries the load. This only does work when the earlier getUser call
        // failed and left user null, because coupon is only ever set after user.
        loadCoupon();
    }

    public void onEvent(LoginCanceledEvent event) {
        // The hosting activity is closed when login is canceled.
        getActivity().finish();
    }

    @Override
    public void onEvent(ReloadViewEvent event) {
        // Ignored while the fragment is not visible.
        if (!isVisible()) {
            return;
        }
        loadCoupon();
    }

    private void loadCoupon() {
        if (coupon != null || user != null) {
            // Skip when the coupon or the user has already been loaded
            return;
        }

        try {
            // Attempt to load the current user.
            user = userManager.getUser();
            // The same argument key that OfferDetailFragment.newInstance writes.
            final String couponid = getArguments().getString("coupon_id");
            showProgress(true);

            addDisposable(couponManager.getCoupon(couponid)
                    .compose(Transformers.maybeTransformer())
                    .doAfterTerminate(() -> showProgress(false))
                    .doOnSuccess(loadedCoupon -> {
                        coupon = loadedCoupon;
                        showCoupon(loadedCoupon);
                        trackOmnitureView();
                    })
                            .flatMap(new Function<Coupon, MaybeSource<? extends Coupon>>() {
                                @Override
                                public MaybeSource<? extends Coupon> apply(final Coupon coupon) throws Exception {
                                    // Coupons that pass the same usage and partner check as
                                    // showCouponCode get a second request for their code; all
                                    // other coupons pass through unchanged.
                                    if (coupon.getCouponUsage() == 2
                                            && coupon.isPartnerWithAlphanumericCode()) {
                                        return couponManager.getCouponCode(couponid)
                                                .compose(Transformers.maybeTransformer())
                                                .flatMap(new Function<String, MaybeSource<? extends Coupon>>() {
                                                    @Override
                                                    public MaybeSource<Coupon> apply(String couponCode) throws Exception {
                                                        // Set the coupon code
                                                        coupon.setCouponCode(couponCode);
                                                        // Update the reference
                                                        CouponDetailFragment.this.coupon = coupon;

                                                        // The lambda parameter shadows the field coupon.
                                                        // Both hold the instance stored in doOnSuccess, so
                                                        // setCouponCode above already changed the field's
                                                        // object, and the qualified assignment keeps the
                                                        // field pointing at it.
                                                        return Maybe.just(coupon);
                                                    }
                                                });
                                    }
                                    return Maybe.just(coupon);
                                }
                            })
                            .subscribe(loadedCoupon -> {
                                // A redeemed coupon was already handled by showCoupon in doOnSuccess.
                                if (!loadedCoupon.isRedeemed()) {
                                    showCoupon(loadedCoupon);
                                }
                            }, new Command<Throwable>() {
                                @Override
                                protected Result process(Throwable throwable) {
                                    // First handler in the error chain. It sets the no-code text
                                    // for every error, including a failed coupon request, and then
                                    // returns Continue.
                                    showNoCouponCode();
                                    return Result.Continue;
                                }
                            }.setNext(errorCommandProvider.get()
                                    .setTrackingPageRes(R.string.adb_coupons_detail))
                                    .setNext(new Command<Throwable>() {
                                        @Override
                                        protected Result process(Throwable throwable) {
                                            // coupon is null only when the coupon request itself
                                            // failed. An error from the code request leaves the
                                            // loaded coupon in place.
                                            if (coupon == null) {
                                                EventBus.getDefault().postSticky(new ShowSnackbarEvent(SnackbarType.INFO, getString(R.string.error_coupon_id_notfound)));

                                                Intent intent = MainActivity.createIntent(getContext(), CouponsFragment.class, null);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);

                                                getActivity().finish();
                                            } else {
                                                if (StringUtils.isBlank(coupon.getCouponCode())) {
                                                    showNoCouponCode();
                                                }
                                            }
                                            return Result.Return;
                                        }
                                    })

                            , new Action() {
                        // Runs when the chain completes empty. If getCoupon succeeded but the code
                        // request came back empty, coupon is already set, nothing happens here,
                        // and the waiting text stays.
                        @Override
                        public void run() throws Exception {
                            // No coupon found, present the user with a message and redirect back to the coupons view
                            if (coupon == null) {
                                EventBus.getDefault().postSticky(new ShowSnackbarEvent(SnackbarType.INFO, getString(R.string.error_coupon_id_notfound)));

                                Intent intent = MainActivity.createIntent(getContext(), CouponsFragment.class, null);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                                getActivity().finish();
                            }
                        }
                    }));
        } catch (UserMissingException e) {
            // No request is made and user stays null, so a later loadCoupon tries again.
            logoutSubject.logout();
        }
    }

    private void showCoupon(final Coupon currentCoupon) {
        if (currentCoupon.isRedeemed()) {
            // A redeemed coupon is not rendered at all. The snackbar is posted sticky so a
            // subscriber that registers later, such as the list screen opened next, still receives
            // it.
            EventBus.getDefault().postSticky(new ShowSnackbarEvent(SnackbarType.INFO, getString(R.string.error_coupon_redeemed)));

            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
            // task instead of stacking a new one on top.
            Intent intent = MainActivity.createIntent(getContext(), CouponsFragment.class, null);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            getActivity().finish();
        } else {
            // Each of these methods writes only its own views, so their order does not change the
            // result.
            showCouponImage(currentCoupon);
            showValidityDates(currentCoupon);
            showCouponCode(currentCoupon);
            showTreatment(currentCoupon);
            showLink(currentCoupon);
            showSubheadlines(currentCoupon);
            showCouponId(currentCoupon);
        }
    }

    /**
     * Sends an Adjust event and an Omniture action tagged with this screen's view id. As in
     * activateCoupon, get(0) throws on an empty partner list.
     */
    private void trackActivation(Coupon cpn) {
        // Activation tracking
        tracker.adjustAction(AdjustEventType.COUPON_ACTIVATION).track();
        tracker.omnitureAction(R.string.adb_couponactivation)
                .setViewId(getOmnitureViewId())
                .withParams(
                        "product.couponid", cpn.getCouponID(),
                        "product.couponpartner", cpn.getPartnerShortNameList().get(0),
                        "product.couponacceptancetype",
                        getString(AcceptanceTypeConverter.getAcceptanceTypeStringRes(cpn.getAcceptanceType())))
                .track();
    }

    private void showCouponImage(Coupon currentCoupon) {
        // Render the coupon
        couponView.setCoupon(currentCoupon, 0);

        // Fade in the coupon
        if (couponView.getVisibility() != View.VISIBLE) {
            // Fades in only while the view is not yet visible. Because VISIBLE is set in
            // onAnimationEnd, a render during the fade starts the fade again; later renders just
            // update the content.
            Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Nothing needs to be done here
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    couponView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Nothing needs to be done here
                }
            });
            couponView.startAnimation(fadeIn);
        }
    }

    private void showNoCouponCode() {
        // Used by the load error handlers; a later render through showCouponCode may overwrite it.
        couponCodeView.setText(getString(R.string.coupons_detail_alphanumericcode_nocode));
    }

    private void showCouponCode(Coupon currentCoupon) {
        String code = currentCoupon.getCouponCode();
        int status = currentCoupon.getCouponStatus();

        // The code line is shown only when usage, alphanumeric partner and status all match, and
        // hidden otherwise. With a match but a blank code the waiting text appears, as on the
        // first render before the code request returns.
        if (currentCoupon.getCouponUsage() == 2
                && currentCoupon.isPartnerWithAlphanumericCode()
                && status == 2) {
            couponCodeView.setVisibility(View.VISIBLE);

            if (!StringUtils.isBlank(code)) {
                couponCodeView.setText(getString(R.string.coupons_detail_alphanumericcode_show, code));
            } else {
                couponCodeView.setText(getString(R.string.coupons_detail_alphanumericcode_wait));
            }
        } else {
            couponCodeView.setVisibility(View.GONE);
        }
    }

    private void showValidityDates(Coupon currentCoupon) {
        // Format the dates in order to display them in the correct way
        String validUntil = converterUtil.getDetailValidityText(getContext(), currentCoupon);
        // Views are only made visible here and never hidden again, so a blank text leaves whatever
        // an earlier render showed.
        if (!StringUtils.isBlank(validUntil)) {
            validUntilView.setText(validUntil);
            validUntilView.setVisibility(View.VISIBLE);
        }

        String activatedAt = converterUtil.getActivatedOnText(getContext(), currentCoupon);
        if (!StringUtils.isBlank(activatedAt)) {
            activatedAtView.setText(activatedAt);
            activatedAtView.setVisibility(View.VISIBLE);
        }
    }

    private void showTreatment(Coupon currentCoupon) {
        SpannableStringBuilder headline = new SpannableStringBuilder();
        // Uses text data entry 7 through the same section builder, so the treatment appears with
        // its headline only when that entry is non-blank.
        appendSection(currentCoupon, headline, R.string.coupons_detail_treatment_headline, 7);

        if (headline.length() != 0) {
            extraInfoView.setText(headline);
            extraInfoView.setVisibility(View.VISIBLE);
        }
    }

    private void showLink(Coupon currentCoupon) {
        String linkUrl = currentCoupon.getLandingpageUrl();
        if (!StringUtils.isBlank(linkUrl)) {
            linkButton.setTag(R.id.link_url, linkUrl);
            linkContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showSubheadlines(Coupon currentCoupon) {
        SpannableStringBuilder sections = new SpannableStringBuilder();

        // Sections are appended in this fixed order and blank entries are skipped. The subheadline
        // numbers do not follow the text data indices.
        appendSection(currentCoupon, sections, R.string.coupons_detail_subheadline_1, 1);
        appendSection(currentCoupon, sections, R.string.coupons_detail_subheadline_2, 15);
        appendSection(currentCoupon, sections, R.string.coupons_detail_subheadline_3, 8);
        appendSection(currentCoupon, sections, R.string.coupons_detail_subheadline_4, 9);
        appendSection(currentCoupon, sections, R.string.coupons_detail_subheadline_5, 10);
        appendSection(currentCoupon, sections, R.string.coupons_detail_subheadline_6, 11);
        appendSection(currentCoupon, sections, R.string.coupons_detail_subheadline_7, 12);

        if (sections.length() != 0) {
            termsView.setText(sections);
            termsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends one subheadline and body pair to the builder when the text data entry at
     * textDataIndex is non-blank; a blank entry adds nothing, separator included.
     */
    private void appendSection(Coupon currentCoupon, SpannableStringBuilder sections, @StringRes int subheadlineId, int textDataIndex) {
        String text = currentCoupon.getTextData().get(textDataIndex);

        if (!StringUtils.isBlank(text)) {
            // Add newlines if this isn't the first section.
            if (sections.length() > 0) {
                // Example: if the earlier section ends at length 26, the separator makes the
                // length 28, and the next subheadline's span starts at 28.
                sections.append("\n\n");
            }

            String subheadline = getContext().getString(subheadlineId);

            // Offsets are taken right before each append. For an empty builder, a 5-character
            // subheadline gets the span [0,5), the newline makes the length 6, and a 20-character
            // body gets [6,26).
            int start = sections.length();
            sections.append(subheadline);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended right after
            // it, such as the newline and the body.
            sections.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.text_blue, getContext().getTheme())), start, start + subheadline.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sections.append("\n");

            start = sections.length();
            sections.append(text);
            sections.setSpan(new TypefaceSpan("sans-serif"), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The body is drawn in sans-serif at 70% of the view's text size; the subheadline
            // keeps the full size in text_blue.
            sections.setSpan(new RelativeSizeSpan(0.7f), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void showCouponId(Coupon currentCoupon) {
        couponIdView.setText(currentCoupon.getCouponID());
    }

    private void showProgress(boolean show) {
        // The dialog itself is shown or hidden by whoever handles these events.
        EventBus.getDefault().post(show ? new ShowProgressDialogEvent(false) : new HideProgressDialogEvent());
    }

    /**
     * Posted by activateCoupon's error handler. It shows the force dialog on the activity's
     * fragment manager, but only while this fragment is visible.
     */
    public void onEvent(ForceCouponActivationEvent event) {
        if (!isVisible()) {
            return;
        }

        ForceCouponActivationDialogFragment.newInstance(event.getCoupon()).show(getActivity().getSupportFragmentManager(), null);
    }

    public void onEvent(ForceCouponActivationButtonClickedEvent event) {
        // Only the positive button, with a coupon attached to the event, triggers the forced
        // retry. The retry uses the loaded coupon field, not the event's coupon.
        if (!isVisible() || event.getButtonId() != Dialog.BUTTON_POSITIVE || event.getCoupon() == null) {
            return;
        }

        activateCoupon(true);
    }

    @StringRes
    @Override
    public int getOmnitureViewId() {
        // Also used as the view id of the activation tracking.
        return R.string.adb_coupons_detail;
    }

    @Override
    protected void trackOmnitureView() {
        // Skips tracking while no coupon is loaded; loadCoupon calls this right after setting
        // coupon.
        if (coupon != null) {
            super.trackOmnitureView();
        }
    }
}
