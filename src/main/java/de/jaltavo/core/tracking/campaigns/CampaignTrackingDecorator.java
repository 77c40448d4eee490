/*
 * Wraps an OmnitureTracker so that the campaign held by CampaignTrackingHelper is attached to the
 * next tracked page and then discarded. When no campaign is stored, the page data passes through
 * unchanged.
 */
package de.jaltavo.core.tracking.campaigns;

import android.os.Bundle;

import de.jaltavo.core.tracking.TrackingDecorator;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;

/**
 * This Decoratory checks for Campaign Tracking and adds appropriate informations if applicable.
 */
public class CampaignTrackingDecorator extends TrackingDecorator {

    private final CampaignTrackingHelper campaignTrackingHelper;

    /**
     * @param trackerDelegate the tracker to decorate
     */
    public CampaignTrackingDecorator(OmnitureTracker trackerDelegate, CampaignTrackingHelper campaignTrackingHelper) {
        super(trackerDelegate);
        this.campaignTrackingHelper = campaignTrackingHelper;
    }

    @Override
    public void trackPage(Bundle data) throws UnsupportedOperationException {
        CampaignToTrack ctt = campaignTrackingHelper.loadCampaign();
        if (ctt == null) {
            super.trackPage(data);
            return;
        }

        // Cleared before the page is sent, so a stored campaign is attached to exactly one page.
        campaignTrackingHelper.clearCampaign();

        // A copy keeps the caller's bundle unchanged; the type is written as its lowercase name,
        // e.g. "excid".
        Bundle dataWithCampaign = new Bundle(data);
        dataWithCampaign.putString("campaign.type", ctt.mType.toString());
        dataWithCampaign.putString("campaign.id", ctt.mId);
        super.trackPage(dataWithCampaign);

    }
}
