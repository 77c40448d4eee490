/*
 * Implements the Encryption interface with a Conceal Crypto instance. isEnabled reports whether
 * encryption can be used, and encrypt and decrypt both bind the data to the same fixed Entity, so
 * ciphertext from this class only decrypts through it.
 */
package de.jaltavo.core.data.persistence.encryption;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;

import java.io.IOException;

public class ConcealEncryption implements Encryption {
	private final Entity entity;
	private final Crypto crypto;
	/**
	 * This is null until the first isEnabled call and then caches its answer.
	 */
	private Boolean available;

	public ConcealEncryption(Crypto crypto) {
		entity = Entity.create("ConcealEncryptionEntity");
		this.crypto = crypto;
	}

	@Override
	public boolean isEnabled() {
		// When running under test, isEnabled reports false without ever asking crypto.isAvailable.
		// Otherwise the first availability check is kept for the life of the object.
		if (available == null)
			available = !PaybackCoreSdk.isRunningUnderTest() && crypto.isAvailable();
		return available;
	}

	@Override
	public byte[] encrypt(final byte[] plainText)
			throws KeyChainException, CryptoInitializationException, IOException {
		return crypto.encrypt(plainText, entity);
	}

	@Override
	public byte[] decrypt(final byte[] cipherText)
			throws KeyChainException, CryptoInitializationException, IOException {
		// This uses the same entity as encrypt. Input that was encrypted under another entity, or
		// that has been altered, makes Conceal throw instead of returning plaintext.
		return crypto.decrypt(cipherText, entity);
	}
}
