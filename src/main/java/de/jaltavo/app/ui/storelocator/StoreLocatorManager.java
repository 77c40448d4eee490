/*
 * Loads branches from the REST API and turns each into a StoreItem carrying a partner icon. Each
 * load method takes the request Single from the base manager, routes errors to the shared error
 * command and moves to the io scheduler. It then maps the response body into items, applies the
 * common transformer and subscribes the caller's observer. The subscription is kept in the base
 * disposables, so dispose() on the manager cancels it. The mapping runs on io because
 * createStoreItem blocks while Glide fetches each icon, and callers learn results only through the
 * observer they pass in.
 */
package de.jaltavo.app.ui.storelocator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.util.GlideApp;
import de.jaltavo.core.common.internal.data.network.api.model.types.BranchContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.WGS84PositionType;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.network.api.model.responses.GetBranchResponse;
import de.jaltavo.core.data.network.api.model.responses.GetBranchesResponse;
import de.jaltavo.core.data.network.api.model.responses.GetCouponBranchesResponse;
import de.jaltavo.core.data.network.api.model.types.BranchDetailsType;
import de.jaltavo.core.data.network.api.model.types.BranchInfoType;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

public class StoreLocatorManager extends RestApiCoreManager {
    private final UrlBuilder urlBuilder;
    private final int markerImageSize;

    @Inject
    public StoreLocatorManager(RestApiCore restApiCore, Provider<ErrorCommand> errorCommand, Gson gson, @ForApplication Context context, UrlBuilder urlBuilder) {
        super(restApiCore, errorCommand, gson, context);
        this.urlBuilder = urlBuilder;
        // Converts the dimension resource to pixels once, for the given context's display density.
        markerImageSize = context.getResources().getDimensionPixelSize(R.dimen.store_marker_image);
    }


    public void loadStore(BranchContextType branchContextType, DisposableSingleObserver<StoreItem> observer) {
        // Adding the subscription to the shared disposables lets a view model's onDestroy cancel
        // it through dispose().
        getDisposables().add(getBranch(branchContextType)
                .doOnError(getErrorCommand())
                .observeOn(Schedulers.io())
                .flatMap((Function<Response<GetBranchResponse>, SingleSource<StoreItem>>) response -> {
                    // A null body throws inside flatMap, and the exception is delivered to the
                    // observer's onError.
                    GetBranchResponse branch = response.body();
                    return Single.just(createStoreItem(branch.branchInfo, branch.branchPosition));
                })
                .compose(Transformers.singleTransformer())
                .subscribeWith(observer));
    }


    public void loadBranches(@NonNull String partnerFilter, @NonNull Location searchLocation, @Nullable List<PartnerContextType> paybackPartnerContextTypes, @Nullable Integer maxResults, @Nullable BigDecimal radius, DisposableSingleObserver<List<StoreItem>> observer) {
        getDisposables().add(getBranches(partnerFilter, searchLocation, paybackPartnerContextTypes, maxResults, radius)
                .doOnError(getErrorCommand())
                .observeOn(Schedulers.io())
                .flatMap((Function<Response<GetBranchesResponse>, SingleSource<List<StoreItem>>>) response -> {
                    List<GetBranchesResponse.BranchList> branchListItem = response.body().branchList;
                    // The list is pre-sized and filled in response order; each entry blocks for
                    // its icon, so the time taken grows with the number of branches.
                    List<StoreItem> results = new ArrayList<>(branchListItem.size());
                    for (GetBranchesResponse.BranchList listItem : branchListItem) {
                        results.add(createStoreItem(listItem.branchInfo, listItem.branchPosition));
                    }
                    return Single.just(results);
                })
                .compose(Transformers.singleTransformer())
                .subscribeWith(observer));
    }

    public void loadCouponBranches(@NonNull String search, @NonNull Location location, DisposableSingleObserver<List<StoreItem>> observer) {
        getDisposables().add(getCouponBranches(search, location, 0, 0)
                .doOnError(getErrorCommand())
                .observeOn(Schedulers.io())
                .flatMap((Function<Response<GetCouponBranchesResponse>, SingleSource<List<StoreItem>>>) response -> {
                    List<BranchDetailsType> branchListItem = response.body().branchListItem;
                    List<StoreItem> results = new ArrayList<>(branchListItem.size());
                    for (BranchDetailsType listItem : branchListItem) {
                        // Coupon branches come as BranchDetailsType, so a BranchInfoType is built
                        // holding only the name as branch context and the postal address; all its
                        // other fields stay at their defaults.
                        BranchInfoType branchInfoType = new BranchInfoType();
                        branchInfoType.branchContext = listItem.name;
                        branchInfoType.branchPostalAddress = listItem.postalAddress;
                        results.add(createStoreItem(branchInfoType, listItem.position));
                    }
                    return Single.just(results);
                })
                .compose(Transformers.singleTransformer())
                .subscribeWith(observer));
    }

    /**
     * Builds the item, then blocks the current thread on Glide's submit().get() for the partner
     * image named by branchInfo.branchContext.partnerShortName, so it must not run on the main
     * thread, and branchInfo and its branch context must be non-null. DiskCacheStrategy.DATA keeps
     * the downloaded source data on disk.
     */
    @NonNull
    private StoreItem createStoreItem(BranchInfoType branchInfo, WGS84PositionType branchPosition) throws InterruptedException, ExecutionException {
        final StoreItem item = new StoreItem(branchInfo, branchPosition);
        String partnerImageUrl = urlBuilder.getPartnerImageUrl(branchInfo.branchContext.partnerShortName);
        Drawable icon;
        try {
            icon = GlideApp.with(getContext())
                    .load(partnerImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .submit()
                    .get();
        } catch (Exception e) {
            // Any failure of the partner image falls back to the bundled placeholder; if that load
            // also fails, its exception leaves the method and reaches the observer's onError.
            icon = GlideApp.with(getContext()).load(R.drawable.map_noimage_placeholder)
                    .dontAnimate()
                    .submit()
                    .get();
        }
        item.setIcon(icon);
        return item;
    }
}
