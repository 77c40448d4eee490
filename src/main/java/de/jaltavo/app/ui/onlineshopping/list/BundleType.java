package de.jaltavo.app.ui.onlineshopping.list;

/**
 * Source of the bundle handled by the online shopping list fragment.
 */
public @interface BundleType {
}
