/*
 * Publishes the app's dynamic launcher shortcuts from numbered string resources and records a
 * tracking action when the app is opened through one. publishShortcuts gets definitions from
 * createDefinitions, which probes resource names built by buildResourceName until a short label is
 * missing. It then turns each definition into a ShortcutInfo whose intent carries a label resource
 * id. handleShortcutIntent later reads that id back from the launching intent and sends it to the
 * TrackerDelegate along with the user's login state. The context, user manager and tracker
 * delegate are fixed at construction and shared by both paths.
 */
package de.jaltavo.core.shortcuts;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;

import de.jaltavo.app.R;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.OmnitureTracker;
import de.jaltavo.core.util.ResourceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This class represents helper methods related to App Shortcuts API.
 */
public class AppShortcutManager {

    private final Context context;
    private final UserManager userManager;
    private final TrackerDelegate trackerDelegate;

    /**
     * Label resource ids are matched to definitions by position, so the first definition gets the
     * first id. The string of each id becomes the shortcut's id, and the id itself is stored as
     * the intent extra that handleShortcutIntent tracks.
     */
    private static final int[] shortcutLabelIds = {
            R.string.adb_forcetouchbutton1,
            R.string.adb_forcetouchbutton2,
            R.string.adb_forcetouchbutton3,
            R.string.adb_forcetouchbutton4
    };

    public AppShortcutManager(Context context, UserManager userManager, TrackerDelegate trackerDelegate) {
        this.context = context;
        this.userManager = userManager;
        this.trackerDelegate = trackerDelegate;
    }

    /**
     * createDefinitions and hasResource read the context through this method, so a subclass that
     * overrides it changes where shortcut resources are looked up.
     */
    protected Context getContext() {
        return context;
    }

    /**
     * Walks levels from 1 upward and stops at the first level whose short label resource is
     * absent, so a gap ends the list. With dashboard_btn_us_1 and dashboard_btn_us_2 present and
     * level 3 missing, two definitions come back even if level 4 exists. No disabled message is
     * requested: 0 is passed, so each definition gets an empty string there.
     */
    private PBAppShortcutDefinition[] createDefinitions() {
        List<PBAppShortcutDefinition> defs = new ArrayList<>();
        for (int i = 1; hasResource(PARAMETER_SHORT_LABEL, i); i++) {
            defs.add(new PBAppShortcutDefinition(
                    getContext(),
                    ResourceUtils.getStringResourceId(buildResourceName(PARAMETER_SHORT_LABEL, i), getContext()),
                    ResourceUtils.getStringResourceId(buildResourceName(PARAMETER_LONG_LABEL, i), getContext()),
                    0,
                    ResourceUtils.getStringResourceId(buildResourceName(PARAMETER_ICON, i), getContext()),
                    ResourceUtils.getStringResourceId(buildResourceName(PARAMETER_URI, i), getContext())));
        }

        return defs.toArray(new PBAppShortcutDefinition[0]);
    }

    /**
     * A resource counts as present only when ResourceUtils returns a non-zero id for the built
     * name.
     */
    private boolean hasResource(@Parameters int parameter, int level) {
        return ResourceUtils.getStringResourceId(buildResourceName(parameter, level), getContext()) != 0;
    }

    /**
     * Holds the resolved values of one shortcut. Below API level N_MR1 every field stays null, and
     * publishShortcuts reads them only under the same version check.
     */
    private static class PBAppShortcutDefinition {

        final String shortLabel;
        final String longLabel;
        final String disabledMessage;
        final Icon icon;
        final Uri uri;

