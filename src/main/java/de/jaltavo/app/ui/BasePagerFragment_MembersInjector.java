package de.jaltavo.app.ui;

import dagger.MembersInjector;

public final class BasePagerFragment_MembersInjector implements MembersInjector<BasePagerFragment> {
}
