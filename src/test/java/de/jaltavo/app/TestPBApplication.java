package de.jaltavo.app;

import de.jaltavo.stubs.keystore.AndroidKeyStoreProvider;

/**
 * Robolectric runs this in place of PBApplication (its "Test" prefix): the host registers the key store that an
 * Android device provides, then the app starts as it does on a device.
 */
public class TestPBApplication extends PBApplication {

    @Override
    public void onCreate() {
        AndroidKeyStoreProvider.install();
        super.onCreate();
    }
}
