/*
 * Stores affiliate campaign ids taken from link query parameters or from a Bundle in shared
 * preferences and reads them back with a seven-day expiry. External ids (excid, otherwise nlcid)
 * share one key and internal ids (incid) use another, each saved with its creation time. The
 * static extractParameter methods save first and then build an instance, whose constructor reads
 * both ids back; expired or unreadable entries are then removed and yield "0".
 * loadInternalCampaign and loadExternalCampaign instead return the stored record itself, or null.
 */
package de.jaltavo.core.tracking.campaigns;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import org.joda.time.DateTime;

import timber.log.Timber;

public class AffiliateTracking {

    private static final String PB_CAMP_INT = "pb_camp_int";
    private static final String PB_CAMP_EXT = "pb_camp_ext";
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604800000 milliseconds.
     */
    private static final long SEVEN_DAYS = 604800000L;
    private String mExternalId;
    private String mInternalId;

    public AffiliateTracking(SharedPrefManager sharedPrefManager) {
        load(sharedPrefManager);
    }

    /**
     * Looks for the lowercase parameter names "excid", "nlcid" and "incid"; a blank or absent
     * parameter gives null, and save then leaves that slot's stored value untouched.
     */
    public static AffiliateTracking extractParameter(SharedPrefManager sharedPrefManager, Uri uri) {
        String excid = extractId(uri, CampaignType.EXCID.toString());
        String nlcid = extractId(uri, CampaignType.NLCID.toString());
        String incid = extractId(uri, CampaignType.INCID.toString());

        save(sharedPrefManager, excid, nlcid, incid);

        return new AffiliateTracking(sharedPrefManager);
    }

    public static AffiliateTracking extractParameter(SharedPrefManager sharedPrefManager, Bundle bundle) {
        String clientid = bundle.getString("clientid");
        String integCode = bundle.getString("integCode");
        String packageId = bundle.getString("package_3rd_party");
        String shortName = bundle.getString("partnerShortName");

        // Joins four extras with underscores into one external id, e.g. clientid "c1",
        // partnerShortName "s", package_3rd_party "p", integCode "i" gives "c1_s_p_i", which is
        // stored as an EXCID campaign.
        String ptrId = clientid + "_" + shortName + "_" + packageId + "_" + integCode;

        save(sharedPrefManager, ptrId, null, null);

        return new AffiliateTracking(sharedPrefManager);
    }

    /**
     * Returns the value of the first parameter, in the given order, that is non-blank; null when
     * all are blank or absent.
     */
    private static String extractId(Uri uri, String... params) {
        String result = null;
        for (String param : params) {
            if (!StringUtils.isBlank(uri.getQueryParameter(param))) {
                result = uri.getQueryParameter(param);
                break;
            }
        }

        return result;
    }

    /**
     * excid takes precedence over nlcid for the external slot, while incid fills the internal slot
     * independently. Blank values write nothing, so an earlier entry stays with its original
     * timestamp.
     */
    private static void save(SharedPrefManager sharedPrefManager, String excid, String nlcid, String incid) {
        if (!StringUtils.isBlank(excid)) {
            sharedPrefManager.put(PB_CAMP_EXT, new AffiliateCampaignToTrack(CampaignType.EXCID, excid));
        } else if (!StringUtils.isBlank(nlcid)) {
            sharedPrefManager.put(PB_CAMP_EXT, new AffiliateCampaignToTrack(CampaignType.NLCID, nlcid));
        }
        if (!StringUtils.isBlank(incid)) {
            sharedPrefManager.put(PB_CAMP_INT, new AffiliateCampaignToTrack(CampaignType.INCID, incid));
        }
    }

    public static AffiliateCampaignToTrack loadInternalCampaign(SharedPrefManager sharedPrefManager) {
        return loadCampaign(sharedPrefManager, PB_CAMP_INT);
    }

    public static AffiliateCampaignToTrack loadExternalCampaign(SharedPrefManager sharedPrefManager) {
        return loadCampaign(sharedPrefManager, PB_CAMP_EXT);
    }

    /**
     * Returns null when the key is absent, the entry is seven days old or older, or it cannot be
     * parsed; only the unparsable case removes the entry here, while loadValue removes expired
     * ones.
     */
    private static AffiliateCampaignToTrack loadCampaign(SharedPrefManager sharedPrefManager, String ptrKey) {
        AffiliateCampaignToTrack ptr = null;

        if (sharedPrefManager.contains(ptrKey)) {
            try {
                ptr = (AffiliateCampaignToTrack) sharedPrefManager.get(ptrKey, AffiliateCampaignToTrack.class);

                // Example: an entry created at time T counts as expired once now ≥ T + 604800000,
                // so exactly seven days already counts.
                if (ptr.getTimestamp().getMillis() <= DateTime.now().getMillis() - SEVEN_DAYS) {
                    ptr = null;
                }
            } catch (IllegalStateException is) {
                Timber.e("couldn't parse affiliate information from shared preferences also it should be there/available");
                sharedPrefManager.remove(ptrKey);
                ptr = null;
            }
        }

        return ptr;
    }

    public final String getExternalId() {
        return mExternalId;
    }

    public final String getInternalId() {
        return mInternalId;
    }

    @StringRes
    public final int getCategory() {
        // The same resource is returned whatever ids are stored.
        return R.string.placeholder_category;
    }

    private void load(SharedPrefManager sharedPrefManager) {
        mExternalId = loadValue(sharedPrefManager, PB_CAMP_EXT);
        mInternalId = loadValue(sharedPrefManager, PB_CAMP_INT);
    }

    private String loadValue(SharedPrefManager sharedPrefManager, String key) {
        // "0" is what callers get whenever no usable id exists.
        String result = FALLBACK;
        if (sharedPrefManager.contains(key)) {
            try {
                AffiliateCampaignToTrack ptr = (AffiliateCampaignToTrack) sharedPrefManager.get(key, AffiliateCampaignToTrack.class);
                DateTime timestamp = ptr.getTimestamp();
                DateTime now = DateTime.now();
                // A missing timestamp is treated like an expired one, and the entry is removed so
                // later reads do not parse it again.
                if (timestamp == null || now == null || ptr.getTimestamp().getMillis() <= now.getMillis() - SEVEN_DAYS) {
                    sharedPrefManager.remove(key);
                } else {
                    result = ptr.mId;
                }
            } catch (IllegalStateException is) {
                Timber.e("couldn't parse affiliate information from shared preferences also it should be there/available");
                sharedPrefManager.remove(key);
            }
        }
        return result;
    }

    private static final String FALLBACK = "0";

    public static class AffiliateCampaignToTrack extends CampaignToTrack {

        /**
         * Set when the object is constructed, which happens when save writes a new id; the seven
         * days count from this moment.
         */
        @SerializedName("timestamp")
        private DateTime timestamp = DateTime.now();

        AffiliateCampaignToTrack(CampaignType type, String id) {
            super(type, id);
        }

        public DateTime getTimestamp() {
            return timestamp;
        }
    }
}
