/*
 * Declares how the core network objects are built for dependency injection. The base HttpUrl comes
 * from the URL in the current environment's getPayback() section. Three service interfaces are
 * created from the one @RxJava Retrofit instance. Those services feed RestAPICommonCore,
 * RestApiCore and GeneralRestApiCore, and GeneralRestApiCore in turn feeds ForceUpdateManager.
 * Every provider is marked @CoreScope, so a component of that scope holds a single instance of
 * each binding and shares it with all its consumers.
 */
package de.jaltavo.core.data.network;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.common.internal.data.network.api.interfaces.RestCommonInterface;
import de.jaltavo.core.common.internal.data.network.enums.RequestCommonGenerator;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.qualifier.RxJava;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.network.api.CaptchaUrlBuilder;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.network.api.interfaces.GeneralRestInterface;
import de.jaltavo.core.data.network.api.interfaces.RestInterface;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.scopes.CoreScope;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.PlaceholderHelper;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

/**
 * Has no fields, and every method builds or looks up its result from its arguments alone, so one
 * module instance can serve all the factories that call it.
 */
@Module
@CoreScope
public class NetworkModule {

    @Provides
    @CoreScope
    HttpUrl provideEndpoint(EnvironmentManager environmentManager) {
        // The environment is read when this method runs, so the URL reflects whichever environment
        // is current at that moment.
        Environment environment = environmentManager.getCurrentEnvironment();
        // Checks getPayback() for null before the next line dereferences it; the message names
        // that case.
        Guards.requireNonNull(environment.getPayback(), "no payback configuration given");
        // HttpUrl.parse returns null instead of throwing for a malformed URL, such as one without
        // an http or https scheme; the calling factory then rejects that null with checkNotNull.
        return HttpUrl.parse(environment.getPayback().getUrl());
    }

    @Provides
    @CoreScope
    RestInterface provideRestService(@RxJava Retrofit retrofit) {
        // retrofit.create builds a proxy that implements RestInterface, and its calls use the
        // configuration of the @RxJava Retrofit instance.
        return retrofit.create(RestInterface.class);
    }

    @Provides
    @CoreScope RestCommonInterface provideRestCommonService(@RxJava Retrofit retrofit) {
        // Uses the same Retrofit instance as provideRestService.
        return retrofit.create(RestCommonInterface.class);
    }

    @Provides
    @CoreScope
    GeneralRestInterface provideGeneralServiceRx2(@RxJava Retrofit retrofit) {
        return retrofit.create(GeneralRestInterface.class);
    }

    @Provides
    @CoreScope
    CaptchaUrlBuilder provideCaptchaUrlBuilder() {
        // Needs no dependencies and is built with its no-argument constructor.
        return new CaptchaUrlBuilder();
    }

    @Provides
    @CoreScope
    RestApiCore provideRestApiRx2(RestInterface restInterface,
                                  RequestGenerator requestGenerator,
                                  RequestCommonGenerator requestCommonGenerator,
                                  SharedPrefManager sharedPrefManager,
                                  PaybackConfig paybackConfig,
                                  RestAPICommonCore restAPICommonCore,
                                  EnvironmentManager environmentManager) {
        // Takes RestAPICommonCore from provideRestApiCommon, so the common core and its
        // dependencies are built before this object.
        return new RestApiCore(restInterface,
            requestGenerator,
            requestCommonGenerator,
            sharedPrefManager,
            paybackConfig,
            restAPICommonCore,
            environmentManager);
    }

    @Provides
    @CoreScope
    RestAPICommonCore provideRestApiCommon(Application application,
                                           RestCommonInterface restCommonInterface,
                                           RequestCommonGenerator requestConsumerPrincipleGenerator,
                                           EnvironmentManager environmentManager) {
        // Passes only the consumer principal from the current environment's getPayback(), read
        // once when this runs, rather than the EnvironmentManager itself.
        return new RestAPICommonCore(application,
            restCommonInterface,
            requestConsumerPrincipleGenerator,
            environmentManager.getCurrentEnvironment().getPayback().getConsumerPrincipal());
    }

    @Provides
    @CoreScope
    GeneralRestApiCore provideGeneralRestApi2(GeneralRestInterface generalRestInterface,
                                             EnvironmentManager environmentManager,
                                             UserManager userManager) {
        // Built on the GeneralRestInterface produced by provideGeneralServiceRx2.
        return new GeneralRestApiCore(generalRestInterface, environmentManager, userManager);
    }

    @Provides
    @CoreScope
    ForceUpdateManager provideForceUpdate(GeneralRestApiCore generalRestApiCore,
                                          SharedPrefManager sharedPrefManager,
                                          PaybackConfig paybackConfig,
                                          TrackerDelegate trackerDelegate,
                                          UserContextManager userContextManager,
                                          PlaceholderHelper placeholderHelper) {
        // Depends on GeneralRestApiCore, so requesting ForceUpdateManager also builds
        // GeneralRestInterface and the Retrofit-based service behind it.
        return new ForceUpdateManager(generalRestApiCore, sharedPrefManager, paybackConfig, trackerDelegate, userContextManager, placeholderHelper);
    }

    @Provides
    @CoreScope
    UrlBuilder provideUrlBuilder(EnvironmentManager environmentManager) {
        // Receives the EnvironmentManager itself, whereas provideEndpoint reads a URL from the
        // environment only once.
        return new UrlBuilder(environmentManager);
    }
}
