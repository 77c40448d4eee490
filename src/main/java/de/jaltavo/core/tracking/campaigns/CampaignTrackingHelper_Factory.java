package de.jaltavo.core.tracking.campaigns;

import dagger.internal.Factory;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import javax.inject.Provider;

/**
 * Supplies CampaignTrackingHelper instances to Dagger, building a new helper with a freshly
 * provided SharedPrefManager on every get() call; the static create method only wraps the
 * provider.
 */
public final class CampaignTrackingHelper_Factory implements Factory<CampaignTrackingHelper> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public CampaignTrackingHelper_Factory(Provider<SharedPrefManager> sharedPrefManagerProvider) {  
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override 
  public CampaignTrackingHelper get() {    
    return createCampaignTrackingHelper();
  }

  public CampaignTrackingHelper createCampaignTrackingHelper() {
    return new CampaignTrackingHelper(sharedPrefManagerProvider.get());
  }

  public static Factory<CampaignTrackingHelper> create(Provider<SharedPrefManager> sharedPrefManagerProvider) {  
    return new CampaignTrackingHelper_Factory(sharedPrefManagerProvider);
  }
}
