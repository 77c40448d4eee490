/*
 * Serves devices below API 23: the support and opt-in checks report false and every other method
 * throws UnsupportedOperationException. Callers that check isSupported or isEnabled first
 * therefore never reach the throwing methods.
 */
package de.jaltavo.core.fingerprint;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import de.jaltavo.core.common.internal.data.errors.PaybackError;

import io.reactivex.Single;

import javax.crypto.Cipher;

class FingerprintManagerLegacy implements FingerprintManager {

    @Override
    public Single<Boolean> verifyEncrypted(String token, String key) {
        // Throws at call time, not through the Single, so a subscriber never sees this as an error
        // signal.
        throw new UnsupportedOperationException("Fingerprint is not available on API < 23");
    }

    @Override
    public Single<String> decryptStored(Cipher cipherOut, String key) {
        throw new UnsupportedOperationException("Fingerprint is not available on API < 23");
    }

    @Override
    public Cipher initCipher(int opmode) throws PaybackError {
        throw new UnsupportedOperationException("Fingerprint is not available on API < 23");
    }

    /**
     * @return weather fingerprint is supported
     */
    @Override
    public boolean isSupported() {
        // Constant false, which is also why isEnabled is false here.
        return false;
    }

    /**
     * @return weather the use is enabled fingerprint
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * @param enabled flag indicating that the use is approved fingerprint
     */
    @Override
    public void setFingerprintEnabled(boolean enabled) {
        // Unlike the getters, storing the opt-in flag throws, so settings code has to guard it
        // with isSupported.
        throw new UnsupportedOperationException("Fingerprint is not available on API < 23");
    }

    @Override
    public void authenticate(@Nullable FingerprintManagerCompat.CryptoObject crypto, int flags, @Nullable CancellationSignal cancel, @NonNull FingerprintManagerCompat.AuthenticationCallback callback, @Nullable Handler handler) {
        throw new UnsupportedOperationException("Fingerprint is not available on API < 23");
    }
}
