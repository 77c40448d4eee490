/*
 * Sets the four injected fields of AbstractLoginFragment from Dagger providers. On each call,
 * injectMembers asks every provider once, in the order snackbar manager, snackbar event manager,
 * transformers, placeholder helper. It assigns the results through the static inject methods,
 * which can reach the package-private fields because both classes share a package. Those static
 * methods can also be called on their own to set a single field.
 */
package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarManager;
import de.jaltavo.core.util.PlaceholderHelper;

import javax.inject.Provider;

public final class AbstractLoginFragment_MembersInjector implements MembersInjector<AbstractLoginFragment> {
  /**
   * Providers are stored rather than their values, so every injectMembers call fetches again.
   * Whether that gives a shared or a new object depends on the provider.
   */
  private final Provider<SnackbarManager> snackbarManagerProvider;
  private final Provider<SnackbarEventManager> snackbarEventManagerProvider;
  private final Provider<TransformersInjectable> transformersProvider;
  private final Provider<PlaceholderHelper> placeholderHelperProvider;

  public AbstractLoginFragment_MembersInjector(
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<SnackbarEventManager> snackbarEventManagerProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.snackbarEventManagerProvider = snackbarEventManagerProvider;
    this.transformersProvider = transformersProvider;
    this.placeholderHelperProvider = placeholderHelperProvider;
  }

  /**
   * Factory equivalent to the constructor, passing the providers through in the same order.
   */
  public static MembersInjector<AbstractLoginFragment> create(
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<SnackbarEventManager> snackbarEventManagerProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<PlaceholderHelper> placeholderHelperProvider) {
    return new AbstractLoginFragment_MembersInjector(snackbarManagerProvider, snackbarEventManagerProvider, transformersProvider, placeholderHelperProvider);
  }

  @Override
  public void injectMembers(AbstractLoginFragment instance) {
    injectSnackbarManager(instance, snackbarManagerProvider.get());
    injectSnackbarEventManager(instance, snackbarEventManagerProvider.get());
    injectTransformers(instance, transformersProvider.get());
    injectPlaceholderHelper(instance, placeholderHelperProvider.get());
  }


    /**
     * Plain field assignment with no null check, so a null argument leaves the field null.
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
