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
 * Dagger member injector that assigns each injected field of the fragment directly. This works
 * because the fields are package-private and this class sits in the same package. Nothing else in
 * it sets the fragment's state.
 */
public final class AbstractMyAccountPermissionFragment_MembersInjector
        implements MembersInjector<AbstractMyAccountPermissionFragment> {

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
