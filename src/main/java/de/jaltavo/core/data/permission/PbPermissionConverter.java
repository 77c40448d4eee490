/*
 * Converts between PbPermission values and backend permission request and response objects,
 * splitting by each type's backend type: 0 maps to entitlement consents, 1 to content
 * subscriptions with per-channel entries. The to methods build outgoing lists from a collection of
 * permissions, the from methods look up one permission type in a response and fall back to status
 * -1, and the move methods transfer map entries of one backend type. All methods are static and
 * keep no state.
 */
package de.jaltavo.core.data.permission;

import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentChannelSubscriptionType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionDisplayType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.ContentSubscriptionType;
import de.jaltavo.core.common.internal.data.network.api.model.responses.GetContentSubscriptionsResponse;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentDisplayType;
import de.jaltavo.core.common.internal.data.network.api.model.types.EntitlementConsentType;
import de.jaltavo.core.data.network.api.model.responses.GetEntitlementConsentsResponse;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Utility class for converting between {@link PbPermission} and Backend domain object.
 *
 */
public class PbPermissionConverter {

    /** Private constructor prevents instantiation */
    private PbPermissionConverter() {
    }

    /** Converts the given Collection of PbPermissions to a List of {@link EntitlementConsentType}s. */
    public static List<EntitlementConsentType> toEntitlementConsents(Collection<PbPermission> permissionValues) {
        // Iterates in the collection's order and keeps only type-0 permissions, so other types are
        // dropped and an empty input yields an empty list.
        List<EntitlementConsentType> result = new ArrayList<>();
        for (PbPermission permission : permissionValues) {
            // backend type 0: entitlement
            if (permission.getType().getBackendType() == 0) {
                result.add(toEntitlementConsent(permission));
            }
        }
        return result;
    }

    private static EntitlementConsentType toEntitlementConsent(PbPermission permission) {
        EntitlementConsentType entitlement = new EntitlementConsentType();
        entitlement.entitlementShortName = permission.getType().getKey();
        entitlement.entitlementConsentStatus = permission.getSubscriptionStatus();
        return entitlement;

    }

    /** Converts the given Collection of PbPermissions to a List of {@link ContentSubscriptionType}s. */
    public static List<ContentSubscriptionType> toContentSubscriptions(Collection<PbPermission> permissionValues) {
        // Keyed by the type key so that permissions sharing a key merge into one subscription; for
        // example MARKETING_PERMISSION_EMAIL (channel 1) and MARKETING_PERMISSION_MAIL (channel 3)
        // both use "MarketingNewsletter" and end up as one ContentSubscriptionType with two
        // channel entries.
        Map<String, ContentSubscriptionType> result = new HashMap<>();
        for (PbPermission permission : permissionValues) {
            // backend type 1: content subscription
            if (1 == permission.getType().getBackendType()) {
                // The first permission for a key creates the subscription with its own channel
                // entry; each later one only appends a channel entry.
                if (result.containsKey(permission.getType().getKey())) {
                    result.get(permission.getType().getKey()).channelSubscriptionListItem.add(toContentChannelSubscription(permission));
                } else {
                    result.put(permission.getType().getKey(), toContentSubscription(permission));
                }
            }
        }
        // Values come from a HashMap, so the returned order does not follow the input order.
        return new ArrayList<>(result.values());
    }

    private static ContentSubscriptionType toContentSubscription(PbPermission permission) {
        ContentSubscriptionType contentSubscription = new ContentSubscriptionType();
        contentSubscription.contentShortName = permission.getType().getKey();
        contentSubscription.channelSubscriptionListItem = new ArrayList<>();
        contentSubscription.channelSubscriptionListItem.add(toContentChannelSubscription(permission));
        return contentSubscription;
    }

    private static ContentChannelSubscriptionType toContentChannelSubscription(PbPermission permission) {
        ContentChannelSubscriptionType type = new ContentChannelSubscriptionType();
        // The int channel is widened to BigInteger; only type-1 permissions reach here, and their
        // channels in PbPermissionType are 1 and 3.
        type.contentChannel = BigInteger.valueOf(permission.getType().getChannel());
        type.subscriptionStatus = permission.getSubscriptionStatus();
        return type;
    }

    /** Converts the given Entitlement information to a {@link PbPermission}. */
    public static PbPermission fromEntitlementConsents(GetEntitlementConsentsResponse result, PbPermissionType permissionType) {
        // Returns a permission for the first entry whose short name equals the type key; a null
        // response, a null list or no match all fall through to status -1.
        if (result != null && result.entitlementConsentListItem != null) {
            for (EntitlementConsentDisplayType entitlement : result.entitlementConsentListItem) {
                if (entitlement.entitlementShortName.equals(permissionType.getKey())) {
                    return new PbPermission(permissionType, entitlement.entitlementConsentStatus);
                }
            }
        }
        // -1: status unknown
        return new PbPermission(permissionType, -1);
    }

    /** Converts the given content subscription information to a {@link PbPermission}. */
    public static PbPermission fromContentSubscriptions(GetContentSubscriptionsResponse result, PbPermissionType permissionType) {
        if (result != null && result.contentSubscriptionListItem != null) {
            for (ContentSubscriptionDisplayType contentSubscriptionType : result.contentSubscriptionListItem) {
                // An entry matches on the type key and a non-empty channel list; inside it,
                // entries with a null channel are skipped and the channel must equal the type's
                // channel after intValue. The first matching channel decides the status.
                if (contentSubscriptionType.contentShortName.equals(permissionType.getKey()) && contentSubscriptionType.channelSubscriptionListItem != null && !contentSubscriptionType.channelSubscriptionListItem.isEmpty()) {
                    for (ContentChannelSubscriptionType channelSubscription : contentSubscriptionType.channelSubscriptionListItem) {
                        if (channelSubscription.contentChannel != null && channelSubscription.contentChannel.intValue() == permissionType.getChannel()) {
                            return new PbPermission(permissionType, channelSubscription.subscriptionStatus);
                        }
                    }
                }
            }
        }

        // -1: status unknown
        return new PbPermission(permissionType, -1);
    }

    /**
     * Moves every backend type 1 entry from source into destination, removing it from source.
     */
    public static void moveContentPermissions(HashMap<PbPermissionType, PbPermission> destination, HashMap<PbPermissionType, PbPermission> source) {
        movePermissionsOfType(destination, source, 1);
    }

    public static void moveEntitlementPermissions(HashMap<PbPermissionType, PbPermission> destination, HashMap<PbPermissionType, PbPermission> source) {
        movePermissionsOfType(destination, source, 0);
    }

    /**
     * Removal goes through the key-set iterator, which deletes the entry from source and avoids a
     * ConcurrentModificationException during the loop; an existing destination entry for the same
     * type is overwritten, and other backend types stay in source.
     */
    private static void movePermissionsOfType(HashMap<PbPermissionType, PbPermission> destination, HashMap<PbPermissionType, PbPermission> source, int backendType) {
        for (Iterator<PbPermissionType> iterator = source.keySet().iterator(); iterator.hasNext(); ) {
            PbPermissionType type = iterator.next();
            if (type.getBackendType() == backendType) {
                destination.put(type, source.get(type));
                iterator.remove();
            }
        }
    }
}
