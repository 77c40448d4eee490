/*
 * Dagger factory that builds a new FeaturedShopRepository on each get() call, resolving each
 * dependency provider at that moment. The error command provider is the one exception: it is
 * passed through unresolved, because the repository constructor takes a Provider<ErrorCommand> and
 * fetches instances itself.
 */
package de.jaltavo.core.data.partner;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class FeaturedShopRepository_Factory implements Factory<FeaturedShopRepository> {
  private Provider<Context> contextProvider;

  private Provider<GeneralRestApiCore> generalRestApiCoreProvider;

  private Provider<ErrorCommand> errorCommandProvider;

  private Provider<TransformersInjectable> transformersProvider;

  private Provider<DatabasePersister> databasePersisterProvider;

  private Provider<GsonParser> gsonParserProvider;

  private Provider<PaybackConfig> paybackConfigProvider;

  /**
   * Providers are only stored here, not called, so no dependency is created until get() runs.
   */
  public FeaturedShopRepository_Factory(
      Provider<Context> contextProvider,
      Provider<GeneralRestApiCore> generalRestApiCoreProvider,
      Provider<ErrorCommand> errorCommandProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<DatabasePersister> databasePersisterProvider,
      Provider<GsonParser> gsonParserProvider,
      Provider<PaybackConfig> paybackConfigProvider) {
    this.contextProvider = contextProvider;
    this.generalRestApiCoreProvider = generalRestApiCoreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.transformersProvider = transformersProvider;
    this.databasePersisterProvider = databasePersisterProvider;
    this.gsonParserProvider = gsonParserProvider;
    this.paybackConfigProvider = paybackConfigProvider;
  }

  @Override
  public FeaturedShopRepository get() {  return newFeaturedShopRepository();}

  public FeaturedShopRepository newFeaturedShopRepository() {
    // Argument order must match the repository constructor: context, API, error command provider,
    // transformers, persister, Gson parser, config.
    return new FeaturedShopRepository(contextProvider.get(), generalRestApiCoreProvider.get(), errorCommandProvider, transformersProvider.get(), databasePersisterProvider.get(), gsonParserProvider.get(), paybackConfigProvider.get());
  }
}
