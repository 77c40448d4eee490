/*
 * Drives the online shopping partner detail screen. It reads a partner id from the saved state
 * bundle and asks PartnerDetailRepository for the element. It then pushes the result, or a
 * failure, into the shared OnlineShoppingDetailViewModelObservable that the layout binds to. The
 * same observable also holds the jump-to-shop transaction id and the selected index. The tracking
 * calls read the title resource and partner title from it, so tracking reflects whichever element
 * was set last.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import android.databinding.BaseObservable;
import android.os.Bundle;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.partner.OnlineShoppingElement;
import de.jaltavo.core.data.partner.PartnerDetailRepository;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.adjust.AdjustEventType;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class OnlineShoppingDetailViewModel extends BaseViewModel {


    private OnlineShoppingDetailViewModelObservable observable;
    private PartnerDetailRepository repository;
    private TrackerDelegate tracker;

    /**
     * Hands the base class the same instance that getDetailObservable returns, typed as
     * BaseObservable.
     */
    @Override
    public BaseObservable getObservable() {
        return getDetailObservable();
    }

    @Inject
    public OnlineShoppingDetailViewModel(OnlineShoppingDetailViewModelObservable observable,
                                         PartnerDetailRepository repository,
                                         TrackerDelegate tracker) {
        this.observable = observable;
        this.repository = repository;
        this.tracker = tracker;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading depends on the bundle. With a null savedInstanceState no request is made, so
        // content visibility stays GONE because the element is still null. The id is read under
        // the key onlineshopping_id.
        if (savedInstanceState != null) {
            loadDetail(savedInstanceState.getString("onlineshopping_id"));
        }
    }

    public OnlineShoppingDetailViewModelObservable getDetailObservable() {
        return observable;
    }

    private void loadDetail(String id) {
        // The observer writes straight into the observable. A success with a null element is shown
        // as a failure, and any error sets failed and is logged through Timber without touching
        // the element.
        repository.loadPartnerDetail(id, new DisposableSingleObserver<OnlineShoppingElement>() {
            @Override
            public void onSuccess(OnlineShoppingElement element) {
                showElement(element);
            }

            public void showElement(OnlineShoppingElement element) {
                // A null result makes setFailed(true), so the error view shows and
                // getContentVisibility stays GONE.
                observable.setFailed(element == null);
                observable.setElement(element);
            }

            @Override
            public void onError(Throwable throwable) {
                observable.setFailed(true);
                Timber.e(throwable);
            }
        });
    }

    public void onJumpToShopClicked() {
        // The id is a_ followed by a random UUID. It is stored before tracking because
        // trackJumpToShop reads it back from the observable for the campaign.transactionid
        // parameter.
        String transactionId = "a_" + UUID.randomUUID();
        observable.setTransactionId(transactionId);
        trackJumpToShop();
        observable.setSelectedIndex(1);
    }

    private void trackJumpToShop() {
        // A blank partner title sends only the Adjust JUMP_TO_SHOP event. Otherwise an Omniture
        // action is sent with the screen title resource as view id and with the partner title and
        // transaction id as parameters.
        if (StringUtils.isBlank(observable.getPartnerTitle())) {
            tracker.adjustAction(AdjustEventType.JUMP_TO_SHOP).track();
        } else {
            tracker.omnitureAction(R.string.adb_jumptoshop).setViewId(observable.getTitleRes())
                    .withParams("product.shoppingpartner", observable.getPartnerTitle().toString(),
                        "campaign.transactionid", observable.getTransactionId())
                    .track();
        }
    }

    private void trackScreenView() {
        // Tracks only for a positive resource id. getTitleRes returns the fixed
        // adb_shopping_detail string resource, whatever element is loaded.
        if (observable.getTitleRes() > 0) {
            tracker.omniturePage(observable.getTitleRes()).track();
        }
    }
}
