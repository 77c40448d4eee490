package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.PlaceholderHelper;

/**
 * Assigns the injected fields directly. This works only because those fields are package-private
 * and this class is in the same package.
 */
public final class AbstractLoginFragment_MembersInjector implements MembersInjector<AbstractLoginFragment> {

    /**
     * Each setter overwrites the field without a null check.
     */
    public static void injectSnackbarManager(AbstractLoginFragment instance, SnackbarManager snackbarManager) {
        instance.snackbarManager = snackbarManager;
    }

    public static void injectSnackbarEventManager(AbstractLoginFragment instance, SnackbarEventManager snackbarEventManager) {
        instance.snackbarEventManager = snackbarEventManager;
    }

    public static void injectTransformers(AbstractLoginFragment instance, TransformersInjectable transformers) {
        instance.transformers = transformers;
    }

    public static void injectPlaceholderHelper(AbstractLoginFragment instance, PlaceholderHelper placeholderHelper) {
        instance.placeholderHelper = placeholderHelper;
    }

}
