/*
 * Stores values as strings in a Storage. Objects are first turned into text by the Parse instance;
 * when the Encryption reports it is enabled, that text is encrypted and Base64-encoded before it
 * is written. Reads run the same path backwards: getString fetches the raw value, Base64-decodes
 * and decrypts it, and get hands the plain text to the parser for the requested Type. Writing a
 * null value removes the key. Encryption and parse errors surface as IllegalStateException.
 */
package de.jaltavo.core.data.persistence.sharedprefs;

import android.security.KeyChainException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.exception.CryptoInitializationException;

import de.jaltavo.core.common.internal.data.network.api.sharedprefs.interfaces.Parse;
import de.jaltavo.core.common.internal.data.network.api.sharedprefs.interfaces.Storage;
import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;
import de.jaltavo.core.scopes.CoreScope;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Encrypting wrapper class around shared preferences
 */
@CoreScope
public class SharedPrefManager {
	private final Storage storage;
	private final Encryption encryption;
	private final Parse parser;

	public SharedPrefManager(Storage prefs, Encryption encryption, Parse parser, SharedPrefsBackedKeyChain ignoredKeyChain){
		this.storage = prefs;
		this.encryption = encryption;
		this.parser = parser;
	}

	public <T> boolean put(@NonNull String key, @Nullable T value) throws IllegalStateException {
		// put and putList share this path, so whatever text the parser produces gets the same null
		// handling and encryption in putString.
		return putString(key, parser.serialize(value));
	}

	public <T> boolean putList(@NonNull String key, @Nullable List<T> value) throws IllegalStateException {
		return putString(key, parser.serialize(value));
	}

	@Nullable
	private <T> String encodeValue(@NonNull String text) {
		if (text == null) {
			throw new IllegalArgumentException("Value cannot be null");
		}
		String encodedText;
		if(encryption.isEnabled()) {
			try {
				// String.getBytes here and new String in getString both use the platform default
				// charset, so a value reads back unchanged only while that charset stays the same.
				encodedText = Base64.encodeToString(encryption.encrypt(text.getBytes()),Base64.DEFAULT);
			} catch (CryptoInitializationException | IOException | KeyChainException | com.facebook.crypto.exception.KeyChainException e) {
				throw new IllegalStateException("could not encrypt value", e);
			}
		}else{
			encodedText = text;
		}


		return encodedText == null ? null : encodedText;
	}

	@Nullable
	public <T> T get(@NonNull String key, @NonNull Type type) throws IllegalStateException {
		T t = null;
		String jsonVal = getString(key);
		if (jsonVal != null) {
			try {
				// Any parser failure, JsonSyntaxException included, is rethrown as
				// IllegalStateException with the original exception as its cause, so callers
				// handle a single failure type.
				t = parser.deserialize(jsonVal, type);
			} catch (Exception e) {
				Timber.d(e, "Exception for class " + type);
				throw new IllegalStateException("could not parse json into " + type, e);
			}
		}
		return t;
	}

	@Nullable
	public String getString(@NonNull String key) throws IllegalStateException {
		if (key == null) {
			throw new IllegalArgumentException("Key cannot be null");
		}

		Object value = storage.get(key);

		if (value == null) {
			return null;
		}

		if(encryption.isEnabled()) {
			try {
				// Decoding must mirror encodeValue, using Base64 with DEFAULT flags and then
				// decrypt. A stored value that makes this throw IllegalArgumentException is
				// deleted and read as null instead of failing on every later read.
				value = new String(encryption.decrypt(Base64.decode((String) value, Base64.DEFAULT)));
			} catch (IllegalArgumentException e) {
				Timber.d(e, "Could not read data, either corrupted or written with different encryption key," + "removing from storage: %s", key);
				remove(key);
				return null;
			} catch (CryptoInitializationException | IOException | KeyChainException | com.facebook.crypto.exception.KeyChainException e) {
				throw new IllegalStateException("could not decrypt value", e);
			}
		}
		return (String) value;
	}

	public <T> boolean putString(@NonNull String key, @Nullable String value) throws IllegalStateException {
		if (key == null) {
			throw new IllegalArgumentException("Value cannot be null");
		}

		if (value == null) {
			// A null value means delete, and the caller gets the result of storage.remove instead
			// of a write result.
			return remove(key);
		}

		String encodedValue = encodeValue(value);
		if (encodedValue == null) {
			return false;
		}

		return storage.put(key, encodedValue);
	}

	@Nullable
	public <T> T getOrDefault(@NonNull String key, @NonNull Type type, @Nullable T defaultValue) throws IllegalStateException {
		T t = get(key, type);
		// A missing key and a value that parses to null both yield defaultValue; parse and
		// decryption errors still throw.
		if (t == null) { return defaultValue; }
		return t;
	}

	public void removeAllExcept(String... except){
		List<String> keepKeys = Arrays.asList(except);
		Map<String, ?> existing = storage.getAll();
		// Each key missing from except is removed with its own storage call. An empty except list
		// removes every key that getAll returns.
		for(Map.Entry<String,?> next:existing.entrySet()){
			if(!keepKeys.contains(next.getKey())){
				remove(next.getKey());
			}
		}
	}

	public boolean remove(@NonNull String key) {
		return storage.remove(key);
	}

	public boolean contains(@NonNull String key) {
		return storage.contains(key);
	}
}
