/*
 * Wires the math service client for Dagger: an endpoint URL built from the current environment
 * feeds a Retrofit made with the injected OkHttpClient and Gson converter, and that Retrofit
 * creates the MathRestInterface proxy. The @RestApi qualifier links each step to the next, and all
 * three bindings live in CoreScope.
 */
package de.jaltavo.core.data.network.math;

import android.net.Uri;

import dagger.Provides;

import de.jaltavo.core.common.qualifier.RestApi;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.scopes.CoreScope;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@CoreScope
public class MathModule {

    @Provides @CoreScope MathRestInterface provideMathRestInterface(@RestApi Retrofit retrofit) {
        return retrofit.create(MathRestInterface.class);
    }

    /**
     * Adding RxJava2CallAdapterFactory is what lets MathRestInterface methods return Single.
     */
    @Provides @RestApi @CoreScope Retrofit provideRetrofitRx2(@RestApi HttpUrl mathEndpoint, OkHttpClient httpClient, GsonConverterFactory gsonConverterFactory) {
        return new Retrofit.Builder().client(httpClient).baseUrl(mathEndpoint).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @Provides @RestApi @CoreScope HttpUrl provideMathEndpoint(EnvironmentManager environmentManager) {
        // With environment URL path /api and consumer principal abc, the path becomes
        // /api/abc/math/v2/. appendPath escapes the principal as a single segment, and the
        // trailing slash keeps relative paths such as access_codes beneath it.
        return HttpUrl.parse(Uri.parse(environmentManager.getCurrentEnvironment().getPayback().getUrl()).buildUpon()
                .appendPath(environmentManager.getCurrentEnvironment()
                        .getPayback().getConsumerPrincipal())
                .appendEncodedPath("math/v2/").build().toString());
    }

}
