// Stand-in for com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain (Facebook Conceal,
// whose native crypto cannot load on this JVM): makes a random cipher key of the configured size on
// first use and keeps it, Base64 encoded, in SharedPreferences; each key size has its own entry.
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;

import java.security.SecureRandom;

public class SharedPrefsBackedKeyChain {
	private static final String PREFS_NAME = "crypto";

	private final SharedPreferences prefs;
	private final CryptoConfig config;
	private final SecureRandom random = new SecureRandom();
	private byte[] cipherKey;

	/**
	 * @deprecated the old 128-bit key chain; use {@link #SharedPrefsBackedKeyChain(Context, CryptoConfig)}.
	 */
	@Deprecated
	public SharedPrefsBackedKeyChain(Context context) {
		this(context, CryptoConfig.KEY_128);
	}

	public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		this.config = config;
	}

	public synchronized byte[] getCipherKey() throws KeyChainException {
		if (cipherKey == null) {
			String prefKey = "cipher_key_" + config.keyLength;
			String stored = prefs.getString(prefKey, null);
			if (stored == null) {
				cipherKey = new byte[config.keyLength];
				random.nextBytes(cipherKey);
				prefs.edit().putString(prefKey, Base64.encodeToString(cipherKey, Base64.NO_WRAP)).commit();
			} else {
				try {
					cipherKey = Base64.decode(stored, Base64.DEFAULT);
				} catch (IllegalArgumentException e) {
					throw new KeyChainException("stored cipher key is not readable", e);
				}
				if (cipherKey.length != config.keyLength) {
					cipherKey = null;
					throw new KeyChainException("stored cipher key has the wrong length", null);
				}
			}
		}
		return cipherKey;
	}

	public byte[] getNewIV() {
		byte[] iv = new byte[12];
		random.nextBytes(iv);
		return iv;
	}
}
