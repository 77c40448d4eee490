/*
 * Declares how the persistence layer's objects are built for dependency injection, each bound once
 * per CoreScope component. The key chain, kept in shared preferences with the 256-bit key config,
 * feeds the Conceal Crypto. That Crypto goes straight to the preferences storage and is also
 * wrapped as the Encryption used by the preferences manager. SharedPrefManager is where storage,
 * encryption, Gson parsing and the key chain meet. The database persister is built separately,
 * from the application and config alone.
 */
package de.jaltavo.core.data.persistence;

import android.app.Application;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;
import com.google.gson.Gson;

import dagger.Provides;

import de.jaltavo.core.config.PaybackConfig;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.db.cupboard.CupboardPersister;
import de.jaltavo.core.data.persistence.encryption.ConcealEncryption;
import de.jaltavo.core.data.persistence.encryption.interfaces.Encryption;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefsStorage;
import de.jaltavo.core.scopes.CoreScope;

/**
 * Every provider carries CoreScope, so within one component each object is created at most once
 * and then shared. As a result the storage, the Encryption wrapper and the manager all see the
 * same Crypto and key chain.
 */
@dagger.Module
@CoreScope
public class PersistenceModule {

    @Provides
    @CoreScope
    SharedPrefsStorage provideStorage(Application application, Crypto crypto) {
        // The storage receives the same scoped Crypto that ConcealEncryption wraps, so values
        // written through either path depend on one key chain.
        return new SharedPrefsStorage(application, "SecureSharedPref", crypto);
    }

    @Provides
    @CoreScope
    SharedPrefsBackedKeyChain provideEncryptionPrefsKeyChain(Application application) {
        // KEY_256 selects the key configuration of the chain. This one instance reaches both the
        // Crypto below and SharedPrefManager.
        return new SharedPrefsBackedKeyChain(application, CryptoConfig.KEY_256);
    }

    @Provides
    @CoreScope
    SystemNativeCryptoLibrary provideCryptoLibrary() {
        return new SystemNativeCryptoLibrary();
    }

    @Provides
    @CoreScope
    Crypto provideEncryption(SystemNativeCryptoLibrary cryptoLibrary, SharedPrefsBackedKeyChain keyChain) {
        // AndroidConceal.get() returns the library's shared entry point. The Crypto it creates
        // draws its keys from the scoped key chain passed in.
        return AndroidConceal.get().createDefaultCrypto(keyChain);
    }

    @Provides
    @CoreScope
    GsonParser provideGsonParser(Gson gson) {
        return new GsonParser(gson);
    }


    @Provides
    @CoreScope
    protected Encryption provideEncryptionManager(Crypto crypto) {
        return new ConcealEncryption(crypto);
    }

    @Provides
    @CoreScope
    SharedPrefManager provideSharedPrefManager(SharedPrefsStorage storage, Encryption encryption, GsonParser parser, SharedPrefsBackedKeyChain keyChain) {
        return new SharedPrefManager(storage, encryption, parser, keyChain);
    }

    @Provides
    @CoreScope
    DatabasePersister provideDatabasePersister(Application application, PaybackConfig config) {
        // CupboardPersister is the concrete DatabasePersister; swapping it here changes the
        // database backend for every injection site.
        return new CupboardPersister(application, config);
    }

}
