package de.jaltavo.app;

import com.google.firebase.FirebaseApp;

import de.greenrobot.event.EventBus;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.stubs.keystore.AndroidKeyStoreProvider;

import java.lang.reflect.Field;

/**
 * Robolectric runs this in place of PBApplication (its "Test" prefix): the host registers the key store that an
 * Android device provides and, as each test is a new start of the app in the same JVM, drops the Firebase app of the
 * previous start; then the app starts as it does on a device.
 */
public class TestPBApplication extends PBApplication {

    @Override
    public void onCreate() {
        AndroidKeyStoreProvider.install();
        for (FirebaseApp app : FirebaseApp.getApps(this)) {
            app.delete();
        }
        try {
            // the core SDK singleton of the previous start goes too, so this start builds its own (and its Firebase app)
            Field sdk = PaybackCoreSdk.class.getDeclaredField("instance");
            sdk.setAccessible(true);
            sdk.set(null, null);
            // and the event bus of the previous start: its screens would still answer this start's events
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
