/*
 * Runs newStart before PBApplication's own onCreate, so the app's startup finds static state as a
 * fresh process would.
 */
package de.jaltavo.app;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.DefaultTaskExecutor;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import de.greenrobot.event.EventBus;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.stubs.keystore.AndroidKeyStoreProvider;

import java.lang.reflect.Field;

/**
 * Robolectric runs this in place of PBApplication (its "Test" prefix): the host registers the key store that an
 * Android device provides and, as each test is a new start of the app in the same JVM, drops what the previous start
 * left in static state (Firebase app, SDK singleton, event bus, architecture-component threads); then the app starts
 * as it does on a device.
 */
public class TestPBApplication extends PBApplication {

    @Override
    public void onCreate() {
        // Must come before super.onCreate, which would otherwise find the previous test's Firebase
        // apps, SDK instance and event bus.
        newStart(this);
        super.onCreate();
    }

    /** What a new start of the app finds on a device: the key store, and none of the static state of an earlier start. */
    public static void newStart(Context context) {
        AndroidKeyStoreProvider.install();
        // Every Firebase app is deleted, the default one included, so initializing one again under
        // the same name does not fail.
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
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
        // and the background threads of the architecture components (Room, LiveData): a new process has fresh ones
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor());
    }
}
