/*
 * Builds the TrackerDelegate for Dagger by fetching one instance from each of eight providers and
 * passing them all to TrackingModule.provideTrackerDelegate. The module and providers are fixed at
 * construction. Nothing is cached here, so every get() call reaches every provider again and asks
 * the module for a new result. A null returned by the module is turned into an exception rather
 * than handed to the caller.
 */
package de.jaltavo.core.tracking;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.DeviceConfig;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.tracking.adjust.AdjustTracker;
import de.jaltavo.core.tracking.campaigns.CampaignTrackingHelper;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackerDelegateFactory implements Factory<TrackerDelegate> {
  /**
   * Module whose provideTrackerDelegate method does the actual assembly; this factory only gathers
   * its arguments.
   */
  private final TrackingModule module;

  private final Provider<AdjustTracker> adjustTrackerProvider;

  private final Provider<OmnitureTracker> omnitureTrackerProvider;

  private final Provider<CampaignTrackingHelper> campaignTrackingHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserContextManager> userContextManagerProvider;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<FingerprintManager> fingerprintManagerProvider;

  public TrackingModule_ProvideTrackerDelegateFactory(TrackingModule module,
      Provider<AdjustTracker> adjustTrackerProvider,
      Provider<OmnitureTracker> omnitureTrackerProvider,
      Provider<CampaignTrackingHelper> campaignTrackingHelperProvider, Provider<Context> contextProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<DeviceConfig> deviceConfigProvider, Provider<UserManager> userManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {  
    this.module = module;
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.omnitureTrackerProvider = omnitureTrackerProvider;
    this.campaignTrackingHelperProvider = campaignTrackingHelperProvider;
    this.contextProvider = contextProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.userManagerProvider = userManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  /**
   * Delegates to createTrackerDelegate, so the Factory entry point and the direct call behave
   * identically.
   */
  @Override 
  public TrackerDelegate get() {    
    return createTrackerDelegate();
  }

  /**
   * Calls each provider's get() once, in argument order, and passes the results to the module. If
   * the module returns null, Preconditions.checkNotNull throws a NullPointerException carrying the
   * message below instead of returning null.
   */
  public TrackerDelegate createTrackerDelegate() {    
    return Preconditions.checkNotNull(
        module.provideTrackerDelegate(
            adjustTrackerProvider.get(), 
            omnitureTrackerProvider.get(), 
            campaignTrackingHelperProvider.get(), 
            contextProvider.get(), 
            userContextManagerProvider.get(), 
            deviceConfigProvider.get(), 
            userManagerProvider.get(), 
            fingerprintManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and providers in a new factory; no provider is called until get() runs.
   */
  public static Factory<TrackerDelegate> create(TrackingModule module,
      Provider<AdjustTracker> adjustTrackerProvider,
      Provider<OmnitureTracker> omnitureTrackerProvider,
      Provider<CampaignTrackingHelper> campaignTrackingHelperProvider, Provider<Context> contextProvider,
      Provider<UserContextManager> userContextManagerProvider,
      Provider<DeviceConfig> deviceConfigProvider, Provider<UserManager> userManagerProvider,
      Provider<FingerprintManager> fingerprintManagerProvider) {  
    return new TrackingModule_ProvideTrackerDelegateFactory(module, adjustTrackerProvider, omnitureTrackerProvider, campaignTrackingHelperProvider, contextProvider, userContextManagerProvider, deviceConfigProvider, userManagerProvider, fingerprintManagerProvider);
  }
}
