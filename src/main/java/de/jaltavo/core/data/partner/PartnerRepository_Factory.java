/*
 * Builds PartnerRepository instances for dependency injection through the dagger Factory
 * interface, holding one javax.inject Provider per constructor argument. Each call to get or
 * newInstance asks the providers for their values and constructs a new repository, so no instance
 * is kept between calls.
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

public final class PartnerRepository_Factory implements Factory<PartnerRepository> {
    private Provider<Context> contextProvider;
    private Provider<GeneralRestApiCore> coreProvider;
    private Provider<ErrorCommand> errorCommandProvider;
    private Provider<TransformersInjectable> transformersProvider;
    private Provider<DatabasePersister> persisterProvider;
    private Provider<GsonParser> gsonParserProvider;
    private Provider<PaybackConfig> configProvider;

    public PartnerRepository_Factory(Provider<Context> contextProvider, Provider<GeneralRestApiCore> coreProvider, Provider<ErrorCommand> errorCommandProvider, Provider<TransformersInjectable> transformersProvider, Provider<DatabasePersister> persisterProvider, Provider<GsonParser> gsonParserProvider, Provider<PaybackConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.coreProvider = coreProvider;
        this.errorCommandProvider = errorCommandProvider;
        this.transformersProvider = transformersProvider;
        this.persisterProvider = persisterProvider;
        this.gsonParserProvider = gsonParserProvider;
        this.configProvider = configProvider;
    }

    @Override
    public PartnerRepository get() {
        // Delegates to newInstance, so both entry points build a fresh object.
        return newInstance();
    }

    /**
     * Six providers are resolved here, but the ErrorCommand provider is handed over as it is,
     * matching the repository constructor, which takes Provider<ErrorCommand> and can therefore
     * obtain an error command later rather than at construction.
     */
    public PartnerRepository newInstance() {
        return new PartnerRepository(contextProvider.get(), coreProvider.get(), errorCommandProvider, transformersProvider.get(), persisterProvider.get(), gsonParserProvider.get(), configProvider.get());
    }
}
