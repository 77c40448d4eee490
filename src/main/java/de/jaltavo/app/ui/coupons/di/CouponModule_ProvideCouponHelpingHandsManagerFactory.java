/*
 * Dagger factory that turns CouponModule's provider method into a Factory: it holds the module and
 * one Provider per parameter, and resolves them each time get() is called. Callers obtain it
 * through create(), and any scoping or caching is applied around it, not inside it.
 */
package de.jaltavo.app.ui.coupons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.app.ui.coupons.helpinghands.CouponHelpingHandsManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class CouponModule_ProvideCouponHelpingHandsManagerFactory implements Factory<CouponHelpingHandsManager> {
  private final CouponModule module;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<TrackerDelegate> trackerDelegateProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public CouponModule_ProvideCouponHelpingHandsManagerFactory(
      CouponModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.trackerDelegateProvider = trackerDelegateProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public CouponHelpingHandsManager get() {
    // Each call pulls fresh values from the three providers and calls the module again, so this
    // class caches nothing; a null result from the module fails here with the message shown rather
    // than being handed on.
    return Preconditions.checkNotNull(module.provideCouponHelpingHandsManager(sharedPrefManagerProvider.get(), trackerDelegateProvider.get(), remoteConfigManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponHelpingHandsManager> create(
      CouponModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<TrackerDelegate> trackerDelegateProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    // Only wraps the arguments; no provider is resolved until get() is called.
    return new CouponModule_ProvideCouponHelpingHandsManagerFactory(module, sharedPrefManagerProvider, trackerDelegateProvider, remoteConfigManagerProvider);
  }
}
