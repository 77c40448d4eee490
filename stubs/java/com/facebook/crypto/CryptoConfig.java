// Stand-in for com.facebook.crypto.CryptoConfig (Facebook Conceal, whose native crypto cannot load
// on this JVM): the key size a key chain makes its cipher key with.
package com.facebook.crypto;

public enum CryptoConfig {
	KEY_128(16),
	KEY_256(32);

	public final int keyLength;

	CryptoConfig(int keyLength) {
		this.keyLength = keyLength;
	}
}
