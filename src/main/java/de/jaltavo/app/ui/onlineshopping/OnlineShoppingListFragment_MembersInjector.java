package de.jaltavo.app.ui.onlineshopping;

import dagger.MembersInjector;

/**
 * Declares no inject methods, so nothing is set on this type here.
 */
public final class OnlineShoppingListFragment_MembersInjector implements MembersInjector<OnlineShoppingListFragment> {
}
