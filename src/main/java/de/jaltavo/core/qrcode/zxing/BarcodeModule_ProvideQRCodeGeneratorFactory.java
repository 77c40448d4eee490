/*
 * A Dagger factory that builds a QRCodeGenerator: it takes a QRCodeWriter from its provider and
 * hands it to BarcodeModule.provideQRCodeGenerator.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.qrcode.QRCodeWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_ProvideQRCodeGeneratorFactory implements Factory<QRCodeGenerator> {
    private final BarcodeModule module;

    private final Provider<QRCodeWriter> writerProvider;

    public BarcodeModule_ProvideQRCodeGeneratorFactory(
            BarcodeModule module, Provider<QRCodeWriter> writerProvider) {
        this.module = module;
        this.writerProvider = writerProvider;
    }

    @Override
    public QRCodeGenerator get() {
      // The writer is fetched again on every call; a null result from the module raises a
      // NullPointerException with this message. Any reuse of instances comes from scoping outside
      // this factory.
      return Preconditions.checkNotNull(module.provideQRCodeGenerator(writerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static entry point that does the same as the constructor.
     */
    public static Factory<QRCodeGenerator> create(
            BarcodeModule module, Provider<QRCodeWriter> writerProvider) {
        return new BarcodeModule_ProvideQRCodeGeneratorFactory(module, writerProvider);
    }
}
