/*
 * Classifies a web address into a rewards shop page kind by matching its host and its path, each
 * against a case-insensitive whole-string pattern. find tries the constants in declaration order
 * and returns the first match or null, and clearHistoryOnLoad tells callers whether a kind wants
 * the browsing history cleared.
 */
package de.jaltavo.app.ui.rewards;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum RewardShopPages {
        DOCS(".*", "^.*\\.(pdf|doc|jpe?g|png|gif)$", false),
        THANK_YOU("^(?:e1et-)?shop\\.payback\\.it$", "^thankyou-page[/?]*.*$", true),
        SHOP_PAGES("^(?:e1et-)?shop\\.payback\\.it$", ".*", false),
        SHOP_LOGIN("^(?:e1et-)?www\\.payback\\.it$", "^shop-login$", false);

        private final Pattern mHostPattern;
        private final Pattern mUrlPattern;
        private boolean mClearHistoryOnLoad;

        RewardShopPages(String host, String url, boolean clearHistoryOnLoad) {
            this.mHostPattern = Pattern.compile(host, Pattern.CASE_INSENSITIVE);
            this.mUrlPattern = Pattern.compile(url, Pattern.CASE_INSENSITIVE);
            this.mClearHistoryOnLoad = clearHistoryOnLoad;
        }

        /**
         * Order decides overlaps: a PDF on the shop host yields DOCS, and a thankyou-page path
         * there yields THANK_YOU rather than SHOP_PAGES.
         */
        public static RewardShopPages find(String url) {
            for (RewardShopPages page : RewardShopPages.values()) {
                if (page.matches(url)) {
                    return page;
                }
            }
            return null;
        }

        public boolean matches(String url) {
            Uri uri = Uri.parse(applyMob9912Fix(url));

            String hostString = uri.getHost();
            String pathString = uri.getPath();
            // opaque or relative URLs (e.g. tel:, mailto:) have no host or path
            if (hostString == null || pathString == null) {
                return false;
            }
            // get rid of preceding slash if exists
            pathString = pathString.replaceFirst("^/+", "");

            Matcher hostMatcher = mHostPattern.matcher(hostString);
            Matcher urlMatcher = mUrlPattern.matcher(pathString);
            // Both patterns must match the whole string, e.g. "/shop-login" stripped to
            // "shop-login" matches SHOP_LOGIN, but "shop-login/x" does not.
            if (hostMatcher.matches() && urlMatcher.matches()) {
                return true;
            }
            return false;
        }

        // encode pipe characters before parsing
        private String applyMob9912Fix(String url) {
            return url.replaceAll("\\|", "%7C");
        }


        public boolean clearHistoryOnLoad() {
            return mClearHistoryOnLoad;
        }
    }
