/*
 * Sends the user's consent choices for one partner to the server. updateConsents always builds an
 * "INTEGRATION_OIMIKI" entry with status 1 for the given partner; when thirdparty is true it adds
 * an "INTEGRATION_MARKETING" entry ahead of it. It then calls the API with the current user's
 * token and subscribes the caller's observer. The subscription is added to the base manager's
 * disposables. When there is no user, no request is made and logout is triggered instead.
 */
package de.jaltavo.app.mobileintegration;

import android.content.Context;

import com.google.gson.Gson;

import de.jaltavo.core.common.internal.data.network.api.model.responses.UpdateEntitlementConsentsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

public class EntitlementRepository extends RestApiCoreManager {

    private final UserManager userManager;
    private final TransformersInjectable transformers;
    /**
     * This field is injected after construction, so it is null inside the constructor.
     * updateConsents uses it only when there is no user.
     */
    @Inject
    LogoutSubject logoutSubject;

    @Inject
    public EntitlementRepository(final RestApiCore api,
                                 Provider<ErrorCommand> errorCommand,
                                 Gson gson,
                                 @ForApplication Context mContext,
                                 final UserManager userManager,
                                 final TransformersInjectable transformers) {
        super(api, errorCommand, gson, mContext);
        this.context = mContext;
        this.userManager = userManager;
        this.transformers = transformers;
    }

    /**
     * T must be both a SingleObserver and a Disposable, so subscribeWith returns that same
     * observer and it can be added to the disposables container. For example, thirdparty true
     * sends [MARKETING, OIMIKI] and false sends [OIMIKI]. Every entry carries status 1 and the
     * given partnerShortName, which may be null.
     */
    public <T extends SingleObserver<Response<UpdateEntitlementConsentsResponse>> & Disposable> void updateConsents(T observer, boolean thirdparty, String partnerShortName) {
        List<EntitlementConsentType> entitlements = new ArrayList<>();

        EntitlementConsentType mainEntitlement = new EntitlementConsentType();
        mainEntitlement.entitlementShortName = "INTEGRATION_OIMIKI";
        mainEntitlement.entitlementConsentStatus = 1;
        mainEntitlement.partnerShortName = partnerShortName;


        if (thirdparty) {
            EntitlementConsentType thirdPartyEntitlement = new EntitlementConsentType();
            thirdPartyEntitlement.entitlementShortName = "INTEGRATION_MARKETING";
            thirdPartyEntitlement.entitlementConsentStatus = 1;
            thirdPartyEntitlement.partnerShortName = partnerShortName;
            entitlements.add(thirdPartyEntitlement);
        }

        entitlements.add(mainEntitlement);

        try {
            // If getUser throws UserMissingException, the request is never built and the observer
            // is never subscribed. Its onSuccess and onError then never run, so any loading flag
            // set by the caller stays on.
            String pToken = userManager.getUser().getToken();

            // Both transformers run before doOnError, so the error command sees errors after the
            // error-handling transformer has processed them. The observer receives the outcome
            // last.
            getDisposables().add(api.updateEntitlementConsents(pToken, entitlements)
                    .compose(transformers.singleTransformer())
                    .compose(transformers.withErrorHandling())
                    .doOnError(getErrorCommand())
                    .subscribeWith(observer));
        } catch (UserMissingException e) {
            logoutSubject.logout();
        }
    }
}
