/*
 * Dagger MembersInjector that fills the injected fields of AbstractMyAccountPermissionFragment. It
 * holds one Provider per field, and injectMembers passes each value to a static helper that
 * assigns the field directly. The fields are package-private, which is why helpers in the same
 * package can reach them.
 */
package de.jaltavo.app.ui.accountoverview;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.jaltavo.core.common.internal.data.network.api.RestAPICommonCore;
import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

/**
 * Provider fields are set once in the constructor. Actual values are requested only when
 * injectMembers runs.
 */
public final class AbstractMyAccountPermissionFragment_MembersInjector
        implements MembersInjector<AbstractMyAccountPermissionFragment> {
  private final Provider<ErrorCommand> errorCommandProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<RestApiCore> restApiProvider;
  private final Provider<RestAPICommonCore> commonRestApiProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<PaybackConfig> paybackConfigProvider;

  public AbstractMyAccountPermissionFragment_MembersInjector(Provider<ErrorCommand> errorCommandProvider, Provider<Gson> gsonProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<RestApiCore> restApiProvider, Provider<RestAPICommonCore> commonRestApiProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<PaybackConfig> paybackConfigProvider) {
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.restApiProvider = restApiProvider;
    this.commonRestApiProvider = commonRestApiProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.paybackConfigProvider = paybackConfigProvider;
  }

  @Override
  public void injectMembers(AbstractMyAccountPermissionFragment instance) {
    // The ErrorCommand provider is handed over as is, so the fragment can get a new command per
    // request. Every other dependency is resolved once, by get(), at injection time.
    injectErrorCommandProvider(instance, errorCommandProvider);
    injectGson(instance, gsonProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectRestApi(instance, restApiProvider.get());
    injectCommonRestApi(instance, commonRestApiProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectPaybackConfig(instance, paybackConfigProvider.get());
  }


    /**
     * These public static helpers let other injectors set the same fields on subclasses without
     * repeating the assignments.
     */
    public static void injectErrorCommandProvider(
            AbstractMyAccountPermissionFragment instance, Provider<ErrorCommand> errorCommandProvider) {
        instance.errorCommandProvider = errorCommandProvider;
    }

    public static void injectGson(AbstractMyAccountPermissionFragment instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectNetworkUtils(
            AbstractMyAccountPermissionFragment instance, NetworkUtils networkUtils) {
        instance.networkUtils = networkUtils;
    }

    public static void injectRestApi(AbstractMyAccountPermissionFragment instance, RestApiCore restApi) {
        instance.restApi = restApi;
    }

    public static void injectCommonRestApi(
            AbstractMyAccountPermissionFragment instance, RestAPICommonCore commonRestApi) {
        instance.commonRestApi = commonRestApi;
    }

    public static void injectSharedPrefManager(
            AbstractMyAccountPermissionFragment instance, SharedPrefManager sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }

    public static void injectPaybackConfig(
            AbstractMyAccountPermissionFragment instance, PaybackConfig paybackConfig) {
        instance.paybackConfig = paybackConfig;
    }
}
