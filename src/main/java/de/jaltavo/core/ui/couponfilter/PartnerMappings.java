/*
 * Static lookups over two unmodifiable collections; every method accepts a null name and answers
 * as for a partner with no mapping.
 */
package de.jaltavo.core.ui.couponfilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Partners whose coupons are grouped and filtered under a master partner, and the affiliate
 * partners, whose coupons are grouped by their image instead of their name.
 * The app ships no partner groups and no affiliates: every partner stands for itself.
 */
public final class PartnerMappings {

    /**
     * Short name of a partner to the short name and display name of its master partner.
     */
    private static final Map<String, String[]> MASTERS = Collections.unmodifiableMap(new HashMap<>());
    private static final Set<String> AFFILIATES = Collections.unmodifiableSet(new HashSet<>());

    private PartnerMappings() {
    }

    public static boolean isAnAffiliate(String partnerShortName) {
        // With the empty set this returns false for every name.
        return partnerShortName != null && AFFILIATES.contains(partnerShortName);
    }

    /**
     * @return the master's short name, or an empty string when the partner has no master
     */
    public static String getMappedMasterShortName(String partnerShortName) {
        final String[] master = partnerShortName == null ? null : MASTERS.get(partnerShortName);
        // Index 0 is the master's short name. An empty string, not null, means there is no master,
        // and callers test for it with isEmpty.
        return master == null ? "" : master[0];
    }

    /**
     * @return the master's display name, or an empty string when the partner has no master
     */
    public static String getMappedMasterDisplayName(String partnerShortName) {
        final String[] master = partnerShortName == null ? null : MASTERS.get(partnerShortName);
        // Index 1 holds the display name, with the same empty-string fallback.
        return master == null ? "" : master[1];
    }

    /**
     * Maps each short name to its master's short name; one without a master is kept as it is.
     */
    public static List<String> getMappedMasterShortNameWithFallback(String... partnerShortNames) {
        final List<String> mapped = new ArrayList<>();
        // Order and duplicates are kept. Example with no masters: the names "a" and null give
        // ["a", null], since the empty lookup result falls back to the name itself. A null array
        // throws.
        for (String partnerShortName : partnerShortNames) {
            final String master = getMappedMasterShortName(partnerShortName);
            mapped.add(master.isEmpty() ? partnerShortName : master);
        }
        return mapped;
    }
}
