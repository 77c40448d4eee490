/*
 * Member injection for ShopGridItemViewModel does nothing; its factory's get() injects the
 * observable.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.MembersInjector;

public final class ShopGridItemViewModel_MembersInjector implements MembersInjector<ShopGridItemViewModel> {
    @Override
    public void injectMembers(ShopGridItemViewModel instance) {
    }
}
