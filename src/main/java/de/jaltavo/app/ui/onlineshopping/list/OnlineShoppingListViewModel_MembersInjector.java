package de.jaltavo.app.ui.onlineshopping.list;

import dagger.MembersInjector;

/**
 * Declares no members. The observable is injected by the factory through
 * BaseViewModel_MembersInjector.
 */
public final class OnlineShoppingListViewModel_MembersInjector implements MembersInjector<OnlineShoppingListViewModel> {
}
