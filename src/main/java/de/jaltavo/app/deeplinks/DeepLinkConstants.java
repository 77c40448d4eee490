/*
 * Defines two string keys prefixed with the interface's canonical name.
 */
package de.jaltavo.app.deeplinks;

public interface DeepLinkConstants {
    String KEY_CLASS = DeepLinkConstants.class.getCanonicalName() + ".KEY_CLASS";
    String KEY_DEEPLINK_URI = DeepLinkConstants.class.getCanonicalName() + ".KEY_DEEPLINK_URI";
}
