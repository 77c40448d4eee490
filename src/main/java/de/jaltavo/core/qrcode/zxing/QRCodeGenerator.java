/*
 * Fixes the BarcodeGenerator's writer to a QRCodeWriter, so it renders only QR codes.
 */
package de.jaltavo.core.qrcode.zxing;

import com.google.zxing.qrcode.QRCodeWriter;

public class QRCodeGenerator extends BarcodeGenerator {

    public QRCodeGenerator(final QRCodeWriter qrCodeWriter) {
        super(qrCodeWriter);
    }

}
