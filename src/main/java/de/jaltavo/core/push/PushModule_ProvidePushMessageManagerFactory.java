/*
 * Dagger factory for PushMessageManager. On each get() call it resolves the application Context
 * provider and passes the result to the module. A null result throws NullPointerException.
 */
package de.jaltavo.core.push;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.push.messagehandling.PushMessageManager;

import javax.inject.Provider;

public final class PushModule_ProvidePushMessageManagerFactory
    implements Factory<PushMessageManager> {
  private final PushModule module;

  private final Provider<Context> contextProvider;

  public PushModule_ProvidePushMessageManagerFactory(
      PushModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushMessageManager get() {
    return Preconditions.checkNotNull(
        module.providePushMessageManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider only; the Context is fetched lazily in get().
   */
  public static Factory<PushMessageManager> create(
      PushModule module, Provider<Context> contextProvider) {
    return new PushModule_ProvidePushMessageManagerFactory(module, contextProvider);
  }
}
