/*
 * Builds MyAccountNotificationViewModel from five providers. Four feed the constructor, and the
 * fifth supplies the observable, which is injected afterwards through
 * BaseViewModel_MembersInjector. Each get resolves the providers again and returns a new view
 * model.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class MyAccountNotificationViewModel_Factory implements Factory<MyAccountNotificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  private Provider<RestApiCoreManager> restApiManagerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<MyAccountNotificationViewModelObservable> observableProvider;

  public MyAccountNotificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RestApiCoreManager> restApiManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MyAccountNotificationViewModelObservable> observableProvider) {
    this.contextProvider = contextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.restApiManagerProvider = restApiManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public MyAccountNotificationViewModel get() {
    return createInstance();
  }

  public MyAccountNotificationViewModel createInstance() {
    MyAccountNotificationViewModel instance = new MyAccountNotificationViewModel(contextProvider.get(), networkUtilsProvider.get(), restApiManagerProvider.get(), userManagerProvider.get());
    // The observable is set only after construction, so neither constructor can use it yet.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  /** Proxies {@link MyAccountNotificationViewModel#MyAccountNotificationViewModel(Context, NetworkUtils, RestApiCoreManager, UserManager)}. */
  public static MyAccountNotificationViewModel newInstance(
  	Context context, 
  	NetworkUtils networkUtils, 
  	RestApiCoreManager restApiManager, 
  	UserManager userManager) {
    // Unlike createInstance, this path does not inject the observable; callers that need it must
    // inject it themselves.
    return new MyAccountNotificationViewModel(context, networkUtils, restApiManager, userManager);
  }
}
