package de.jaltavo.core.data.persistence.encryption.interfaces;

import android.security.KeyChainException;

import com.facebook.crypto.exception.CryptoInitializationException;

import java.io.IOException;

/**
 * Encryptor/Decrypter interface
 */
public interface Encryption {
	/**
	 * @return true if encryption in this implementation is supported and usable on the host system
	 */
	boolean isEnabled();

	/**
	 * Encrypts the given content
	 * @param input Content to encrypt
	 * @return encrypted content
	 */
	byte[] encrypt(byte[] input) throws KeyChainException, CryptoInitializationException, IOException, com.facebook.crypto.exception.KeyChainException;

	/**
	 * Decrypts the given content
	 * @param input Content to decrypt
	 * @return resulting decrypted content
	 */
	byte[] decrypt(byte[] input) throws KeyChainException, CryptoInitializationException, IOException, com.facebook.crypto.exception.KeyChainException;
}
