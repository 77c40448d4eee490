/*
 * Implements fingerprint login on API 23 and later with an RSA key pair in the Android key store
 * whose private key needs user authentication. verifyEncrypted encrypts a token with the public
 * key and stores it Base64-encoded in preferences. A caller later authenticates with a
 * decrypt-mode cipher from initCipher and hands it to decryptStored to recover the token. When the
 * key is invalidated or data cannot be decrypted, the key entry and refresh-token preference are
 * removed and FINGERPRINT_KEYSTORE_INVALIDATED_ERROR is raised.
 */
package de.jaltavo.core.fingerprint;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.util.Base64;

import de.jaltavo.core.common.internal.data.errors.PaybackError;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import io.reactivex.Single;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import timber.log.Timber;

class FingerprintManagerApi23 implements FingerprintManager {
    /**
     * Alias of the key pair in the key store, checked, created and deleted across initCipher,
     * createKeyPair and decryptStored.
     */
    private final String FINGERPRINT_KEY_ALIAS = "FINGERPRINT_KEY_ALIAS";

    /**
     * Created once and re-initialized by every initCipher call, which returns this same object, so
     * a cipher handed out earlier changes when initCipher runs again.
     */
    private final Cipher cipher;
    /**
     * Preference key for the opt-in flag read by isEnabled.
     */
    private final String USE_FP_TO_AUTHENTICATE_KEY = "use_fingerprint_to_authenticate_key";
    private KeyStore keyStore;
    private SharedPrefManager prefs;
    private FingerprintManagerCompat compat;
    private KeyguardManager keyguardManager;

