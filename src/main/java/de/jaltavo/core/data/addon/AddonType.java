/*
 * Maps the string keys of add-on permissions and activations to enum constants, with UNKNOWN as
 * the fallback.
 */
package de.jaltavo.core.data.addon;

import de.jaltavo.core.common.internal.util.StringUtils;

public enum AddonType {

    GEO( "app_geolocation_permission" ),
    BLUETOOTH( "app_bluetooth_activation" ),
    PUSH( "app_push_permission" ),
    UNKNOWN( "" );

    private final String mAddonType;

    AddonType(String pAddonType ) {
        mAddonType = pAddonType;
    }

    /**
     * Linear, case-sensitive search over all constants. Blank or unmatched input yields UNKNOWN.
     */
    public static AddonType fromValue(final String value) {
        if(StringUtils.isBlank( value )) {
            return UNKNOWN;

        } else {
            for(AddonType addonType : AddonType.values()) {
                if(addonType.mAddonType.equals( value )) {
                    return addonType;
                }
            }
            return UNKNOWN;
        }

    }

    public String getValue() {
        return mAddonType;
    }

}
