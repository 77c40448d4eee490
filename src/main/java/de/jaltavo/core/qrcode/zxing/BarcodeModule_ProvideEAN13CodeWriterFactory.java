/*
 * A Dagger factory that returns the EAN13Writer made by BarcodeModule.provideEAN13CodeWriter each
 * time get is called.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.oned.EAN13Writer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarcodeModule_ProvideEAN13CodeWriterFactory implements Factory<EAN13Writer> {
    private final BarcodeModule module;

    public BarcodeModule_ProvideEAN13CodeWriterFactory(BarcodeModule module) {
        this.module = module;
    }

    @Override
    public EAN13Writer get() {
      // A null return from the module is turned into a NullPointerException rather than passed on.
      return Preconditions.checkNotNull(module.provideEAN13CodeWriter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EAN13Writer> create(BarcodeModule module) {
        return new BarcodeModule_ProvideEAN13CodeWriterFactory(module);
    }
}
