package de.jaltavo.app.ui.onlineshopping.list;

import dagger.MembersInjector;

/**
 * Injects nothing, because the class declares no members to inject.
 */
public final class AbstractOnlineShoppingListFragment_MembersInjector implements MembersInjector<AbstractOnlineShoppingListFragment> {

}
