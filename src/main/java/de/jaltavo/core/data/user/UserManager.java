/*
 * Manages the single locally stored user kept in shared preferences under User.USER_TAG: reading
 * and saving it, merging member details and the pay entitlement from server responses, and giving
 * it a tracking UUID registered with the backend. getUuid creates the UUID on first need and
 * leaves a pending marker in shared preferences until registerTrackingReference succeeds, so later
 * calls retry the sync. onMemberLoaded and checkPayUser are package-private so the consumer and
 * function classes in this package can call them from reactive chains, and UserManager$1 reads
 * sharedPrefManager and context directly.
 */
package de.jaltavo.core.data.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetMemberResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentDisplayType;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.model.responses.GetEntitlementConsentsResponse;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.Transformers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Manager which deals with {@link User}s.
 */
public class UserManager {

    SharedPrefManager sharedPrefManager;
    private RestApiCore restApi;
    private PaybackConfig paybackConfig;
    private LogoutSubject logoutSubject;
    Context context;

    public UserManager(SharedPrefManager sharedPrefManager, RestApiCore restApi, @ForApplication Context context, PaybackConfig paybackConfig, LogoutSubject logoutSubject) {
        this.sharedPrefManager = sharedPrefManager;
        this.restApi = restApi;
        this.paybackConfig = paybackConfig;
        this.context = context;
        this.logoutSubject = logoutSubject;
    }

    /**
     * Gets the locally stored user.
     *
     * @return The user.
     */
    @NonNull
    public User getUser() throws UserMissingException {
        // Two failure cases are told apart: no entry at all, and an entry that reads back as null;
        // both throw UserMissingException.
        if (!sharedPrefManager.contains(User.USER_TAG)) {
            Timber.d("User is missing");
            throw new UserMissingException("User is missing");
        }

        if (sharedPrefManager.get(User.USER_TAG, User.class) == null) {
            Timber.d("User is set but contains null");
            throw new UserMissingException("User is set but contains null");
        }
        return sharedPrefManager.get(User.USER_TAG, User.class);
    }

    /**
     * Gets an user's UUID needed for tracking. If there is no UUID in the shared preferences it is created and saved for this user.
     *
     * @return the user's UUID.
     */
    @NonNull
    public String getUuid() {
        final User user;
        try {
            user = getUser();

            // A missing or blank UUID is replaced by a random one and saved at once, so later
            // calls return the same value.
            if (StringUtils.isBlank(user.getUuid())) {
                final String uuid = UUID.randomUUID().toString();
                user.setUuid(uuid);
                saveUser(user);
                // Mark the new UUID as still to be synced with the backend
                sharedPrefManager.put(context.getString(R.string.UUID_TO_BE_SYNCED_WITH_BACKEND_KEY), (Object) uuid);
            }

            // Checked on every call, not just after creation, so a UUID whose earlier registration
            // failed is retried the next time the UUID is requested.
            if (isUuidPendingSync()) {
                syncTrackingReference(user);
            }

            // The sync runs asynchronously, so this returns before registration finishes.
            return user.getUuid();

        } catch (UserMissingException e) {
            Timber.i(e);
            // Without a stored user there is nothing to track, so an empty string is returned
            // instead of an exception.
            return "";
        }
    }

    private boolean isUuidPendingSync() {
        return sharedPrefManager.contains(context.getString(R.string.UUID_TO_BE_SYNCED_WITH_BACKEND_KEY));
    }

    /**
     * On success the pending marker is removed so no further sync is attempted; on failure it
     * stays and the error is only logged.
     */
    private void syncTrackingReference(final User user) {
        restApi
            .registerTrackingReference(user.getToken(), user.getUuid())
            .compose(Transformers.withErrorHandling(context))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(
                    response -> {
                        sharedPrefManager.remove(context.getString(R.string.UUID_TO_BE_SYNCED_WITH_BACKEND_KEY));
                    },
                    e -> Timber.d(e, "registerTrackingReferenceStream failed")
            );
    }

    @Nullable
    private User getUserOrNull() {
        // Unlike getUser this never throws; a missing entry gives null.
        return sharedPrefManager.contains(User.USER_TAG) ? sharedPrefManager.get(User.USER_TAG, User.class) : null;
    }

    public boolean isLoggedIn() {
        User user = getUserOrNull();
        // Logged in means a stored user whose token is not blank.
        return user != null && !StringUtils.isBlank(user.getToken());
    }
    
    /**
     * Wraps the date of birth from the member master info in a Single.
     */
    static final SingleSource getDateOfBirth(Response<GetMemberResponse> response) throws Exception {
        return Single.just(response.body().masterInfo.dateOfBirth);
    }
    
    final void onMemberLoaded(User user, Response<GetMemberResponse> response) throws Exception {
        applyMemberDetails(response, user);
    }

    /**
     * After PB member has been loaded, takes date of birth, name and e-mail address and pushes them to the locally stored user.
     *
     * @param memberResponse The retrieved member.
     * @param user           The stored user to apply the details to.
     */
    private void applyMemberDetails(Response<GetMemberResponse> memberResponse, User user) {
        // Birth date, first name and full name are always overwritten; the full name joins first
        // and last name with one space.
        user.setBirthDate(memberResponse.body().masterInfo.dateOfBirth);
        user.setName(memberResponse.body().masterInfo.firstName);
        user.setFullName(memberResponse.body().masterInfo.firstName + " " + memberResponse.body().masterInfo.lastName);

        // The email is set only when contact info, email address and address are all present;
        // otherwise the previously stored email is kept.
        if (memberResponse.body().contactInfo != null && memberResponse.body().contactInfo.emailAddress != null && memberResponse.body().contactInfo.emailAddress.address != null) {
            user.setUserEmail(memberResponse.body().contactInfo.emailAddress.address);
        }

        // Writes the updated user back under the same key saveUser uses.
        sharedPrefManager.put(User.USER_TAG, user);
    }

    /**
     * Takes a user and saves it locally.
     *
     * @param user an instance of {@link User}
     * @return whether the user has been saved.
     */
    public boolean saveUser(User user) {
        return sharedPrefManager.put(User.USER_TAG, user);
    }

    /**
     * The first consent whose short name is "PAY" (case-insensitive) decides: status 1 makes the
     * user a pay user, any other status, e.g. 0, clears the flag, and the user is saved. If no PAY
     * consent is present, false is returned and the stored user is left unchanged.
     */
    final SingleSource<Boolean> checkPayUser(final User user, Response<GetEntitlementConsentsResponse> entitlementConsents) throws Exception {
        for (EntitlementConsentDisplayType entitlementConsent : entitlementConsents.body().entitlementConsentListItem) {
            if ("PAY".equalsIgnoreCase(entitlementConsent.entitlementShortName)) {
                user.setIsPayUser(entitlementConsent.entitlementConsentStatus == 1);
                saveUser(user);

                return Single.just(user.isPayUser());
            }
        }

        return Single.just(false);
    }

    /**
     * Clear entitlementsConsents from caching.
     */
    public void clearEntitlementConsents() {
        // Clears the cached consents by writing a null list under the key that UserManager$1
        // stores the response body under.
        sharedPrefManager.putList(context.getString(R.string.ENTITELMENTS_CONSENT_RESPONSE_PERSISTENCE_KEY), (List) null);
    }
}
