package de.jaltavo.app.ui.legal;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

/**
 * Writes the field directly, so LegalActivity.sharedPrefManager cannot be private.
 */
public final class LegalActivity_MembersInjector implements MembersInjector<LegalActivity> {

    public static void injectSharedPrefManager(LegalActivity instance,
        SharedPrefManager sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }

}
