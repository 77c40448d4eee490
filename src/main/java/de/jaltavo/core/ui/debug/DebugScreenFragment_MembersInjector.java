/*
 * Sets the fields of a DebugScreenFragment from Dagger providers. The providers come in through
 * create or the constructor and stay fixed for the life of the injector. Each injectMembers call
 * asks every provider for a value and writes it into the fragment at once, so whether the fragment
 * gets a new or a shared object depends only on how that provider was bound. The tracker delegate
 * is written through BaseFragmentCore_MembersInjector's setter; the other nine fields go through
 * the static setters here, which can also be called alone to set one field.
 */
package de.jaltavo.core.ui.debug;

import dagger.MembersInjector;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.ui.BaseFragmentCore_MembersInjector;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.ShoppingContextHelper;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. No provider is called while the injector is built, so
 * building it creates no dependencies; they are made only when injectMembers runs.
 */
public final class DebugScreenFragment_MembersInjector implements MembersInjector<DebugScreenFragment> {
  /**
   * The providers are kept rather than their values, so every injectMembers call calls get()
   * again.
   */
  private final Provider<TrackerDelegate> trackerDelegateProvider;
  private final Provider<EnvironmentManager> environmentManagerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<PushTokenManager> pushTokenManagerProvider;
  private final Provider<ShoppingContextHelper> shoppingContextHelperProvider;
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<PaybackConfig> paybackConfigProvider;
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  public DebugScreenFragment_MembersInjector(
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<ShoppingContextHelper> shoppingContextHelperProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    // The providers are stored as given, with no null check, so a null provider fails only later,
    // when injectMembers calls get() on it.
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
    this.shoppingContextHelperProvider = shoppingContextHelperProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.paybackConfigProvider = paybackConfigProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
  }

  public static MembersInjector<DebugScreenFragment> create(
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<PushTokenManager> pushTokenManagerProvider,
      Provider<ShoppingContextHelper> shoppingContextHelperProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<PaybackConfig> paybackConfigProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    // Returns the new injector typed as the MembersInjector interface, with the arguments passed
    // on in the constructor's order.
    return new DebugScreenFragment_MembersInjector(
        trackerDelegateProvider,
        environmentManagerProvider,
        userManagerProvider,
        userContextManagerProvider,
        pushTokenManagerProvider,
        shoppingContextHelperProvider,
        sharedPrefManagerProvider,
        paybackConfigProvider,
        remoteConfigManagerProvider,
        placeholderHelperProvider);
  }

  @Override
  public void injectMembers(DebugScreenFragment instance) {
    // Values are fetched and written one at a time, the tracker delegate first. If a provider
    // throws, none of the fields after it in this order is written for this call.
    BaseFragmentCore_MembersInjector.injectTrackerDelegate(instance, trackerDelegateProvider.get());
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectUserContextManager(instance, userContextManagerProvider.get());
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
    injectShoppingContextHelper(instance, shoppingContextHelperProvider.get());
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectPaybackConfig(instance, paybackConfigProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectPlaceholderHelper(instance, placeholderHelperProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does nothing else. The field is assigned
   * directly, so it must stay visible to this package for the setter to compile.
   */
  public static void injectEnvironmentManager(DebugScreenFragment instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  /**
   * Like the others, this setter keeps no reference to the user manager and does not check it for
   * null.
   */
  public static void injectUserManager(DebugScreenFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectUserContextManager(DebugScreenFragment instance, UserContextManager userContextManager) {
    instance.userContextManager = userContextManager;
  }

  public static void injectPushTokenManager(DebugScreenFragment instance, PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }

  public static void injectShoppingContextHelper(DebugScreenFragment instance, ShoppingContextHelper shoppingContextHelper) {
    instance.shoppingContextHelper = shoppingContextHelper;
  }

  public static void injectSharedPrefManager(DebugScreenFragment instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectPaybackConfig(DebugScreenFragment instance, PaybackConfig paybackConfig) {
    instance.paybackConfig = paybackConfig;
  }

  public static void injectRemoteConfigManager(DebugScreenFragment instance, RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectPlaceholderHelper(DebugScreenFragment instance, PlaceholderHelper placeholderHelper) {
    // The last field in the order that injectMembers writes.
    instance.placeholderHelper = placeholderHelper;
  }
}