    public FingerprintManagerApi23(SharedPrefManager prefs, KeyStore keyStore, FingerprintManagerCompat compat, KeyguardManager keyguardManager) {
        // FingerprintModule.getKeyStore can yield null, which fails here at construction rather
        // than later.
        if (keyStore == null) {
            throw new NullPointerException("KeyStore can not be null!");
        }
        this.keyStore = keyStore;
        this.prefs = prefs;
        this.keyguardManager = keyguardManager;

        try {
            // This padding has to match the OAEP padding declared in createKeyPair; a missing
            // algorithm becomes an unchecked exception.
            cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
        this.compat = compat;
    }

    /**
     * Preference keys wiped when the key pair stops working, since tokens under the old key can
     * never be decrypted; a new one-element list is built on each call.
     */
    private List<String> getTokenPrefKeys() {
        List<String> recreateKeys = new ArrayList<>();
        recreateKeys.add("rfrshTkn");
        return recreateKeys;
    }

    /**
     * Encrypts token and stores it: initCipher(ENCRYPT_MODE) gives a public-key cipher, the
     * default-charset bytes are encrypted, Base64-encoded without line breaks and saved under key.
     * The Single emits the boolean from prefs.put, failures arrive as errors, and nothing runs
     * before subscription.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public Single<Boolean> verifyEncrypted(String token, String key) {
        return Single.fromCallable(() -> {
            return initCipher(Cipher.ENCRYPT_MODE);
        })
                .flatMap(cipher -> Single.just(cipher.doFinal(token.getBytes())))
                .flatMap(bytes -> Single.just(Base64.encodeToString(bytes, Base64.NO_WRAP)))
                .flatMap(encryptedToken -> {
                    boolean success = prefs.put(key, encryptedToken);
                    return Single.just(success);
                });
    }


    /**
     * cipherOut must already be in decrypt mode with the key-store private key; since that key
     * needs user authentication it is normally the cipher from a CryptoObject after a successful
     * authenticate call. Bytes become a String in the default charset, matching verifyEncrypted.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public Single<String> decryptStored(Cipher cipherOut, String key) {
        return Single.fromCallable(() -> {
            return prefs.getOrDefault(key, String.class, "");
        })
                .flatMap((encryptedToken) -> {
                    // A blank or missing entry is treated like an invalidated key: the entry is
                    // removed and the caller gets the invalidation error.
                    if (StringUtils.isBlank(encryptedToken)) {
                        prefs.remove(key);
                        return Single.error(new PaybackError(PaybackError.ErrorCodes.FINGERPRINT_KEYSTORE_INVALIDATED_ERROR));
                    } else {
                        return Single.just(Base64.decode(encryptedToken, Base64.NO_WRAP))
                                .flatMap((encryptedTokenArray) -> {
                                    // Try to decrypt the authentication token using the cipher received
                                    try {
                                        return Single.just(new String((cipherOut.doFinal(encryptedTokenArray))));
                                    } catch (IllegalBlockSizeException | BadPaddingException exception) {
                                        // the stored token can not be decrypted with the current key
                                        keyStore.deleteEntry(FINGERPRINT_KEY_ALIAS);
                                        // Dropping the stored tokens along with the key entry
                                        // leaves no ciphertext that a future key could not
                                        // decrypt; a failing deleteEntry surfaces as the stream's
                                        // error.
                                        for (String prefKey : getTokenPrefKeys()) {
                                            prefs.remove(prefKey);
                                        }
                                        return Single.error(new PaybackError(PaybackError.ErrorCodes.FINGERPRINT_KEYSTORE_INVALIDATED_ERROR));
                                    }
                                });
                    }
                }).doOnError(throwable -> {
                    // Repeats the same cleanup when either exception type reaches the stream as an
                    // error instead of through the catch above.
                    if (throwable instanceof IllegalBlockSizeException || throwable instanceof BadPaddingException) {
                        keyStore.deleteEntry(FINGERPRINT_KEY_ALIAS);
                        for (String prefKey : getTokenPrefKeys()) {
                            prefs.remove(prefKey);
                        }
                    }
                });
    }

    /**
     * Initializes the {@link Cipher} instance with the key pair created in {@link #createKeyPair()},
     * creating the key pair if it does not exist yet.
     *
     * @param opmode {@link Cipher#ENCRYPT_MODE} uses the public key, any other mode the private key
     * @return the initialized cipher
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public Cipher initCipher(int opmode) throws PaybackError {
        try {
            // The Android key store must be loaded with a null parameter before aliases or keys
            // can be read.
            keyStore.load(null);
            if (!keyStore.containsAlias(FINGERPRINT_KEY_ALIAS)) {
                createKeyPair();
            }
            // SHA-256 as main digest with MGF1 over SHA-1, shared by both modes so encryption and
            // decryption agree.
            OAEPParameterSpec oaepParameterSpec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
            keyStore.load(null);
            if (opmode == Cipher.ENCRYPT_MODE) {
                // Rebuilding the public key from its X.509 encoding gives an ordinary key object,
                // so encryption runs outside the key store without authentication.
                PublicKey publicKey = keyStore.getCertificate(FINGERPRINT_KEY_ALIAS).getPublicKey();
                PublicKey out = KeyFactory.getInstance(publicKey.getAlgorithm())
                        .generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
                cipher.init(opmode, out, oaepParameterSpec);
                return cipher;
            } else {
                // Private key use is bound to user authentication, so this cipher decrypts only
                // after authorization through authenticate.
                PrivateKey privateKey = (PrivateKey) keyStore.getKey(FINGERPRINT_KEY_ALIAS, null);
                cipher.init(opmode, privateKey, oaepParameterSpec);
                return cipher;
            }
        } catch (KeyPermanentlyInvalidatedException | InvalidKeySpecException e) {
            Timber.v(e, "Key invalidated exception fingerprint");
            // the key is unusable: create a new key pair and delete the stored tokens, which can no longer be decrypted
            try {
                keyStore.deleteEntry(FINGERPRINT_KEY_ALIAS);
            } catch (KeyStoreException keyException) {
                // If deleting the entry fails, the same error code is raised but no new key pair
                // is made and preferences stay untouched.
                throw new PaybackError(PaybackError.ErrorCodes.FINGERPRINT_KEYSTORE_INVALIDATED_ERROR, e);
            }
            createKeyPair();
            for (String key : getTokenPrefKeys()) {
                prefs.remove(key);
            }
            // Raised even though a fresh key pair now exists, so callers treat the old token as
            // lost and must store a new one.
            throw new PaybackError(PaybackError.ErrorCodes.FINGERPRINT_KEYSTORE_INVALIDATED_ERROR, e);
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            // Every other key store or cipher failure maps to FINGERPRINT_KEY_INIT_ERROR with the
            // original exception as cause.
            throw new PaybackError(PaybackError.ErrorCodes.FINGERPRINT_KEY_INIT_ERROR, e);
        }
    }

    /**
     * Creates an asymmetric RSA key pair in the Android key store that requires user authentication.
     */

    @RequiresApi(api = Build.VERSION_CODES.M)
    private KeyPair createKeyPair() throws PaybackError {
        KeyPairGenerator kpg;
        try {
            kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

            // Only the decrypt purpose is declared, as encryption uses the rebuilt public key;
            // with no validity duration set, each private-key use needs its own authentication.
            kpg.initialize(new KeyGenParameterSpec.Builder(
                    FINGERPRINT_KEY_ALIAS,
                    KeyProperties.PURPOSE_DECRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setUserAuthenticationRequired(true)
                    .build());
            return kpg.generateKeyPair();

        } catch (InvalidAlgorithmParameterException | NoSuchProviderException | NoSuchAlgorithmException e) {
            throw new PaybackError(PaybackError.ErrorCodes.FINGERPRINT_KEY_INIT_ERROR, e);
        }
    }

    @Override
    public boolean isSupported() {
        // The SDK check comes first so the API 23 call in isDeviceSecure never runs on older
        // devices; screen lock, sensor and an enrolled fingerprint are all required.
        return Build.VERSION.SDK_INT >= 23 && isDeviceSecure()
                && compat.isHardwareDetected()
                && compat.hasEnrolledFingerprints();
    }

    /**
     * @return weather the use is enabled fingerprint
     */
    @Override
    public boolean isEnabled() {
        // The stored opt-in counts only while support holds, so removing every enrolled
        // fingerprint makes this false without touching the flag.
        return isSupported() && prefs.getOrDefault(USE_FP_TO_AUTHENTICATE_KEY, Boolean.class, false);
    }

    /**
     * @param enabled flag indicating that the use is approved fingerprint
     */
    @Override
    public void setFingerprintEnabled(boolean enabled) {
        // Stores the flag without checking support; isEnabled applies that check on read.
        this.prefs.put(USE_FP_TO_AUTHENTICATE_KEY, enabled);
    }

    @Override
    public void authenticate(@Nullable FingerprintManagerCompat.CryptoObject crypto, int flags, @Nullable CancellationSignal cancel, @NonNull FingerprintManagerCompat.AuthenticationCallback callback, @Nullable Handler handler) {
        compat.authenticate(crypto, flags, cancel, callback, handler);
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private boolean isDeviceSecure() {

        // True when a PIN, pattern or password protects the device.
        return keyguardManager.isDeviceSecure();
    }
}
