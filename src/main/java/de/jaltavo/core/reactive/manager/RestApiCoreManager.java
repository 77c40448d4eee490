/*
 * Wraps RestApiCore calls in RxJava chains for content subscriptions, member updates, branches,
 * card replacement and service records. Every chain applies Transformers.withErrorHandling and
 * Transformers.singleTransformer. Most also post ShowProgressDialogEvent on subscribe and
 * HideProgressDialogEvent when the chain ends; getBranches, getCouponBranches and
 * sendServiceRecord post no progress events. Methods returning Single leave subscribing to the
 * caller. Methods taking an observer attach an ErrorCommand via doOnError, subscribe the observer
 * and add the Disposable to getDisposables().
 */
package de.jaltavo.core.reactive.manager;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.ui.BaseRepository;
import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateMemberRequest;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetContentSubscriptionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateContentSubscriptionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.BranchContextType;
import de.jaltavo.core.common.internal.data.network.api.model.types.EmailAddressType;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberAddressValidation;
import de.jaltavo.core.common.internal.data.network.api.model.types.MemberContactType;
import de.jaltavo.core.common.internal.data.network.api.model.types.PartnerContextType;
import de.jaltavo.core.common.internal.data.network.enums.ValidationConstants;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.model.responses.GetBranchResponse;
import de.jaltavo.core.data.network.api.model.responses.GetBranchesResponse;
import de.jaltavo.core.data.network.api.model.responses.GetCouponBranchesResponse;
import de.jaltavo.core.data.network.api.model.responses.GetEntitlementConsentsResponse;
import de.jaltavo.core.data.network.api.model.responses.ReplaceCardResponse;
import de.jaltavo.core.data.network.api.model.types.ReplacementReasonType;
import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.data.permission.PbPermissionConverter;
import de.jaltavo.core.data.permission.PbPermissionType;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.ui.model.FormDataHolder;
import de.jaltavo.core.ui.progressdialog.HideProgressDialogEvent;
import de.jaltavo.core.ui.progressdialog.ShowProgressDialogEvent;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Response;

/**
 * This is the manager to handle calls related to general functionalities
 */
public class RestApiCoreManager extends BaseRepository {

    /**
     * Page resource for tracking; it stays 0 until setMessageRes is called, and ErrorCommands
     * created while it is 0 log an error instead of tracking.
     */
    @StringRes
    protected int messageRes;

    protected RestApiCore api;
    private Provider<ErrorCommand> errorCommandProvider;
    /**
     * Shared by every FormDataHolder built here.
     */
    private Gson gson;

    protected Context context;

    public RestApiCoreManager(RestApiCore api, Provider<ErrorCommand>  errorCommandProvider, Gson gson, @ForApplication Context context) {
        this.api = api;
        this.errorCommandProvider = errorCommandProvider;
        this.gson = gson;
        this.context = context;
    }

    /**
     * Asks the provider for an ErrorCommand on every call and stamps it with the current
     * messageRes, so setMessageRes must run before a chain is built for its errors to be tracked
     * under that page.
     */
    protected ErrorCommand getErrorCommand() {
        return errorCommandProvider.get().setTrackingPageRes(messageRes);
    }

    protected Context getContext() {
        return context;
    }

