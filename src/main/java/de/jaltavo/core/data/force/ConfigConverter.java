/*
 * Picks the update rule that applies to the running device from a parsed Configuration.
 * findMatchingAndroid walks the rules in list order and returns the first one whose OS bounds
 * contain Build.VERSION.SDK_INT and whose app bounds contain the installed app's x.y.z version
 * name. A bound of "*" leaves that side open. Returns null when the configuration, its updates or
 * its rule list is null, or when no rule matches.
 */
package de.jaltavo.core.data.force;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import de.jaltavo.core.common.internal.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class ConfigConverter {

    public static Android findMatchingAndroid(Context context, Configuration configuration) {
        if (configuration != null &&
                configuration.getUpdates() != null &&
                configuration.getUpdates().getAndroid() != null) {
            for (Android android : configuration.getUpdates().getAndroid()) {
                if (isOsVersionInRange(android.getMinOs(), android.getMaxOs()) &&
                        isAppVersionInRange(context, android.getMinApp(), android.getMaxApp())) {
                    return android;
                }
            }
        }
        return null;
    }

    /**
     * Each bound must be "*" or plain digits; null, blank or anything else such as "5.0" fails the
     * rule. For example, minOs "21" with maxOs "*" on SDK 28 gives true. A digit string beyond int
     * range makes Integer.valueOf throw NumberFormatException.
     */
    private static boolean isOsVersionInRange(String minOs, String maxOs) {
        return ((!StringUtils.isBlank(minOs) && minOs.matches("\\*")) ||
                minOs != null && minOs.matches("\\d+") && Integer.valueOf(minOs) <= Build.VERSION.SDK_INT) &&
                ((!StringUtils.isBlank(maxOs) && maxOs.matches("\\*")) ||
                        maxOs != null && maxOs.matches("\\d+") && Integer.valueOf(maxOs) >= Build.VERSION.SDK_INT);
    }

    private static boolean isAppVersionInRange(Context context, String minApp, String maxApp) {
        if (isInvalidVersion(minApp) || isInvalidVersion(maxApp)) {
            return false;
        }
        // The lazy prefix lets the group take the first run of three dotted numbers, so
        // "10.4.2-beta" gives "10.4.2". A name without three parts, or the empty name returned
        // after a lookup failure, fails to match, and then no rule matches.
        Matcher versionNumberMatcher = Pattern.compile(".*?(\\d+\\.\\d+\\.\\d+).*?").matcher(getAppVersionName(context));
        return versionNumberMatcher.matches() &&
                compareVersion(minApp, versionNumberMatcher.group(1), -1) &&
                compareVersion(maxApp, versionNumberMatcher.group(1), 1);
    }

    private static boolean isInvalidVersion(String version) {
        return StringUtils.isBlank(version) || !(version.matches("\\*") || version.matches("(\\d+|\\*)\\.(\\d+|\\*)\\.(\\d+|\\*)"));
    }

    /**
     * Walks the three parts of both strings in step; an equal whole string or a "*" part accepts.
     * The first part that differs as text decides, by checking that compareTo(bound, app) equals
     * -1 for a lower bound or 1 for an upper bound. For example, min "3.1.*" against "3.2.0"
     * compares 1 with 2, gets -1, and passes. Parts that differ only as text, like "02" and "2",
     * compare as 0 and fail.
     */
    private static boolean compareVersion(String bound, String versionName, int expectedComparisonResult) {
        if (bound.equals("\\*") || bound.equals(versionName)) {
            return true;
        }

        String[] split = bound.split("\\.");
        String[] appVersion = versionName.split("\\.");

        for (int index = 0; index < split.length; index++) {
            if (split[index].matches("\\*")) {
                return true;
            }
            if (!split[index].equals(appVersion[index])) {
                return Integer.valueOf(split[index]).compareTo(Integer.valueOf(appVersion[index])) == expectedComparisonResult;
            }
        }

        return false;
    }

    private static String getAppVersionName(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            Timber.d(exception, "error while getting app version name");
        }
        return version;
    }

}
