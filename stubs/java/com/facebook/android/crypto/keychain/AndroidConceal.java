// Stand-in for com.facebook.android.crypto.keychain.AndroidConceal (Facebook Conceal, whose native
// crypto cannot load on this JVM): makes the stand-in Crypto over a key chain.
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

public class AndroidConceal {
	private static final AndroidConceal INSTANCE = new AndroidConceal();

	private AndroidConceal() {
	}

	public static AndroidConceal get() {
		return INSTANCE;
	}

	/**
	 * The key size is the key chain's own (its CryptoConfig).
	 */
	@SuppressWarnings("deprecation")
	public Crypto createDefaultCrypto(SharedPrefsBackedKeyChain keyChain) {
		return new Crypto(keyChain, new SystemNativeCryptoLibrary());
	}
}
