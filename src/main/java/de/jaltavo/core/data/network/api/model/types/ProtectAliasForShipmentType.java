/*
 * Source-only int constants for a shipment protection flag, with false as 1 and true as 2.
 */
package de.jaltavo.core.data.network.api.model.types;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProtectAliasForShipmentType {

    int FALSE = 1;
    int TRUE = 2;
}
