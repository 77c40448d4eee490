/*
 * Assigns CoreLoginActivity's two injected fields, the shared preference manager and the
 * SnackbarHelper class, from providers. injectMembers calls each provider's get() once per call
 * and passes the value to a static setter that writes the package-visible field directly. The
 * setters can also be used one at a time.
 */
package de.jaltavo.core.ui.login;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

import javax.inject.Provider;

public final class CoreLoginActivity_MembersInjector implements MembersInjector<CoreLoginActivity> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  /**
   * Provides a Class object rather than a helper instance; the activity hands it to addHelper.
   */
  private final Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider;

  public CoreLoginActivity_MembersInjector(
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.snackbarHelperClassProvider = snackbarHelperClassProvider;
  }

  public static MembersInjector<CoreLoginActivity> create(
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Class<? extends SnackbarHelper>> snackbarHelperClassProvider) {
    return new CoreLoginActivity_MembersInjector(sharedPrefManagerProvider, snackbarHelperClassProvider);
  }

  /**
   * Preferences are set first, then the helper class, and neither value is checked for null.
   */
  @Override
  public void injectMembers(CoreLoginActivity instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectSnackbarHelperClass(instance, snackbarHelperClassProvider.get());
  }

  public static void injectSharedPrefManager(CoreLoginActivity instance, SharedPrefManager sharedPrefManager) {
    instance.sharedPrefManager = sharedPrefManager;
  }

  public static void injectSnackbarHelperClass(CoreLoginActivity instance,
      Class<? extends SnackbarHelper> snackbarHelperClass) {
    instance.snackbarHelperClass = snackbarHelperClass;
  }
}
