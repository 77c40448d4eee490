/*
 * Wraps DataModule.providePaybackConfig in Dagger's Factory interface. The Application,
 * SharedPrefManager and GsonParser are each held as a Provider and resolved only inside get(). The
 * results go straight to the module method, whose return value must not be null. create() is the
 * static constructor counterpart taking the same four arguments.
 */
package de.jaltavo.core.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import javax.inject.Provider;

public final class DataModule_ProvidePaybackConfigFactory implements Factory<PaybackConfig> {
  private final DataModule module;

  /**
   * Holding Providers rather than instances defers each dependency until get() is called and lets
   * every call obtain them afresh.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<GsonParser> gsonParserProvider;

  public DataModule_ProvidePaybackConfigFactory(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<GsonParser> gsonParserProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.gsonParserProvider = gsonParserProvider;
  }

  @Override
  public PaybackConfig get() {
    // The three providers are resolved left to right before the module method runs; checkNotNull
    // then turns a null return into an error carrying the given message.
    return Preconditions.checkNotNull(
        module.providePaybackConfig(
            applicationProvider.get(), sharedPrefManagerProvider.get(), gsonParserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaybackConfig> create(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<GsonParser> gsonParserProvider) {
    return new DataModule_ProvidePaybackConfigFactory(
        module, applicationProvider, sharedPrefManagerProvider, gsonParserProvider);
  }
}
