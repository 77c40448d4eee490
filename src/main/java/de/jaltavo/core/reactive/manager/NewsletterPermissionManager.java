/*
 * Reads and writes the marketing-email permission and the member's email address through the calls
 * inherited from RestApiCoreManager. Each public method builds a chain and routes errors through a
 * newly requested ErrorCommand as a side effect. It then subscribes the caller's observer and
 * keeps the subscription in the inherited disposables, so the caller receives the outcome.
 */
package de.jaltavo.core.reactive.manager;

import android.content.Context;

import com.google.gson.Gson;

import de.jaltavo.core.common.internal.data.network.api.model.requests.UpdateMemberRequest;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetContentSubscriptionsResponse;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.data.permission.PbPermissionConverter;
import de.jaltavo.core.data.permission.PbPermissionType;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class NewsletterPermissionManager extends RestApiCoreManager {

    @Inject
    public NewsletterPermissionManager(RestApiCore api, Provider<ErrorCommand>  errorCommandProvider, Gson gson, @ForApplication Context context) {
        super(api, errorCommandProvider, gson, context);
    }

    public void checkMarketingPermission(String accessToken, DisposableSingleObserver<Boolean> observer){
        // The fetched subscriptions map to true only when the marketing-email permission has
        // status 1; fetch errors reach the observer after ErrorCommand has handled them.
        getDisposables().add(getContentSubscriptions(accessToken)
                .flatMap(contentSubscriptionsForm -> Single.just(
                        isMarketingEmailEnabled(contentSubscriptionsForm.getCurrentData())))
                .doOnError(getErrorCommand()).subscribeWith(observer));
    }

    private boolean isMarketingEmailEnabled(GetContentSubscriptionsResponse contentSubscriptionsData){
        PbPermission pbPermission = PbPermissionConverter.fromContentSubscriptions(contentSubscriptionsData, PbPermissionType.MARKETING_PERMISSION_EMAIL);
        return pbPermission.getSubscriptionStatus() == 1;
    }

    /**
     * Always sends a single marketing-email entry with status 1, so this can only grant the
     * permission; toCompletable discards the response body.
     */
    public void setMarketingPermission(String accessToken, DisposableCompletableObserver observer){
        List<ContentSubscriptionType> marketingPermissions = buildMarketingSubscriptions();
        getDisposables().add(updateContentSubscriptions(accessToken, marketingPermissions).doOnError(getErrorCommand()).toCompletable().subscribeWith(observer));
    }

    private List<ContentSubscriptionType> buildMarketingSubscriptions() {
        Set<PbPermission> contentSubscriptions = Collections.singleton(new PbPermission(PbPermissionType.MARKETING_PERMISSION_EMAIL, 1));
        return PbPermissionConverter.toContentSubscriptions(contentSubscriptions);
    }

    public void updateMemberEmail(String accessToken, String emailAdress, DisposableCompletableObserver observer){

        UpdateMemberRequest updateMemberRequest = buildMemberUpdateRequest(emailAdress);
        // Both updates run at the same time, and the observer completes only when both finish; the
        // first failure from either ends the merged Completable with an error.
        getDisposables().add(Completable.mergeArray(updateMember(accessToken, updateMemberRequest).toCompletable(),
                updateContentSubscriptions(accessToken, buildMarketingSubscriptions()).toCompletable())
                .doOnError(getErrorCommand())
                .subscribeWith(observer));
    }


}
