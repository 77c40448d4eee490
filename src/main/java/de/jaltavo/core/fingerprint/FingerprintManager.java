/*
 * Defines the fingerprint operations used elsewhere: key-backed cipher setup, encrypting a token
 * into preferences and decrypting it back, support and opt-in checks, and starting authentication.
 * FingerprintModule supplies FingerprintManagerApi23 on API 23 and later and
 * FingerprintManagerLegacy below that.
 */
package de.jaltavo.core.fingerprint;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import de.jaltavo.core.common.internal.data.errors.PaybackError;

import io.reactivex.Single;

import javax.crypto.Cipher;

public interface FingerprintManager {
    /**
     * Callers must check the API level first; the legacy implementation throws for this method and
     * the two below.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    Cipher initCipher(int mode) throws PaybackError;

    @RequiresApi(api = Build.VERSION_CODES.M)
    Single<String> decryptStored(Cipher cipherOut, String key);

    @RequiresApi(api = Build.VERSION_CODES.M)
    Single<Boolean> verifyEncrypted(String token, String key);

    boolean isSupported();

    boolean isEnabled();

    void setFingerprintEnabled(boolean enabled);

    void authenticate(@Nullable FingerprintManagerCompat.CryptoObject crypto, int flags,
                      @Nullable CancellationSignal cancel, @NonNull FingerprintManagerCompat.AuthenticationCallback callback,
                      @Nullable Handler handler);
}
