/*
 * A Dagger factory that returns the Code128Writer made by BarcodeModule.provideCode128CodeWriter
 * each time get is called.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.oned.Code128Writer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BarcodeModule_ProvideCode128CodeWriterFactory implements Factory<Code128Writer> {
    private final BarcodeModule module;

    public BarcodeModule_ProvideCode128CodeWriterFactory(BarcodeModule module) {
        this.module = module;
    }

    @Override
    public Code128Writer get() {
      // A null return from the module is rejected with a NullPointerException instead of being
      // injected.
      return Preconditions.checkNotNull(module.provideCode128CodeWriter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Code128Writer> create(BarcodeModule module) {
        return new BarcodeModule_ProvideCode128CodeWriterFactory(module);
    }
}
