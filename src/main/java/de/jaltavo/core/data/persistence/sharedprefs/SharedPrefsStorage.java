package de.jaltavo.core.data.persistence.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import de.jaltavo.core.common.internal.data.network.api.sharedprefs.interfaces.Storage;

import java.util.Map;

/**
 * SharedPreferences backed Storage
 */
public final class SharedPrefsStorage implements Storage {
	private final SharedPreferences prefs;

	public SharedPrefsStorage(Context context, String preferences, Crypto globalCrypto) {
		prefs = context.getSharedPreferences(preferences, Context.MODE_PRIVATE);

		// Re-encrypt existing values once; the "crypt256" key marks a finished migration
		if (globalCrypto != null && !prefs.contains("crypt256")) {
			migrateEncryption(context, globalCrypto);
		}
	}

	/**
	 * Decrypts all stored values with a keychain backed crypto and re-encrypts them with the given crypto.
	 * Clears the preferences if a value cannot be migrated.
	 */
	private void migrateEncryption(Context context, Crypto previousCrypto) {
		SharedPrefsBackedKeyChain keyChain = new SharedPrefsBackedKeyChain(context);
		Crypto nextCrypto = new Crypto(keyChain, new SystemNativeCryptoLibrary());

		Entity previousEntity = new Entity("ConcealEncryptionEntity");
		Entity nextEntity = Entity.create("ConcealEncryptionEntity");

		// Each value is Base64 decoded, decrypted with the keychain-backed crypto, then
		// re-encrypted with the injected crypto and stored under the same key.
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			try {
				byte[] input = Base64.decode(entry.getValue().toString(), Base64.DEFAULT);
				byte[] decrypt = nextCrypto.decrypt(input, previousEntity);
				String decryptString = new String(decrypt);

				byte[] encrypt = previousCrypto.encrypt(decryptString.getBytes(), nextEntity);
				String encryptString = Base64.encodeToString(encrypt, Base64.DEFAULT);

				put(entry.getKey(), encryptString);
			} catch (Exception e) {
				// A single value that fails to migrate clears the whole file. The loop stops so
				// no remaining entries are written back after the clear.
				clearAll();
				break;
			}
		}

		// The marker is written even after a clear, so the migration runs at most once per
		// preference file.
		put("crypt256", "1.1.3");
	}

	@Override
	public <T> boolean put(String key, T object) {
		// Values are stored as their String.valueOf form, so null becomes "null". commit() writes
		// synchronously and reports success.
		return editor().putString(key, String.valueOf(object)).commit();
	}

	@Override
	public <T> T get(String key) {
		// Returns null for a missing key. A non-string value under the key makes getString throw
		// ClassCastException.
		String value = prefs.getString(key, null);
		// noinspection unchecked
		return (T) value;
	}

	@Override
	public boolean remove(String key) {
		return editor().remove(key).commit();
	}

	@Override
	public boolean contains(String key) {
		return prefs.contains(key);
	}

	@Override
	public Map<String, ?> getAll() {
		return prefs.getAll();
	}

	/**
	 * Clear all entries of these shared preferences
	 *
	 * @return if the preferences were cleared successfully
	 */
	public boolean clearAll() {
		return editor().clear().commit();
	}

	private SharedPreferences.Editor editor() {
		return prefs.edit();
	}
}
