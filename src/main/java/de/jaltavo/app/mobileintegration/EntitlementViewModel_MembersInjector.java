package de.jaltavo.app.mobileintegration;

import dagger.MembersInjector;

public final class EntitlementViewModel_MembersInjector implements MembersInjector<EntitlementViewModel> {
}