        PBAppShortcutDefinition(Context ctx, @StringRes int shortLabelId, @StringRes int longLabelId, @StringRes int disabledMessageId,
                                @StringRes int iconNameId, @StringRes int uriId) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                this.shortLabel = ctx.getString(shortLabelId);
                // A missing long label (id 0) falls back to the short label text.
                this.longLabel = longLabelId == 0 ? ctx.getString(shortLabelId) : ctx.getString(longLabelId);
                this.disabledMessage = disabledMessageId == 0 ? "" : ctx.getString(disabledMessageId);
                // The icon resource is a string holding an icon name, which getIconResId maps to a
                // drawable.
                this.icon = Icon.createWithResource(ctx, getIconResId(ctx.getString(iconNameId)));
                this.uri = Uri.parse(ctx.getString(uriId));
            } else {
                this.shortLabel = null;
                this.longLabel = null;
                this.disabledMessage = null;
                this.icon = null;
                this.uri = null;
            }
        }

        @DrawableRes
        private int getIconResId(final String iconName) {
            int iconResId = 0;

            switch (iconName) {
                case "feed":
                case "feed_mx":
                    iconResId = R.drawable.ic_shortcut_feed;
                    break;
                case "collect_pay":
                    iconResId = R.drawable.ic_shortcut_collect_pay;
                    break;
                case "coupons":
                    iconResId = R.drawable.ic_shortcut_coupons;
                    break;
                case "accountbalance":
                    iconResId = R.drawable.ic_shortcut_accountbalance;
                    break;
                case "collect":
                    iconResId = R.drawable.ic_shortcut_collect;
                    break;
                case "onlineshopping":
                    iconResId = R.drawable.ic_shortcut_onlineshopping;
                    break;
                default:
                    Timber.e("Unable to resolve app shortcut icon: %s", iconName);
                    break;
            }
            return iconResId;
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void publishShortcuts(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcuts = new ArrayList<>(2);

            final PBAppShortcutDefinition[] defs = createDefinitions();
            // Ranks count down from the number of definitions, so three definitions get ranks 3, 2
            // and 1 in list order.
            for (int i = 0; i < defs.length; ++i) {
                final PBAppShortcutDefinition def = defs[i];
                final int labelId = shortcutLabelIds[i];
                Intent intent = new Intent(Intent.ACTION_VIEW, def.uri);
                // The label resource id travels in the intent so handleShortcutIntent can tell
                // which shortcut launched the app.
                intent.putExtra("KEY_PB_APP_SHORTCUT_EXTRA", labelId);

                ShortcutInfo shortcut = new ShortcutInfo.Builder(context, context.getString(labelId))
                        .setShortLabel(def.shortLabel)
                        .setLongLabel(def.longLabel)
                        .setIcon(def.icon)
                        .setIntent(intent)
                        .setRank(defs.length - i)
                        .build();

                shortcuts.add(shortcut);
            }
            // Replaces the whole set of dynamic shortcuts with this list.
            shortcutManager.setDynamicShortcuts(shortcuts);
        }
    }

    public void handleShortcutIntent(final Intent intent) {
        // -1 is the default when the extra is absent, and only positive ids are tracked, so
        // ordinary launches send nothing. The auth type value comes from the login state when the
        // intent is handled, not when the shortcuts were published.
        int labelId = intent.getIntExtra("KEY_PB_APP_SHORTCUT_EXTRA", -1);
        if (labelId > 0) {
            trackerDelegate.trackAction(TrackerDelegate.wrapBundle(
                    OmnitureTracker.TAG,
                    OmnitureTracker.actionBundle(labelId, "user.authtype", context.getString(userManager.isLoggedIn() ? R.string.adb_auth : R.string.adb_guest))));
        }
    }

    /**
     * Limits the parameter arguments of hasResource and buildResourceName to the five constants
     * below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PARAMETER_SHORT_LABEL, PARAMETER_LONG_LABEL, PARAMETER_DISABLED_MESSAGE, PARAMETER_ICON, PARAMETER_URI})
    @interface Parameters {
    }

    private static final int PARAMETER_SHORT_LABEL = 0;
    private static final int PARAMETER_LONG_LABEL = 1;
    private static final int PARAMETER_DISABLED_MESSAGE = 2;
    private static final int PARAMETER_ICON = 3;
    private static final int PARAMETER_URI = 4;

    /**
     * Builds names of the form prefix_us_level, for example dashboard_icon_us_2 for the icon at
     * level 2. Short and long labels share the dashboard_btn prefix, so both resolve to the same
     * resource name. The disabled-message parameter, or any value outside the five constants,
     * throws UnsupportedOperationException.
     */
    private String buildResourceName(@Parameters int parameter, int level) {
        StringBuilder builder = new StringBuilder();
        if (parameter == PARAMETER_SHORT_LABEL) {
            builder.append("dashboard_btn");
        } else if (parameter == PARAMETER_LONG_LABEL) {
            builder.append("dashboard_btn");
        } else if (parameter == PARAMETER_DISABLED_MESSAGE) {
            throw new UnsupportedOperationException("Not implemented yet");
        } else if (parameter == PARAMETER_ICON) {
            builder.append("dashboard_icon");
        } else if (parameter == PARAMETER_URI) {
            builder.append("dashboard_deeplink");
        } else {
            throw new UnsupportedOperationException("Unsupported paramenter: " + parameter);
        }

        builder.append("_");
        builder.append("us");
        builder.append("_");

        builder.append(level);
        return builder.toString();
    }
}
