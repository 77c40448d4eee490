/*
 * Maps an addon type to what its feed tile needs: headline, subline, button text and image
 * resources, a permission type and key, a WebViewConfig page and an AddonInfoTracking entry.
 * fromValue finds the constant for a given AddonType.
 */
package de.jaltavo.app.ui.feed.teaser.data;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.webviews.WebViewConfig;
import de.jaltavo.core.data.addon.AddonType;

public enum AddonInfo {

    PUSH(AddonType.PUSH, R.string.feed_tile_push_perm_headline, R.string.feed_tile_push_perm_subline,
            R.string.feed_tile_push_perm_button_retry, R.drawable.permissiontile_push_img,
            2, "PUSH",
            WebViewConfig.HELP_NOTIFICATION_RETRY, AddonInfoTracking.PUSH);

    public final AddonType mAddonType;
    public final int mHeadlineRes;
    public final int mSublineRes;
    public final int mButtonRes;
    public final int mImageRes;
    public final int mPermissionType;
    public final String mPermissionKey;
    public final WebViewConfig mWebViewConfig;
    public final AddonInfoTracking mAddonInfoTracking;


    AddonInfo(final AddonType addonType, final @StringRes int headlineRes, final @StringRes int sublineRes,
              final @StringRes int buttonRes, final @DrawableRes int imageRes, final int permissionType,
              final String permissionKey, final WebViewConfig webViewConfig, final AddonInfoTracking addonInfoTracking) {
        mAddonType = addonType;
        mHeadlineRes = headlineRes;
        mSublineRes = sublineRes;
        mButtonRes = buttonRes;
        mImageRes = imageRes;
        mPermissionType = permissionType;
        mPermissionKey = permissionKey;
        mWebViewConfig = webViewConfig;
        mAddonInfoTracking = addonInfoTracking;
    }


    /**
     * Scans values() in order and returns the first constant whose mAddonType equals the argument.
     * A type with no constant throws IllegalArgumentException. A null argument also throws,
     * because equals is called on the stored type and never matches null.
     */
    public static AddonInfo fromValue(final AddonType addonType) {
        for(final AddonInfo info : AddonInfo.values()) {
            if (info.mAddonType.equals(addonType)) {
                return info;
            }
        }

        throw new IllegalArgumentException("could not find matching info");
    }
}
