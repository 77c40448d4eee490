/*
 * Dagger factory for MigrationUtil. It holds the module and one provider per constructor argument,
 * and on every get it pulls a LoginRequirements, a SharedPrefManager and a FingerprintManager and
 * passes them to AppModule.provideMigrationUtil. The static create and the constructor build the
 * same factory.
 */
package de.jaltavo.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.app.util.MigrationUtil;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.ui.login.LoginRequirements;

import javax.inject.Provider;

public final class AppModule_ProvideMigrationUtilFactory implements Factory<MigrationUtil> {
  private final AppModule module;

  private final Provider<LoginRequirements> loginRequirementsProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<FingerprintManager> fingerprintManagerProvider;

  public AppModule_ProvideMigrationUtilFactory(AppModule module, Provider<LoginRequirements> loginRequirementsProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<FingerprintManager> fingerprintManagerProvider) {
    this.module = module;
    this.loginRequirementsProvider = loginRequirementsProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  @Override
  public MigrationUtil get() {
    // The providers are asked in argument order, each on every call, so unscoped dependencies are
    // new each time; a null MigrationUtil is rejected with a NullPointerException.
    return Preconditions.checkNotNull(module.provideMigrationUtil(loginRequirementsProvider.get(), sharedPrefManagerProvider.get(), fingerprintManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MigrationUtil> create(AppModule module, Provider<LoginRequirements> loginRequirementsProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<FingerprintManager> fingerprintManagerProvider) {
    return new AppModule_ProvideMigrationUtilFactory(module, loginRequirementsProvider, sharedPrefManagerProvider, fingerprintManagerProvider);
  }
}
