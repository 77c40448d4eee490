/*
 * Builds DigitalCardRepository instances for dependency injection from one provider per
 * constructor argument. The constructor only stores the fourteen providers, and each get()
 * resolves them again through createRepository. Whether two repositories share a dependency
 * therefore depends on how that provider is scoped. The argument order in createRepository must
 * follow the repository constructor's parameter order.
 */
package de.jaltavo.app.ui.digitalcard;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.accountbalance.TransactionOverviewManager;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.upol.loyalty.LoyaltyCardManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.qrcode.zxing.Code128CodeGenerator;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class DigitalCardRepository_Factory implements Factory<DigitalCardRepository> {
  /**
   * The providers are declared in the same order as the repository constructor takes its
   * parameters.
   */
  private Provider<RestApiCore> coreProvider;

  private Provider<ErrorCommand> errorCommandProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Context> contextProvider;

  private Provider<TransactionOverviewManager> transactionOverviewManagerProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<Code128CodeGenerator> code128CodeGeneratorProvider;

  private Provider<NetworkUtils> networkUtilsProvider;

  private Provider<PaybackConfig> configProvider;

  private Provider<SharedPrefManager> sharedPrefManagerProvider;

  private Provider<LogoutSubject> logoutSubjectProvider;

  private Provider<LoyaltyCardManager> loyaltyCardManagerProvider;

  private Provider<SnackbarEventManager> snackbarEventManagerProvider;

  private Provider<TransformersInjectable> transformersInjectableProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public DigitalCardRepository_Factory(Provider<RestApiCore> coreProvider,
      Provider<ErrorCommand> errorCommandProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<TransactionOverviewManager> transactionOverviewManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<Code128CodeGenerator> code128CodeGeneratorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<PaybackConfig> configProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<LogoutSubject> logoutSubjectProvider,
      Provider<LoyaltyCardManager> loyaltyCardManagerProvider,
      Provider<SnackbarEventManager> snackbarEventManagerProvider,
      Provider<TransformersInjectable> transformersInjectableProvider) {
    this.coreProvider = coreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.transactionOverviewManagerProvider = transactionOverviewManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.code128CodeGeneratorProvider = code128CodeGeneratorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.configProvider = configProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
    this.loyaltyCardManagerProvider = loyaltyCardManagerProvider;
    this.snackbarEventManagerProvider = snackbarEventManagerProvider;
    this.transformersInjectableProvider = transformersInjectableProvider;
  }

  @Override
  public DigitalCardRepository get() {
    // Every call builds a new repository; nothing is cached in this factory.
    return createRepository();
  }

  public DigitalCardRepository createRepository() {
    // The error command is passed as its provider, unresolved, because the repository constructor
    // takes Provider<ErrorCommand>. Every other argument is resolved with get() at this point. The
    // Code 128 generator provider feeds the parameter that the repository stores as
    // barcodeGenerator.
    return new DigitalCardRepository(coreProvider.get(), errorCommandProvider, gsonProvider.get(), contextProvider.get(), transactionOverviewManagerProvider.get(), userManagerProvider.get(), code128CodeGeneratorProvider.get(), networkUtilsProvider.get(), configProvider.get(), sharedPrefManagerProvider.get(), logoutSubjectProvider.get(), loyaltyCardManagerProvider.get(), snackbarEventManagerProvider.get(), transformersInjectableProvider.get());
  }
}
