package de.jaltavo.core.common.internal.data.network.api.model.types;

/**
 * Distance with a unit. The app passes it through without setting or reading values.
 */
public class DistanceWithUnitType {
}
