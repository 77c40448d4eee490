/*
 * A Dagger factory that builds an EAN13CodeGenerator: it takes an EAN13Writer from its provider
 * and hands it to BarcodeModule.provideEAN13CodeGenerator.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.oned.EAN13Writer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_ProvideEAN13CodeGeneratorFactory implements Factory<EAN13CodeGenerator> {
    private final BarcodeModule module;

    private final Provider<EAN13Writer> writerProvider;

    public BarcodeModule_ProvideEAN13CodeGeneratorFactory(
            BarcodeModule module, Provider<EAN13Writer> writerProvider) {
        this.module = module;
        this.writerProvider = writerProvider;
    }

    @Override
    public EAN13CodeGenerator get() {
      // The writer is fetched again on every call; a null result from the module raises a
      // NullPointerException with this message. Sharing of instances depends on scoping outside
      // this factory.
      return Preconditions.checkNotNull(module.provideEAN13CodeGenerator(writerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static entry point that does the same as the constructor.
     */
    public static Factory<EAN13CodeGenerator> create(
            BarcodeModule module, Provider<EAN13Writer> writerProvider) {
        return new BarcodeModule_ProvideEAN13CodeGeneratorFactory(module, writerProvider);
    }
}
