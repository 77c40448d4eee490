/*
 * Puts the fragment's eight dependencies into its package-visible fields from the Provider
 * instances given to the constructor. injectMembers resolves seven of them with get() at injection
 * time. The ErrorCommand provider is stored as it is, so the fragment can take a new ErrorCommand
 * for each request. Static inject methods let a single field be set on its own.
 */
package de.jaltavo.app.ui.accountoverview;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

/**
 * Holds one Provider per injected fragment field, in the order the constructor receives them.
 */
public final class AbstractMyAccountChangeDataFragment_MembersInjector implements MembersInjector<AbstractMyAccountChangeDataFragment> {
  private final Provider<UserContextManager> userContextManager3Provider;
  private final Provider<DateConverter> dateConverterProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<RestApiCore> restApiProvider;
  private final Provider<ErrorCommand> errorCommandProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<LogoutSubject> logoutSubjectProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AbstractMyAccountChangeDataFragment_MembersInjector(Provider<UserContextManager> userContextManager3Provider, Provider<DateConverter> dateConverterProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<RestApiCore> restApiProvider, Provider<ErrorCommand> errorCommandProvider, Provider<Gson> gsonProvider, Provider<UserManager> userManagerProvider, Provider<LogoutSubject> logoutSubjectProvider) {
    this.userContextManager3Provider = userContextManager3Provider;
    this.dateConverterProvider = dateConverterProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.restApiProvider = restApiProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  /**
   * Each call resolves the providers again, so what each field receives depends on how the
   * provider itself is scoped.
   */
  @Override
  public void injectMembers(AbstractMyAccountChangeDataFragment instance) {
    injectUserContextManager(instance, userContextManager3Provider.get());
    injectDateConverter(instance, dateConverterProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectRestApi(instance, restApiProvider.get());
    // Hands over the Provider itself rather than an instance, matching the fragment's
    // Provider-typed field.
    injectErrorCommandProvider(instance, errorCommandProvider);
    injectGson(instance, gsonProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectLogoutSubject(instance, logoutSubjectProvider.get());
  }

  /**
   * Named for the manager but writes the field userContextManager3.
   */
  public static void injectUserContextManager(AbstractMyAccountChangeDataFragment instance, UserContextManager userContextManager3) {
      instance.userContextManager3 = userContextManager3;
  }

  public static void injectDateConverter(AbstractMyAccountChangeDataFragment instance, DateConverter dateConverter) {
      instance.dateConverter = dateConverter;
  }

  public static void injectNetworkUtils(AbstractMyAccountChangeDataFragment instance, NetworkUtils networkUtils) {
      instance.networkUtils = networkUtils;
  }

  public static void injectRestApi(AbstractMyAccountChangeDataFragment instance, RestApiCore restApi) {
      instance.restApi = restApi;
  }

  /**
   * Sets the Provider field directly, so the fragment calls get() each time it needs an
   * ErrorCommand.
   */
  public static void injectErrorCommandProvider(AbstractMyAccountChangeDataFragment instance, Provider<ErrorCommand> errorCommandProvider) {
      instance.errorCommandProvider = errorCommandProvider;
  }

  public static void injectGson(AbstractMyAccountChangeDataFragment instance, Gson gson) {
      instance.gson = gson;
  }

  public static void injectUserManager(AbstractMyAccountChangeDataFragment instance, UserManager userManager) {
      instance.userManager = userManager;
  }

  public static void injectLogoutSubject(AbstractMyAccountChangeDataFragment instance, LogoutSubject logoutSubject) {
      instance.logoutSubject = logoutSubject;
  }

}
