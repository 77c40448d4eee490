/*
 * Drives the digital card screen. On creation it shows the spaced card number, then either
 * switches straight to card activation, when a saved alias exists and the barcode has expired, or
 * asks the repository for the barcode. A successful barcode starts the bitmap, the wallet deeplink
 * and two point counts. Failures are mapped by DigitalCardException code onto a message, a wallet
 * mode and a page. All results are written into the DigitalCardViewModelObservable the layout
 * binds to, and tracking calls record which page was reached. activateCard sends the typed input
 * and, on success, reuses the same barcode and deeplink steps.
 */
package de.jaltavo.app.ui.digitalcard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.model.types.GeneratedAliasType;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarType;
import de.jaltavo.core.util.networking.NetworkUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import timber.log.Timber;

public class DigitalCardViewModel extends BaseViewModel<DigitalCardViewModelObservable> implements TrackingContext {

    /**
     * Source of all card data; it also holds the subscriptions ended in onDestroy.
     */
    private DigitalCardRepository repository;
    private final NetworkUtils networkUtils;
    private SnackbarEventManager snackbarEventManager;

    private TrackerDelegate trackerDelegate;

    @Inject
    DigitalCardViewModel(
            DigitalCardRepository repository,
            NetworkUtils networkUtils,
            SnackbarEventManager snackbarEventManager,
            TrackerDelegate trackerDelegate) {
        this.repository = repository;
        this.networkUtils = networkUtils;
        this.snackbarEventManager = snackbarEventManager;
        this.trackerDelegate = trackerDelegate;
    }


    public DigitalCardViewModelObservable getDigitalCardObservable() {
        return getObservable();
    }

    @Override
    public int getOmnitureViewId() {
        return 0;
    }


    public void onAddToWalletClicked() {
        getObservable().setPageIndex(1);
        trackerDelegate.omnitureAction(R.string.adb_add_to_android_pay_wallet_action)
                .setViewId(R.string.adb_digital_card_collect)
                .track();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts as soon as the view model is created; the saved state is not consulted.
        loadDigitalCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The deeplink and bitmap subscriptions sit in the repository's disposables, so disposing
        // the repository here ties them to this view model's lifetime.
        repository.dispose();
    }

    protected void trackEvent(int page) {
        trackerDelegate.omniturePage(page)
                .track();
    }

