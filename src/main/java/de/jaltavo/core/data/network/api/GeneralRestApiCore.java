/*
 * Builds the REST calls for partner lists, partner detail, a configuration check and feed files by
 * reading URLs from the current environment's URL section and passing them to
 * GeneralRestInterface. For these expected cases every method returns a Single rather than
 * throwing: a missing environment section becomes Single.error with ENVIRONMENT_MISSING, and for
 * the three partner calls a missing user becomes an empty successful response. The environment is
 * read on each call, so a switch of environment applies to the next fetch, with no other setup or
 * call order needed.
 */
package de.jaltavo.core.data.network.api;

import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedStructureResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetFeedTeaserResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.PartnerDetailResponse;
import de.jaltavo.core.common.internal.data.network.api.model.responses.PartnerListResponse;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.data.force.Configuration;
import de.jaltavo.core.data.network.api.interfaces.GeneralRestInterface;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.data.usercontext.UserContext;

import io.reactivex.Single;

import retrofit2.Response;

public class GeneralRestApiCore {

    private final GeneralRestInterface restInterface;
    private final EnvironmentManager environmentManager;
    private final UserManager userManager;

    /**
     * All three collaborators are held for the object's whole life; no other state is kept.
     */
    public GeneralRestApiCore(GeneralRestInterface restInterface, EnvironmentManager environmentManager, UserManager userManager) {
        this.restInterface = restInterface;
        this.environmentManager = environmentManager;
        this.userManager = userManager;
    }

    public Single<Response<PartnerListResponse>> fetchPartnerList() {
        Single<Response<PartnerListResponse>> single;

        try {
            // getUser runs before the environment is read, so with no user the method returns the
            // empty success even if the environment section is also missing. Otherwise the user's
            // external ref id is sent along with the partner-list URL.
            User user = userManager.getUser();
            Environment.Payback paybackEnv = environmentManager.getCurrentEnvironment().getPayback();
            if (paybackEnv == null) {
                single = Single.error(new PaybackError(PaybackError.ErrorCodes.ENVIRONMENT_MISSING));
            } else {
                single = restInterface.getPartnerList(paybackEnv.getUrlPartnerList(), user.getPBExternalRefID());
            }
        } catch (UserMissingException e) {
            // Subscribers then see a successful response whose body is a new, empty
            // PartnerListResponse, not an error.
            single = Single.just(Response.success(new PartnerListResponse()));
        }

        return single;
    }

    /**
     * Same flow as fetchPartnerList, including the empty fallback, but it uses the
     * featured-partner URL from the environment.
     */
    public Single<Response<PartnerListResponse>> fetchFeaturedPartnerList() {
        Single<Response<PartnerListResponse>> single;
        try {
            User user = userManager.getUser();
            Environment.Payback paybackEnv = environmentManager.getCurrentEnvironment().getPayback();
            if (paybackEnv == null) {
                single = Single.error(new PaybackError(PaybackError.ErrorCodes.ENVIRONMENT_MISSING));
            } else {
                single = restInterface.getPartnerList(paybackEnv.getUrlFeaturedPartnerList(), user.getPBExternalRefID());
            }
        } catch (UserMissingException e) {
            single = Single.just(Response.success(new PartnerListResponse()));
        }
        return single;
    }

    public Single<Response<PartnerDetailResponse>> fetchPartnerDetail(String partnerId) {
        Single<Response<PartnerDetailResponse>> single;
        try {
            User user = userManager.getUser();
            Environment.Payback paybackEnv = environmentManager.getCurrentEnvironment().getPayback();
            if (paybackEnv == null) {
                single = Single.error(new PaybackError(PaybackError.ErrorCodes.ENVIRONMENT_MISSING));
            } else {
                // The environment URL is a format template that partnerId fills: a template
                // "partners/%s" and id "42" give "partners/42". A template with no placeholder
                // leaves the id out, because String.format ignores extra arguments.
                String urlPartnerDetail = String.format(paybackEnv.getUrlPartnerDetail(), partnerId);
                single = restInterface.getPartnerDetail(urlPartnerDetail, user.getPBExternalRefID());
            }
        } catch (UserMissingException e) {
            single = Single.just(Response.success(new PartnerDetailResponse()));
        }
        return single;
    }

    /**
     * No user is needed, so there is no UserMissingException path; only a missing environment
     * section produces an error.
     */
    public Single<Response<Configuration>> fetchForceUpdate() {
        Environment.Payback paybackEnv = environmentManager.getCurrentEnvironment().getPayback();
        if (paybackEnv == null) {
            return Single.error(new PaybackError(PaybackError.ErrorCodes.ENVIRONMENT_MISSING));
        } else {
            return restInterface.getConfiguration(paybackEnv.getUrlForceUpdate());
        }
    }

    public Single<Response<GetFeedStructureResponse>> fetchFeedStructure(UserContext userContext) {
        Single<Response<GetFeedStructureResponse>> single;

        // Feed calls do not call getUser, so a missing user has no effect on them.
        Environment.Payback paybackEnv = environmentManager.getCurrentEnvironment().getPayback();
        if (paybackEnv == null) {
            single = Single.error(new PaybackError(PaybackError.ErrorCodes.ENVIRONMENT_MISSING));
        } else {
            // The file name is appended straight to getUrlFeed with no separator, so a base of
            // "feed/" and DAY_AT_HOME give "feed/feed_structure_dayathome.json". Any context other
            // than the four listed yields a Single.error.
            switch (userContext) {
                case DAY_AT_HOME:
                    single = restInterface.getFeedStructure(paybackEnv.getUrlFeed() + "feed_structure_dayathome.json");
                    break;
                case ON_THE_GO:
                    single = restInterface.getFeedStructure(paybackEnv.getUrlFeed() + "feed_structure_onthego.json");
                    break;
                case NIGHT_AT_HOME:
                    single = restInterface.getFeedStructure(paybackEnv.getUrlFeed() + "feed_structure_nightathome.json");
                    break;
                case TEST:
                    single = restInterface.getFeedStructure(paybackEnv.getUrlFeed() + "feed_structure_test.json");
                    break;
                default:
                    single = Single.error(new PaybackError("Unknown user context"));
                    break;
            }
        }

        return single;
    }

    /**
     * Mirrors fetchFeedStructure with the teaser file names and GetFeedTeaserResponse, using the
     * same base-URL concatenation and the same error for other contexts.
     */
    public Single<Response<GetFeedTeaserResponse>> fetchFeedTeaser(UserContext userContext) {
        Single<Response<GetFeedTeaserResponse>> single;

        Environment.Payback paybackEnv = environmentManager.getCurrentEnvironment().getPayback();
        if (paybackEnv == null) {
            single = Single.error(new PaybackError(PaybackError.ErrorCodes.ENVIRONMENT_MISSING));
        } else {
            switch (userContext) {
                case DAY_AT_HOME:
                    single = restInterface.getFeedTeaser(paybackEnv.getUrlFeed() + "feed_teaser_dayathome.json");
                    break;
                case ON_THE_GO:
                    single = restInterface.getFeedTeaser(paybackEnv.getUrlFeed() + "feed_teaser_onthego.json");
                    break;
                case NIGHT_AT_HOME:
                    single = restInterface.getFeedTeaser(paybackEnv.getUrlFeed() + "feed_teaser_nightathome.json");
                    break;
                case TEST:
                    single = restInterface.getFeedTeaser(paybackEnv.getUrlFeed() + "feed_teaser_test.json");
                    break;
                default:
                    single = Single.error(new PaybackError("Unknown user context"));
                    break;
            }
        }

        return single;
    }
}
