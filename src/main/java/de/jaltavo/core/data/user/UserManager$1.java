/*
 * Command that, for each entitlement consent response it processes, stores the response body in
 * shared preferences under the entitlements consent key, but only when the cache policy is
 * USE_CACHE.
 */
package de.jaltavo.core.data.user;

import de.jaltavo.app.R;
import de.jaltavo.core.data.network.api.model.responses.GetEntitlementConsentsResponse;
import de.jaltavo.core.data.persistence.cache.CachePolicy;
import de.jaltavo.core.reactive.Command;

import retrofit2.Response;

class UserManager$1 extends Command<Response<GetEntitlementConsentsResponse>> {
    CachePolicy cachePolicy;
    UserManager userManager;

    UserManager$1(UserManager userManager, CachePolicy cachePolicy) {
        this.userManager = userManager;
        this.cachePolicy = cachePolicy;
    }

    @Override
    protected Result process(Response<GetEntitlementConsentsResponse> response) {
        if (this.cachePolicy == CachePolicy.USE_CACHE) {
            this.userManager.sharedPrefManager.put(this.userManager.context.getString(R.string.ENTITELMENTS_CONSENT_RESPONSE_PERSISTENCE_KEY), response.body());
        }
        // Continue is returned under every cache policy; only the storing step depends on the
        // policy.
        return Result.Continue;
    }
}