    public void setMessageRes(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    /**
     * Retrieves the content subscriptions and notifies the caller with a {@link DisposableSingleObserver}
     * @param accessToken to be used with the rest call
     * @param observer receives the {@link FormDataHolder} with the content subscriptions
     */
    public void subscribeContentSubscriptions(String accessToken, DisposableSingleObserver<FormDataHolder<GetContentSubscriptionsResponse>> observer) {
        // doOnError hands the error to the ErrorCommand before the observer's onError runs.
        Disposable disposable = getContentSubscriptions(accessToken).doOnError(getErrorCommand()).subscribeWith(observer);
        getDisposables().add(disposable);
    }

    public Single<FormDataHolder<GetContentSubscriptionsResponse>> getContentSubscriptions(String accessToken){

        // Progress is shown on subscribe and hidden in doFinally, which runs on success, error or
        // disposal, so the dialog is not left open whichever way the request ends.
        return api
                .getContentSubscriptions(accessToken)
                .compose(Transformers.withErrorHandling(context))
                .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                .compose(Transformers.singleTransformer())
                .doFinally(() -> EventBus.getDefault().post(new HideProgressDialogEvent()))
                .flatMap(this::toContentSubscriptionsHolder);

    }

    /**
     * Wraps the value of response.body() as current data in a FormDataHolder typed with the response
     * class and gson.
     */
    private Single<FormDataHolder<GetContentSubscriptionsResponse>> toContentSubscriptionsHolder(Response<GetContentSubscriptionsResponse> response) {
        // Wraps the holder in an already-completed Single so this method fits the flatMap in
        // getContentSubscriptions.
        FormDataHolder<GetContentSubscriptionsResponse> h = new FormDataHolder<>(GetContentSubscriptionsResponse.class, gson);
        h.setCurrentData(response.body());
        return Single.just(h);
    }

    /**
     * Only the map's values are converted. When they yield no content subscriptions, nothing is
     * sent, no disposable is added and the observer receives no callback.
     */
    public void updatePermissions(String accessToken, Map<PbPermissionType, PbPermission> pbPermissions, DisposableCompletableObserver observer) {
        List<ContentSubscriptionType> contentSubscriptions = PbPermissionConverter.toContentSubscriptions(pbPermissions.values());
        if (!contentSubscriptions.isEmpty()) {
            Disposable disposable = updateContentSubscriptions(accessToken, contentSubscriptions)
                    .doOnError(getErrorCommand())
                    .toCompletable()
                    .subscribeWith(observer);
            getDisposables().add(disposable);
        }
    }

    public void sendServiceRecord(String accessToken, int serviceType, int serviceCode, String message, DisposableCompletableObserver observer) {
        // This call posts no progress events; the response is reduced to completion or error for
        // the observer after ErrorCommand sees any failure.
        Disposable disposable = api
                .recordServiceRequest(accessToken, serviceType, serviceCode, message)
                .compose(Transformers.withErrorHandling(context))
                .compose(Transformers.singleTransformer())
                .doOnError(getErrorCommand())
                .toCompletable()
                .subscribeWith(observer);
        getDisposables().add(disposable);
    }

    public Single<Response<UpdateContentSubscriptionsResponse>>  updateContentSubscriptions(String accessToken, List<ContentSubscriptionType> contentSubscriptions){

         // Returns the chain without subscribing, so the caller decides when the request and its
         // progress events happen, as NewsletterPermissionManager does when it merges this with
         // updateMember.
         return api
                .updateContentSubscriptions(accessToken, contentSubscriptions)
                .compose(Transformers.withErrorHandling(context))
                .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                .compose(Transformers.singleTransformer())
                .doFinally(() -> EventBus.getDefault().post(new HideProgressDialogEvent()));

    }

    private Single<FormDataHolder<GetEntitlementConsentsResponse>> buildEntitlementConsentsHolder(Response<GetEntitlementConsentsResponse> response) {
        FormDataHolder<GetEntitlementConsentsResponse> h = new FormDataHolder<>(GetEntitlementConsentsResponse.class, gson);
        h.setCurrentData(response.body());
        return Single.just(h);
    }

    public Single<Response<UpdateMemberResponse>> updateMember(String accessToken, UpdateMemberRequest requestBody) {

        // Uses the same progress handling as updateContentSubscriptions; the caller subscribes.
        return api
                .updateMember(accessToken, requestBody)
                .compose(Transformers.withErrorHandling(context))
                .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                .compose(Transformers.singleTransformer())
                .doFinally(() -> EventBus.getDefault().post(new HideProgressDialogEvent()));
    }

    @NonNull
    protected UpdateMemberRequest buildMemberUpdateRequest(String addressValidation) {
        UpdateMemberRequest updateMemberRequest = new UpdateMemberRequest();
        updateMemberRequest.contactInfo = new MemberContactType();
        updateMemberRequest.contactInfo.emailAddress = new EmailAddressType();
        updateMemberRequest.contactInfo.emailAddress.address = addressValidation;
        updateMemberRequest.addressValidation = new MemberAddressValidation();
        updateMemberRequest.addressValidation.postalAddressValidation = ValidationConstants.OFF.getValue();
        return updateMemberRequest;
    }

    public Single<Response<GetBranchResponse>> getBranch(BranchContextType branchContext) {

        // Progress events bracket this lookup, unlike getBranches and getCouponBranches below.
        return api
                .getBranch(branchContext)
                .compose(Transformers.withErrorHandling(context))
                .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                .compose(Transformers.singleTransformer())
                .doFinally(() -> EventBus.getDefault().post(new HideProgressDialogEvent()));
    }

    public Single<Response<GetBranchesResponse>> getBranches(@NonNull String accessToken,
                                                             @NonNull Location location,
                                                             @Nullable List<PartnerContextType> partnerFilter,
                                                             @Nullable Integer offset,
                                                             @Nullable BigDecimal radius) {
        // No progress dialog is posted, so these list loads run silently; the nullable filter,
        // offset and radius are passed to the API unchanged.
        return api.getBranches(accessToken, location, partnerFilter, offset, radius)
                .compose(Transformers.withErrorHandling(context))
                .compose(Transformers.singleTransformer());
    }

    public Single<Response<GetCouponBranchesResponse>> getCouponBranches(@NonNull String accessToken,
                                                                         @NonNull Location location,
                                                                         int page,
                                                                         int perPage) {
        // page and perPage are forwarded without checks; like getBranches, this call posts no
        // progress events.
        return api.getCouponBranches(accessToken, location, page, perPage)
                .compose(Transformers.withErrorHandling(context))
                .compose(Transformers.singleTransformer());
    }

    public Single<Response<ReplaceCardResponse>> replaceCard(@NonNull String accessToken, @NonNull String cardNumber, @NonNull ReplacementReasonType replacementReason) {
        // Card replacement shows the progress dialog on subscribe and hides it whenever the Single
        // ends, whether by success, error or disposal.
        return api.replaceCard(accessToken, cardNumber, replacementReason)
                .compose(Transformers.withErrorHandling(context))
                .doOnSubscribe(disposable -> EventBus.getDefault().post(new ShowProgressDialogEvent(false)))
                .compose(Transformers.singleTransformer())
                .doFinally(() -> EventBus.getDefault().post(new HideProgressDialogEvent()));
    }
}
