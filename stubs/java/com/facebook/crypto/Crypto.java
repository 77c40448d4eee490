// Stand-in for com.facebook.crypto.Crypto (Facebook Conceal, whose native crypto cannot load on
// this JVM): encrypts with AES-GCM from javax.crypto under the key chain's cipher key, the entity's
// bytes bound in as associated data. Output: 12-byte IV, then ciphertext with its 16-byte tag. A
// wrong key or entity, or damaged data, fails decryption with an IOException.
package com.facebook.crypto;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;

	private final SharedPrefsBackedKeyChain keyChain;

	/**
	 * @deprecated the old form; use AndroidConceal.get().createDefaultCrypto(keyChain).
	 */
	@Deprecated
	public Crypto(SharedPrefsBackedKeyChain keyChain, SystemNativeCryptoLibrary nativeCryptoLibrary) {
		this.keyChain = keyChain;
	}

	public boolean isAvailable() {
		try {
			Cipher.getInstance(TRANSFORMATION);
			return true;
		} catch (GeneralSecurityException e) {
			return false;
		}
	}

	public byte[] encrypt(byte[] plainText, Entity entity) throws KeyChainException, CryptoInitializationException, IOException {
		byte[] iv = keyChain.getNewIV();
		Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
		try {
			byte[] sealed = cipher.doFinal(plainText);
			// Nothing goes before the IV here, while Conceal's own output starts with two header
			// bytes (version and cipher id), so values Conceal encrypted do not decrypt with this
			// class.
			byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
			System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
			return out;
		} catch (GeneralSecurityException e) {
			throw new IOException("encryption failed", e);
		}
	}

	public byte[] decrypt(byte[] cipherText, Entity entity) throws KeyChainException, CryptoInitializationException, IOException {
		if (cipherText.length < IV_LENGTH + TAG_BITS / 8) {
			throw new IOException("cipher text too short");
		}
		Cipher cipher = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(cipherText, IV_LENGTH), entity);
		try {
			return cipher.doFinal(cipherText, IV_LENGTH, cipherText.length - IV_LENGTH);
		} catch (GeneralSecurityException e) {
			throw new IOException("decryption failed: wrong key or entity, or damaged data", e);
		}
	}

	private Cipher cipher(int mode, byte[] iv, Entity entity) throws KeyChainException, CryptoInitializationException {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(mode, new SecretKeySpec(keyChain.getCipherKey(), "AES"), new GCMParameterSpec(TAG_BITS, iv));
			cipher.updateAAD(entity.getBytes());
			return cipher;
		} catch (GeneralSecurityException e) {
			throw new CryptoInitializationException(e);
		}
	}
}
