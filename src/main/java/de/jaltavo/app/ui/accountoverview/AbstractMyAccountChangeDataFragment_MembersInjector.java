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

public final class AbstractMyAccountChangeDataFragment_MembersInjector implements MembersInjector<AbstractMyAccountChangeDataFragment> {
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
