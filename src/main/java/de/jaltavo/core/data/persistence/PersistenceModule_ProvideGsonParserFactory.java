/*
 * Wraps the injected Gson in the GsonParser that SharedPrefManager receives.
 */
package de.jaltavo.core.data.persistence;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;

import javax.inject.Provider;

public final class PersistenceModule_ProvideGsonParserFactory implements Factory<GsonParser> {
  private final PersistenceModule module;

  private final Provider<Gson> gsonProvider;

  public PersistenceModule_ProvideGsonParserFactory(
      PersistenceModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonParser get() {
    // Gson is not provided by this module. Its configuration is whatever the surrounding component
    // binds, and the parser only wraps it. A null parser fails with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGsonParser(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonParser> create(
      PersistenceModule module,
      Provider<Gson> gsonProvider) {
    return new PersistenceModule_ProvideGsonParserFactory(module, gsonProvider);
  }
}
