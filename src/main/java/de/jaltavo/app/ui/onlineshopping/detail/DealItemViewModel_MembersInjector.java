package de.jaltavo.app.ui.onlineshopping.detail;

import dagger.MembersInjector;

/**
 * Declares no inject methods; the observable comes through BaseViewModel's injector.
 */
public final class DealItemViewModel_MembersInjector implements MembersInjector<DealItemViewModel> {
}
