/*
 * Dagger factory that keeps one provider per dependency and constructs a new
 * PartnerDetailRepository on every get(), resolving each provider at that moment. Nothing is
 * cached here, so two calls return two separate repositories.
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

public final class PartnerDetailRepository_Factory implements Factory<PartnerDetailRepository> {

  private Provider<Context> contextProvider;
  private Provider<GeneralRestApiCore> coreProvider;
  private Provider<ErrorCommand> errorCommandProvider;
  private Provider<TransformersInjectable> transformersProvider;
  private Provider<DatabasePersister> persisterProvider;
  private Provider<PaybackConfig> configProvider;
  private Provider<GsonParser> gsonParserProvider;

  public PartnerDetailRepository_Factory(Provider<Context> contextProvider,
          Provider<GeneralRestApiCore> coreProvider, Provider<ErrorCommand> errorCommandProvider,
          Provider<TransformersInjectable> transformersProvider, Provider<DatabasePersister> persisterProvider,
          Provider<PaybackConfig> configProvider, Provider<GsonParser> gsonParserProvider) {
    this.contextProvider = contextProvider;
    this.coreProvider = coreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.transformersProvider = transformersProvider;
    this.persisterProvider = persisterProvider;
    this.configProvider = configProvider;
    this.gsonParserProvider = gsonParserProvider;
  }

  @Override
  public PartnerDetailRepository get() {
    return newInstance();
  }

  public PartnerDetailRepository newInstance() {
    // The ErrorCommand provider itself is passed on, matching the constructor's Provider
    // parameter, so the repository resolves the command when it needs it; all other dependencies
    // are resolved now.
    return new PartnerDetailRepository(contextProvider.get(), coreProvider.get(), errorCommandProvider,
            transformersProvider.get(), persisterProvider.get(), configProvider.get(), gsonParserProvider.get());
  }

}
