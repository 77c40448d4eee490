/*
 * Member injection for FeaturedShopViewModel does nothing; the factory's get() injects its
 * observable instead.
 */
package de.jaltavo.app.ui.onlineshopping.list.featured;

import dagger.MembersInjector;

public final class FeaturedShopViewModel_MembersInjector implements MembersInjector<FeaturedShopViewModel> {
    @Override
    public void injectMembers(FeaturedShopViewModel instance) {
    }
}
