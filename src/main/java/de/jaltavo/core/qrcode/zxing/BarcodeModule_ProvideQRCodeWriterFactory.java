/*
 * A Dagger factory that returns the QRCodeWriter made by BarcodeModule.provideQRCodeWriter each
 * time get is called.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.qrcode.QRCodeWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarcodeModule_ProvideQRCodeWriterFactory implements Factory<QRCodeWriter> {
    private final BarcodeModule module;

    public BarcodeModule_ProvideQRCodeWriterFactory(BarcodeModule module) {
        this.module = module;
    }

    @Override
    public QRCodeWriter get() {
      // A null return from the module is turned into a NullPointerException rather than passed on.
      return Preconditions.checkNotNull(module.provideQRCodeWriter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QRCodeWriter> create(BarcodeModule module) {
        return new BarcodeModule_ProvideQRCodeWriterFactory(module);
    }
}
