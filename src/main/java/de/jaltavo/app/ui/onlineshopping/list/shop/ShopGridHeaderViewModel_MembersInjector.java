/*
 * Member injection for ShopGridHeaderViewModel does nothing; the factory's get() injects its
 * observable.
 */
package de.jaltavo.app.ui.onlineshopping.list.shop;

import dagger.MembersInjector;

public final class ShopGridHeaderViewModel_MembersInjector implements MembersInjector<ShopGridHeaderViewModel> {
    @Override
    public void injectMembers(ShopGridHeaderViewModel instance) {
    }
}
