/*
 * Dagger module that assembles the HTTP stack for the core API. A Gson instance with custom date
 * and validity adapters feeds the Retrofit converter. The OkHttpClient is configured from the
 * current environment with optional certificate pinning, timeouts, a disk cache, interceptors for
 * basic auth, logging and User-Agent, a shared connection pool and the system proxy. Retrofit then
 * combines that client with the injected base URL and an RxJava2 call adapter. Providers marked
 * CoreScope yield one instance per scoped component, while the two manager providers are unscoped
 * and build a new manager on each injection.
 */
package de.jaltavo.core.data.network.api;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.common.internal.data.network.CoreCertificatePinner;
import de.jaltavo.core.common.internal.data.network.api.model.DateTimeNoMillisConverter;
import de.jaltavo.core.common.internal.data.network.api.model.ValidityTypeConverter;
import de.jaltavo.core.common.internal.data.network.api.model.types.ValidityType;
import de.jaltavo.core.common.internal.util.Guards;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.common.qualifier.RxJava;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.GeneralRestApiCoreManager;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.scopes.CoreScope;

import io.reactivex.Single;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public final class ApiModule {

    /**
     * Computed once when the class is initialised, from fixed build identifiers plus the device's
     * Android release, in the form "DSA/<a>(<b>)r<c> Android/<release>".
     */
    private static final String USER_AGENT = String.format("DSA/%s(%s)r%s Android/%s", "3.4.1", 680044455, "03ca02c50", Build.VERSION.RELEASE);

    @Provides
    @CoreScope
    Gson provideGson() {
        // Registers adapters for joda DateTime and ValidityType, so these fields are serialised by
        // the project converters rather than by Gson's reflection.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeNoMillisConverter());
        gsonBuilder.registerTypeAdapter(ValidityType.class, new ValidityTypeConverter());
        return gsonBuilder.create();
    }

    @Provides
    @CoreScope
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    /**
     * Requires a payback configuration with basic-auth credentials; without one the Guards checks
     * here and in addBasicAuthInterceptor reject it.
     */
    @Provides
    @CoreScope
    OkHttpClient provideOkHttpClient(Application application, EnvironmentManager environmentManager, ConnectionPool connectionPool, CertificatePinner certificatePinner) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        Environment environment = environmentManager.getCurrentEnvironment();
        Environment.Payback payback = environment.getPayback();
        Guards.requireNonNull(payback, "no payback configuration given");

        // Pinning is applied unless the environment manager reports it as disabled.
        if (!environmentManager.isSSLPinningDisabled()) {
            builder.certificatePinner(certificatePinner);
        }

        configureTimeouts(builder);
        configureHttpCache(builder, application);

        // Application interceptors run in the order they are added, so the Authorization header is
        // already set when the logging interceptor sees the request, while the User-Agent is added
        // after logging.
        addBasicAuthInterceptor(builder, environmentManager);
        addLoggingInterceptor(builder);
        addUserAgentInterceptor(builder);

        // Uses the injected pool, so all clients built from this binding share idle connections.
        builder.connectionPool(connectionPool);
        // The proxy is picked when the client is built; later system proxy changes are not seen by
        // this client.
        configureProxy(builder);

        return builder.build();
    }

    private void addUserAgentInterceptor(OkHttpClient.Builder builder) {
        builder.interceptors().add(chain -> {
            Request.Builder newRequestBuilder = chain.request().newBuilder();
            // header() replaces any existing User-Agent value instead of appending a second one.
            newRequestBuilder.header("User-Agent", USER_AGENT);
            return chain.proceed(newRequestBuilder.build());
        });
    }

    @Provides
    @CoreScope
    CertificatePinner provideCertificatePinner() {
        return CoreCertificatePinner.createPinner();
    }

    @Provides
    @CoreScope
    ConnectionPool provideConnectionPool() {
        // Keeps at most 5 idle connections alive, each for up to 5 minutes.
        return new ConnectionPool(5, 5, TimeUnit.MINUTES);
    }

    private void configureTimeouts(OkHttpClient.Builder builder) {
        // Redirects are followed, including between http and https; each connect and read may take
        // up to 30 seconds, and failed connections are not retried automatically.
        builder.followSslRedirects(true);
        builder.followRedirects(true);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
    }

    private void configureProxy(OkHttpClient.Builder builder) {
        // Asks the default ProxySelector which proxy it would use for a fixed https URI. The first
        // entry is applied only when it is a real proxy rather than Proxy.NO_PROXY, and an empty
        // list leaves OkHttp's default.
        URI uri = URI.create("https://www.google.com");
        ProxySelector proxySelector = ProxySelector.getDefault();
        List<Proxy> proxies = proxySelector.select(uri);
        if (proxies.size() > 0 && proxies.get(0) != Proxy.NO_PROXY) {
            builder.proxy(proxies.get(0));
        }
    }

    private void configureHttpCache(OkHttpClient.Builder builder, Application application) {
        // Sets a 10 MiB (10 * 1024 * 1024 = 10,485,760 bytes) cache in the app-private
        // "okhttp-cache" directory. Errors reaching the subscriber are logged at debug level
        // through the Command, and the success callback does nothing.
        Single.just(builder.cache(new Cache(application.getDir("okhttp-cache", Context.MODE_PRIVATE), 10 * 1024 * 1024)))
                .compose(Transformers.singleTransformer())
                .subscribe(configuredBuilder -> {
                                   },
                        new Command<Throwable>() {
                            @Override
                            protected Result process(Throwable data) {
                                Timber.d(data, "Could not setup HTTP Caching");
                                return Result.Return;
                            }
                        });
    }

    private void addBasicAuthInterceptor(OkHttpClient.Builder builder, EnvironmentManager environmentManager) {
        Environment environment = environmentManager.getCurrentEnvironment();
        Environment.Payback payback = environment.getPayback();
        Guards.requireNonNull(payback, "no payback configuration given");
        Environment.BasicAuth credentials = payback.getBasicAuth();
        Guards.requireNonNull(credentials, "no basicAuth configuration given for payback configuration");
        // The header value is encoded once from the configured username and password and reused
        // for every request.
        final String authorizationHeaderValue = Credentials.basic(credentials.getUsername(), credentials.getPassword());

        builder.interceptors().add(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // basic auth is only sent to the configured payback host
            String domain = URI.create(environment.getPayback().getUrl()).getHost();
            Request request = chain.request();
            String requestUrl = request.url().host();
            if (!requestUrl.equals(domain)) {
                return chain.proceed(chain.request());
            }
            // addHeader appends rather than replaces, so a request that already carries an
            // Authorization header ends up with two.
            requestBuilder.addHeader("Authorization", authorizationHeaderValue);
            return chain.proceed(requestBuilder.build());
        });
    }

    private void addLoggingInterceptor(OkHttpClient.Builder builder) {
        // Routes OkHttp's log lines to Timber under the "OkHttp" tag at debug level.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(s -> Timber.tag("OkHttp").d(s));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.interceptors().add(loggingInterceptor);
    }

    @Provides
    @RxJava
    @CoreScope
    Retrofit provideRetrofit(HttpUrl url, OkHttpClient okHttpClient, GsonConverterFactory converterFactory) {
        // Qualified with RxJava so it can be told apart from other Retrofit bindings. The RxJava2
        // adapter lets service interfaces return reactive types, and the base URL comes from the
        // injected HttpUrl.
        return new Retrofit.Builder().client(okHttpClient).baseUrl(url).addConverterFactory(converterFactory).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * Unscoped, so each injection receives a new manager wrapping the same scoped RestApiCore,
     * Gson and application context.
     */
    @Provides
    RestApiCoreManager provideRestApiCoreManager(RestApiCore restApiCore, Provider<ErrorCommand> commandProvider, Gson gson, @ForApplication Context context) {
        return new RestApiCoreManager(restApiCore, commandProvider, gson, context);
    }

    /**
     * Also unscoped; builds a new general manager per injection around the injected
     * GeneralRestApiCore.
     */
    @Provides
    GeneralRestApiCoreManager provideGeneralRestApiCoreManager(@ForApplication Context context, GeneralRestApiCore generalRestApiCore, Provider<ErrorCommand> commandProvider) {
        return new GeneralRestApiCoreManager(context, generalRestApiCore, commandProvider);
    }
}
