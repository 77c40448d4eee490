/*
 * Dagger factory that supplies the CertificatePinner by calling ApiModule.provideCertificatePinner
 * on the held module. get() and provideCertificatePinner() return the same thing, and a null from
 * the module is turned into a NullPointerException with a message through
 * Preconditions.checkNotNull.
 */
package de.jaltavo.core.data.network.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class ApiModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
    private final ApiModule module;

    @Override
    public CertificatePinner get() {
        return provideCertificatePinner();
    }

    public ApiModule_ProvideCertificatePinnerFactory(
            ApiModule module) {
        this.module = module;
    }

    public CertificatePinner provideCertificatePinner() {
        return Preconditions.checkNotNull(
                module.provideCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used to obtain the factory for a given module instance.
     */
    public static Factory<CertificatePinner> create(ApiModule module) {
        return new ApiModule_ProvideCertificatePinnerFactory(module);
    }
}