    public void loadDigitalCard() {
        // Loading is switched off again on every branch below: directly in the expired case, and
        // as the first step of each barcode callback.
        setLoading(true);

        // The spaced card number shows at once; the expired branch below overwrites it with the
        // raw saved alias.
        getObservable().setCardNumber(spaceCardNumber(repository.getCardNumber()));

        // Both checks must hold. An alias without expiry, or an expiry without an alias, takes the
        // barcode path.
        if (repository.hasSavedAlias() && repository.isBarcodeExpired()) {
            setLoading(false);
            trackEvent(R.string.adb_digital_card_activate_card);
            getObservable().setBarcodeState(0);
            getObservable().setWalletMode(1);
            getObservable().setPageIndex(2);
            getObservable().setBarcodeVisibility(View.GONE);
            // Unlike every other card number written here, this alias is not passed through
            // spaceCardNumber.
            getObservable().setCardNumber(repository.getSavedAliasType().alias);
        } else {
            repository.loadBarcode(new DisposableSingleObserver<String>() {
                @Override
                public void onError(Throwable e) {
                    setLoading(false);
                    // Only DigitalCardException carries a code to branch on. Any other error gets
                    // the wallet failure message.
                    if (e instanceof DigitalCardException) {
                        DigitalCardException e1 = (DigitalCardException) e;
                        handleCardError(e1);
                    } else {
                        trackEvent(R.string.adb_digital_card_collect);
                        getObservable().setBarcodeState(1);
                        getObservable().setMessageResId(R.string.collect_only_wallet_failure);
                    }
                }

                @Override
                public void onSuccess(String barcode) {
                    setLoading(false);
                    trackEvent(R.string.adb_digital_card_collect);
                    // The bitmap, deeplink and point loads start one after another without waiting
                    // for each other, so their results may arrive in any order; each writes a
                    // different property.
                    showBarcode(barcode);
                    loadWalletToken();
                    // Errors are only logged and an empty result leaves the previous value, so a
                    // failed count never hides the barcode that is already shown.
                    repository.loadAvailablePoints(new DisposableMaybeObserver<Integer>() {
                        @Override
                        public void onSuccess(Integer cardStatus) {
                            getObservable().setCardStatus(cardStatus);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.i(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    repository.loadBlockedPoints(new DisposableMaybeObserver<Integer>() {
                        @Override
                        public void onSuccess(Integer blockedPoints) {
                            getObservable().setBlockedPoints(blockedPoints);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.i(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            });
        }
    }

    private void setLoading(boolean loading) {
        getObservable().setLoading(loading);
    }

    /**
     * The caller has already turned loading off. An unknown code matches no case and leaves the
     * screen unchanged, without a message or tracking.
     */
    private void handleCardError(DigitalCardException e) {
        switch (e.getCode()) {
            case 0:
                // Code 0 looks up a saved alias. If one exists, the screen switches to activation
                // mode showing the spaced alias. If the lookup fails, the screen stays in input
                // mode with the card-unavailable message.
                repository.loadSavedAliasType(new DisposableSingleObserver<GeneratedAliasType>() {
                    @Override
                    public void onError(Throwable e) {
                        trackEvent(R.string.adb_digital_card_collect);
                        getObservable().setWalletMode(0);
                        getObservable().setPageIndex(2);
                        getObservable().setBarcodeState(1);
                        getObservable().setMessageResId(R.string.collect_only_card_unavailable);
                    }

                    @Override
                    public void onSuccess(GeneratedAliasType aliasType) {
                        trackEvent(R.string.adb_digital_card_activate_card);
                        getObservable().setCardNumber(spaceCardNumber(aliasType.alias));
                        getObservable().setWalletMode(1);
                        getObservable().setPageIndex(2);
                        getObservable().setBarcodeState(0);
                    }
                });
                break;
            case 1:
                trackEvent(R.string.adb_digital_card_collect);
                getObservable().setBarcodeState(1);
                getObservable().setMessageResId(R.string.collect_only_card_unavailable);
                break;
            case 2:
                trackEvent(R.string.adb_digital_card_collect);
                getObservable().setBarcodeState(1);
                // Code 2 is the same code fetchAndroidPayDeeplink raises when the device is
                // offline.
                getObservable().setMessageResId(R.string.network_error_offline);
                break;
            case 3:
                trackEvent(R.string.adb_digital_card_collect);
                getObservable().setBarcodeState(1);
                getObservable().setMessageResId(R.string.collect_only_wallet_failure);
                break;
        }
    }

    /**
     * The observer only changes barcodeVisibility and the alias, and while walletMode is 1 the
     * observable reports the barcode as GONE anyway. When no user is stored, the repository logs
     * out and neither callback runs.
     */
    private void loadWalletToken() {
        repository.fetchAndroidPayDeeplink(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(@NonNull String deeplink) {
                // Both conditions must hold for VISIBLE. For example, a non-blank deeplink on a
                // device where supportsKitKat() returns false still hides it.
                if (!StringUtils.isBlank(deeplink) && repository.supportsKitKat()) {
                    getObservable().setBarcodeVisibility(View.VISIBLE);
                    getObservable().setAlias(deeplink);
                } else {
                    getObservable().setBarcodeVisibility(View.GONE);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // no jwt → don't show android pay button
                Timber.d(e, "Cannot fetch JWT for Android PAY");
                getObservable().setBarcodeVisibility(View.GONE);
            }
        });
    }

    /**
     * The text, state and message are set synchronously before the bitmap arrives, so the barcode
     * text can appear before the image.
     */
    private void showBarcode(String barcode) {
        getObservable().setWalletLink(wrapBlocksInParentheses(barcode));
        getObservable().setBarcodeState(0);
        // Zero clears any earlier error message.
        getObservable().setMessageResId(0);
        repository.loadBarcodeBitmap(barcode, new DisposableSingleObserver<Bitmap>() {
            @Override
            public void onSuccess(Bitmap barcodeBitmap) {
                getObservable().setBarcodeBitmap(barcodeBitmap);
            }

            @Override
            public void onError(Throwable e) {
                // A failed bitmap is only logged; any earlier bitmap stays bound.
                Timber.i(e);
            }
        });
    }

    private String wrapBlocksInParentheses(String input) {
        // Only the first four characters are wrapped: "12345678" becomes "(1234)5678". Input
        // shorter than four characters has no match and is returned unchanged.
        return !StringUtils.isBlank(input) ? input.replaceFirst("(.{4})", "($1)") : input;
    }

    private String spaceCardNumber(String input) {
        // The first group has six characters and later groups five, each followed by a space; trim
        // removes the last one. "1234567890123456" becomes "123456 78901 23456". "1234567890123"
        // becomes "123456 78901 23", because the last two characters are too few to form a group.
        return !StringUtils.isBlank(input) ? input.replaceAll("(^.{6}|.{5})", "$1 ").trim() : input;
    }

    public void setActivationInProgress(boolean inProgress) {
        // While activating is true, the observable reports activation as disabled, so a second
        // activation cannot be started from the bound view.
        getObservable().setActivating(inProgress);
    }

    public void activateCard() {
        // Offline, no request is made and the activating flag is left untouched.
        if (networkUtils.isOffline()) {
            snackbarEventManager.showOfflineError(false);
        } else {
            setActivationInProgress(true);
            // Sends the typed control number exactly as entered, without removing spaces; the alias
            // released is the one the reorder saved.
            repository.releaseAndLoadBarcode(getObservable().getCardNumberInput().toString(),
                    new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(@NonNull String barcode) {
                            // On success the screen leaves activation mode: walletMode 0 shows the
                            // input, hides the wallet button and stops forcing barcodeVisibility
                            // to GONE.
                            getObservable().setWalletMode(0);
                            getObservable().setPageIndex(2);
                            setActivationInProgress(false);
                            showBarcode(barcode);
                            snackbarEventManager.showSnackbar(SnackbarType.SUCCESS, R.string.activate_card_success, false);
                            loadWalletToken();
                            trackerDelegate.omnitureAction(R.string.adb_activate_card_submit)
                                    .setViewId(R.string.adb_digital_card_activate_card)
                                    .track();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Only the flag is reset; this path shows no message.
                            setActivationInProgress(false);
                        }
                    });
        }
    }
}
