/*
 * Dagger factory that supplies the ConnectionPool by delegating to
 * ApiModule.provideConnectionPool. Each get() call invokes the module again, and
 * Preconditions.checkNotNull rejects a null result. Any reuse of the pool comes from the CoreScope
 * wrapping, not from this factory.
 */
package de.jaltavo.core.data.network.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.ConnectionPool;

public final class ApiModule_ProvideConnectionPoolFactory implements Factory<ConnectionPool> {
    private final ApiModule module;

    @Override
    public ConnectionPool get() {
        return provideConnectionPool();
    }

    public ApiModule_ProvideConnectionPoolFactory(ApiModule module) {
        this.module = module;
    }

    public ConnectionPool provideConnectionPool() {
        return Preconditions.checkNotNull(
                module.provideConnectionPool(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the given module in a new factory.
     */
    public static Factory<ConnectionPool> create(ApiModule module) {
        return new ApiModule_ProvideConnectionPoolFactory(module);
    }
}
