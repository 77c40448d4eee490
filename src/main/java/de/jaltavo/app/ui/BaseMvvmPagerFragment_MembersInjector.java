package de.jaltavo.app.ui;

import dagger.MembersInjector;

public final class BaseMvvmPagerFragment_MembersInjector<ViewModelT extends BaseViewModel>
    implements MembersInjector<BaseMvvmPagerFragment<ViewModelT>> {
}
