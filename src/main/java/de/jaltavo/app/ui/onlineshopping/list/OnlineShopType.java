package de.jaltavo.app.ui.onlineshopping.list;

/**
 * Types for the OnlineShoppingListFragment
 */
public @interface OnlineShopType {
}
