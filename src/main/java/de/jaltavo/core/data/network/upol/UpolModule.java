/*
 * Wires the loyalty-card client for Dagger within CoreCountrySpecificScope. An endpoint URL from
 * the current environment feeds a Retrofit built with the injected OkHttpClient and Gson
 * converter, and that Retrofit creates the UpolRestInterface proxy. The interface and a
 * RequestGenerator then build the LoyaltyCardManager. The @RestApi qualifier links the URL,
 * Retrofit and interface bindings.
 */
package de.jaltavo.core.data.network.upol;

import dagger.Provides;

import de.jaltavo.core.common.qualifier.RestApi;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.EnvironmentProvider;
import de.jaltavo.core.data.network.api.RequestGenerator;
import de.jaltavo.core.data.network.upol.loyalty.LoyaltyCardManager;
import de.jaltavo.core.scopes.CoreCountrySpecificScope;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@CoreCountrySpecificScope
public class UpolModule {

    @Provides @CoreCountrySpecificScope UpolRestInterface provideUpolRestInterface(@RestApi Retrofit retrofit) {
        return retrofit.create(UpolRestInterface.class);
    }

    @Provides @RestApi @CoreCountrySpecificScope Retrofit provideRetrofitRx2(@RestApi HttpUrl upolEndpoint, OkHttpClient httpClient, GsonConverterFactory gsonConverterFactory) {
        return new Retrofit.Builder().client(httpClient).baseUrl(upolEndpoint).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @Provides @RestApi @CoreCountrySpecificScope HttpUrl provideUpolEndpoint(EnvironmentManager environmentManager, EnvironmentProvider environmentProvider) {
        // This is plain concatenation: an environment URL ending in /api gives /api/mobile_us/v2/,
        // and the trailing slash keeps relative paths such as loyaltyobjects/jwt beneath it.
        // HttpUrl.parse yields null if the string is not a valid URL.
        return HttpUrl.parse(environmentManager.getCurrentEnvironment().getPayback().getUrl() + "/mobile_us/v2/");
    }

    @Provides
    @CoreCountrySpecificScope LoyaltyCardManager provideLoyaltyManager(UpolRestInterface upolRestInterface, RequestGenerator requestGenerator) {
        return new LoyaltyCardManager(upolRestInterface, requestGenerator);
    }
}
