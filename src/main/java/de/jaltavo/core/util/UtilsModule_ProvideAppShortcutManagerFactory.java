/*
 * Lets Dagger obtain an AppShortcutManager through UtilsModule.provideAppShortcutManager. Three
 * providers, for the context, the user manager and the tracker, are stored at construction and
 * queried again on every get(). The factory caches nothing, so any sharing comes from the
 * providers it is given.
 */
package de.jaltavo.core.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class UtilsModule_ProvideAppShortcutManagerFactory implements Factory {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TrackerDelegate> trackerDelegateProvider;

  /**
   * Parameters are positional: provider is the Context, provider2 the UserManager and provider3
   * the TrackerDelegate, matching the module method and create.
   */
  public UtilsModule_ProvideAppShortcutManagerFactory(UtilsModule module,
      Provider<Context> provider, Provider<UserManager> provider2,
      Provider<TrackerDelegate> provider3) {
    this.module = module;
    this.contextProvider = provider;
    this.userManagerProvider = provider2;
    this.trackerDelegateProvider = provider3;
  }

  public AppShortcutManager provideAppShortcutManager() {
    // The providers are queried left to right on each call; a null result from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAppShortcutManager(contextProvider.get(), userManagerProvider.get(), trackerDelegateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppShortcutManager> create(UtilsModule module,
      Provider<Context> provider, Provider<UserManager> provider2,
      Provider<TrackerDelegate> provider3) {
    return new UtilsModule_ProvideAppShortcutManagerFactory(module, provider, provider2, provider3);
  }

  @Override
  public AppShortcutManager get() {
    return provideAppShortcutManager();
  }
}
