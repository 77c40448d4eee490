/*
 * Member injection for ShopListViewModel does nothing; its factory's get() injects the observable.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.MembersInjector;

public final class ShopListViewModel_MembersInjector implements MembersInjector<ShopListViewModel> {
    @Override
    public void injectMembers(ShopListViewModel instance) {
    }
}
