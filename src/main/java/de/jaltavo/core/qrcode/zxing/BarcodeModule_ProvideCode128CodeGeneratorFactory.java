/*
 * A Dagger factory that builds a Code128CodeGenerator: it asks the writer provider for a
 * Code128Writer and passes it to BarcodeModule.provideCode128CodeGenerator.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.oned.Code128Writer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_ProvideCode128CodeGeneratorFactory implements Factory<Code128CodeGenerator> {
    private final BarcodeModule module;

    private final Provider<Code128Writer> writerProvider;

    public BarcodeModule_ProvideCode128CodeGeneratorFactory(
            BarcodeModule module, Provider<Code128Writer> writerProvider) {
        this.module = module;
        this.writerProvider = writerProvider;
    }

    @Override
    public Code128CodeGenerator get() {
      // Each call fetches the writer from its provider again; if the module returns null, the call
      // fails with a NullPointerException carrying this message. Any caching comes from scoping
      // outside this factory.
      return Preconditions.checkNotNull(module.provideCode128CodeGenerator(writerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static entry point that does the same as the constructor.
     */
    public static Factory<Code128CodeGenerator> create(
            BarcodeModule module, Provider<Code128Writer> writerProvider) {
        return new BarcodeModule_ProvideCode128CodeGeneratorFactory(module, writerProvider);
    }
}
