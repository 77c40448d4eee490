/*
 * A Dagger module that supplies three ZXing writers (QR code, EAN-13 and Code 128) and, for each
 * writer, a generator that wraps it. Every binding carries CoreScope, so within one component of
 * that scope each writer and each generator is created once and then shared. Each generator's
 * provider method takes its writer as a parameter, so Dagger builds the writer first.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import dagger.Module;
import dagger.Provides;

import de.jaltavo.core.scopes.CoreScope;

@Module
@CoreScope
public class BarcodeModule {

    @Provides
    @CoreScope
    QRCodeWriter provideQRCodeWriter() {
        return new QRCodeWriter();
    }

    @Provides
    @CoreScope
    QRCodeGenerator provideQRCodeGenerator(final QRCodeWriter qrCodeWriter) {
        return new QRCodeGenerator(qrCodeWriter);
    }

    @Provides
    @CoreScope
    EAN13Writer provideEAN13CodeWriter() {
        return new EAN13Writer();
    }

    @Provides
    @CoreScope
    EAN13CodeGenerator provideEAN13CodeGenerator(final EAN13Writer barcodeWriter) {
        return new EAN13CodeGenerator(barcodeWriter);
    }

    @Provides
    @CoreScope
    Code128Writer provideCode128CodeWriter() {
        return new Code128Writer();
    }

    @Provides
    @CoreScope
    Code128CodeGenerator provideCode128CodeGenerator(final Code128Writer barcodeWriter) {
        return new Code128CodeGenerator(barcodeWriter);
    }

}
