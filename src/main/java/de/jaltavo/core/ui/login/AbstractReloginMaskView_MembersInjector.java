package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

/**
 * Sets prefManager directly on the package-private field.
 */
public final class AbstractReloginMaskView_MembersInjector implements MembersInjector<AbstractReloginMaskView> {

    public static void injectPrefManager(AbstractReloginMaskView instance, SharedPrefManager prefManager) {
        instance.prefManager = prefManager;
    }

}
