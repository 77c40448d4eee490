/*
 * Reads campaign parameters from links or Bundles and keeps one pending campaign in shared
 * preferences under a single key, which CampaignTrackingDecorator reads and clears when a page is
 * tracked. Each extraction also records affiliate ids through AffiliateTracking as a side effect.
 */
package de.jaltavo.core.tracking.campaigns;

import android.net.Uri;
import android.os.Bundle;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import javax.inject.Inject;

import timber.log.Timber;

public class CampaignTrackingHelper {

    /**
     * Key is the decorator's canonical class name plus ".KEY".
     */
    private static String CAMPAIGN_KEY = CampaignTrackingDecorator.class.getCanonicalName() + ".KEY";
    private final SharedPrefManager sharedPrefManager;

    @Inject
    public CampaignTrackingHelper(SharedPrefManager sharedPrefManager) {
        this.sharedPrefManager = sharedPrefManager;
    }

    /**
     * Extracts campaign information from the query parameters of a Link.
     *
     * @param uri Uri with campaign information
     * @return campaign information extracted from the {@code uri}; {@code null} if no campaign exists
     */
    public CampaignToTrack extractCampaign(Uri uri) {
        // Runs before the loop, so affiliate ids are saved even when no campaign is returned.
        AffiliateTracking.extractParameter(sharedPrefManager, uri);
        // Checks types in declaration order INCID, EXCID, NLCID, so ?excid=a&incid=b yields INCID
        // "b"; a parameter that is present but empty still counts.
        for (CampaignType campaignType : CampaignType.values()) {
            if (uri.getQueryParameter(campaignType.toString()) != null) {
                return new CampaignToTrack(campaignType, uri.getQueryParameter(campaignType.toString()));
            }
        }
        return null;
    }

    public CampaignToTrack extractCampaignFromBundle(Bundle data) {

        AffiliateTracking affiliateTracking =  AffiliateTracking.extractParameter(sharedPrefManager, data);
        // Always of type EXCID; its id is "0" when the stored external id is missing or expired.
        return  new CampaignToTrack(CampaignType.EXCID, affiliateTracking.getExternalId());

    }

    /**
     * Drops every parameter whose name matches a campaign type ignoring case, e.g. ?EXCID=1&page=2
     * becomes ?page=2; each kept name is appended with the value getQueryParameter returns for it.
     */
    public Uri removeCampaignParameters(Uri viaSPUri) {
        Uri.Builder cleanBuilder = viaSPUri.buildUpon().clearQuery();

        for (String parameterName : viaSPUri.getQueryParameterNames()) {
            if (CampaignType.valueOfCaseInsensitiv(parameterName) != null) {
                continue;
            }
            cleanBuilder = cleanBuilder.appendQueryParameter(parameterName, viaSPUri.getQueryParameter(parameterName));
        }
        return cleanBuilder.build();
    }

    public CampaignToTrack loadCampaign() {
        return (CampaignToTrack) sharedPrefManager.get(CAMPAIGN_KEY, CampaignToTrack.class);
    }

    public void saveCampaign(CampaignToTrack campaignToTrack) {
            sharedPrefManager.put(CAMPAIGN_KEY, campaignToTrack);
            Timber.d("Campaign Tracking set to %s = %s", campaignToTrack.mType, campaignToTrack.mId);

    }

    public void clearCampaign() {
        sharedPrefManager.remove(CAMPAIGN_KEY);
    }
}
