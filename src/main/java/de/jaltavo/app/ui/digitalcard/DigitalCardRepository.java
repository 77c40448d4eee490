/*
 * Supplies the digital card screen with two asynchronous results on top of
 * AbstractDigitalCardRepository: the wallet deeplink from the current user's loyalty object, and a
 * Code 128 bitmap of a barcode alias. Both calls take observers built by the caller and add the
 * resulting subscriptions to the inherited getDisposables(), so their lifetime follows the
 * repository's. The deeplink path runs in this order: read the user, check connectivity, fetch,
 * map the body, then deliver on the observe scheduler. A missing user triggers logout instead of
 * signalling the observer.
 */
package de.jaltavo.app.ui.digitalcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.upol.loyalty.LoyaltyCardManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.qrcode.zxing.Code128CodeGenerator;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;
import javax.inject.Provider;

public class DigitalCardRepository extends AbstractDigitalCardRepository {

    /**
     * Source of the loyalty object whose body carries the wallet deeplink.
     */
    private final LoyaltyCardManager loyaltyCardManager;
    private Code128CodeGenerator barcodeGenerator;

    @Inject
    public DigitalCardRepository(
            RestApiCore core,
            Provider<ErrorCommand> errorCommand,
            Gson gson,
            @ForApplication Context context,
            TransactionOverviewManager transactionOverviewManager,
            UserManager userManager,
            Code128CodeGenerator codeGenerator,
            NetworkUtils networkUtils,
            PaybackConfig config,
            SharedPrefManager sharedPrefManager,
            LogoutSubject logoutSubject,
            LoyaltyCardManager loyaltyCardManager,
            SnackbarEventManager snackbarEventManager,
            TransformersInjectable transformers) {
        super(core, errorCommand, gson, context, transactionOverviewManager, userManager, networkUtils, config, sharedPrefManager, logoutSubject, snackbarEventManager, transformers);
        this.barcodeGenerator = codeGenerator;
        this.loyaltyCardManager = loyaltyCardManager;
    }

    /**
     * The intersection bound lets subscribeWith return the observer as a Disposable that can go
     * into getDisposables(). Offline, the observer gets an error carrying DigitalCardException
     * code 2, which the view model also treats as the offline case. Online, a blank deeplink
     * arrives as a success with an empty string, not as an error.
     */
    public <T extends SingleObserver<String> & Disposable> void fetchAndroidPayDeeplink(T observer) {
        try {
            // The user is read before the offline check, so a missing user leads to logout even
            // without a network.
            final User user = userManager.getUser();
            if (networkUtils.isOffline()) {
                // This error subscription is not added to the disposables; it is delivered at once
                // on subscription.
                Single
                        .<String>error(new DigitalCardException(2))
                        .subscribeWith(observer);
            } else {
                getDisposables().add(loyaltyCardManager.fetchLoyaltyObject(user.getCardNumber(), user.getToken())
                                .compose(transformers.singleTransformer())
                                .flatMap(response -> {
                                    // Any blank deeplink is normalised to an empty string, so the
                                    // observer only has to test for blank, never for null.
                                    if (StringUtils.isBlank(response.body().getAddToAndroidPayDeeplink())) {
                                        return Single.just("");
                                    }
                                    return Single.just(response.body().getAddToAndroidPayDeeplink());
                                })
                                .observeOn(getObserveScheduler())
                                .subscribeWith(observer)
                );
            }

        } catch (UserMissingException ignored) {
            // On this path the observer receives no callback at all.
            logout();
        }
    }

    /**
     * Width and height are read from dimension resources as pixel sizes for the current screen
     * density.
     */
    public void loadBarcodeBitmap(String alias, DisposableSingleObserver<Bitmap> onBarcodeLoadedObserver) {
        int barcodeWidth = context.getResources().getDimensionPixelSize(R.dimen.digitalcard_barcode_width);
        int barcodeHeight = context.getResources().getDimensionPixelSize(R.dimen.digitalcard_barcode_height);
        // The alias is encoded with a fixed leading character prepended, so the encoded content is
        // one character longer than the alias. Unlike the deeplink call there is no observeOn
        // here, so the delivery thread depends only on singleTransformer.
        getDisposables().add(barcodeGenerator.generateBarcodeBitmap("\u00f1" + alias, barcodeWidth, barcodeHeight, ErrorCorrectionLevel.H, BarcodeFormat.CODE_128, ContextCompat.getColor(context, R.color.black))
                .compose(transformers.singleTransformer())
                .subscribeWith(onBarcodeLoadedObserver));
    }
}
