package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

/**
 * Sets prefManager directly on the package-private field.
 */
public final class AbstractLoginMaskView_MembersInjector implements MembersInjector<AbstractLoginMaskView> {

    public static void injectPrefManager(AbstractLoginMaskView instance, SharedPrefManager prefManager) {
        instance.prefManager = prefManager;
    }

}
