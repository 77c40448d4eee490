/*
 * Holds no members yet; the private constructor blocks any instantiation.
 */
package de.jaltavo.core.common.internal.util;

public class RegexConstants {

    // Prohibit instantiation
    private RegexConstants(){}

}
