/*
 * Bootstraps the Android process, then watches activity lifecycle events to tell when the app left
 * the foreground and came back. onCreate sets up crash reporting and logging, builds the
 * dependency graph and fills this object's injected fields, then runs library setup and start-up
 * jobs that need those fields. The lifecycle callbacks, the trim-memory hook and a screen-off
 * receiver share two fields: the name of the last lifecycle event and a background flag. A resume
 * that finds the flag set posts a sticky resume event and repeats the force-update check, which
 * posts its result as a sticky event on the default bus.
 */
package de.jaltavo.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.support.text.emoji.EmojiCompat;
import android.support.text.emoji.bundled.BundledEmojiCompatConfig;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import dagger.Lazy;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.broadcastrecievers.NetworkChangedReceiver;
import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.app.database.DatabaseInitUtil;
import de.jaltavo.app.util.MigrationUtil;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.data.force.ForceUpdateEvent;
import de.jaltavo.core.data.force.ForceUpdateManager;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.remoteconfig.RemoteConfigManager;
import de.jaltavo.core.events.AppResumedEvent;
import de.jaltavo.core.events.BackgroundEvent;
import de.jaltavo.core.push.paceconnection.PushTokenManager;
import de.jaltavo.core.reactive.Transformers;
import de.jaltavo.core.shortcuts.AppShortcutManager;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.crashlytics.CrashlyticsTrackerDelegate;
import de.jaltavo.core.util.ForegroundBackgroundHelper;

import io.fabric.sdk.android.Fabric;
import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

/**
 * Registers itself for activity lifecycle callbacks in registerLifecycleCallbacks; onTrimMemory
 * comes through the component callbacks every Application receives.
 */
public class PBApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Set in initComponent, so getGraph returns null if it is called before onCreate has reached
     * that step.
     */
    private PBGraph graph;

    /**
     * The four Lazy fields create their object on the first get() and reuse it afterwards, instead
     * of building it during injection.
     */
    @Inject
    Lazy<ForceUpdateManager> forceUpdateManager;
    @Inject
    Lazy<TrackerDelegate> trackerDelegate;
    @Inject
    Lazy<SharedPrefManager> sharedPrefManager;
    @Inject
    Lazy<MigrationUtil> migrationUtil;
    /**
     * The remaining injected fields are resolved while graph.inject runs, so they are non-null
     * only after initComponent.
     */
    @Inject
    ForegroundBackgroundHelper foregroundBackgroundHelper;
    @Inject
    AppShortcutManager appShortcutManager;
    @Inject
    PushTokenManager pushTokenManager;
    @Inject
    RemoteConfigManager remoteConfigManager;
    @Inject
    ApplicationSetup applicationSetup;
    @Inject
    AppDatabase appDatabase;
    @Inject
    ResourceHelper resourceHelper;

    /**
     * Holds the name of the most recent callback ("create", "start", "resume", "pause", "stop" or
     * "destroy"); the empty start value matches none of the checks below.
     */
    private String lastLifecycleEvent = "";
    /**
     * Set by onTrimMemory after a stop, by a screen-off broadcast, or by a start that directly
     * follows a destroy; read in onActivityCreated and onActivityResumed, and cleared by create,
     * resume and destroy.
     */
    private boolean wasInBackground;

    private static PBApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static PBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Crash reporting is set up first so that failures in the later steps get reported.
        initCrashReporting();
        initLogging();
        // Must come before initLibraries and the lines below, because they read injected fields
        // that stay null until graph.inject has run.
        initComponent();
        initLibraries();

        appShortcutManager.publishShortcuts(this);
        pushTokenManager.refreshPushToken();
        remoteConfigManager.fetch(() -> Timber.d("fetched remote configuration"));

        DatabaseInitUtil.populateDatabaseAsync(resourceHelper, appDatabase);
        initEmoji();
    }

    protected void initLibraries() {
        runMigrations();
        initJodaTime();
        applicationSetup.setup();
        enableStrictMode();
        initTracking();
        registerLifecycleCallbacks();
        registerNetworkReceiver();
    }

    private void initEmoji() {
        EmojiCompat.init(new BundledEmojiCompatConfig(this));
    }

    protected void initTracking() {
        // This is the first get() on that Lazy, so the delegate is created at this point.
        trackerDelegate.get().flush();
    }

    protected void runMigrations() {
        migrationUtil.get().migrate(this);
    }

    protected void registerNetworkReceiver() {
        registerReceiver(new NetworkChangedReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Registration also starts a first force-update check during start-up.
        checkForceUpdate();
    }

    public void checkForceUpdate() {
        // Does nothing when called before injection has filled the field.
        if (forceUpdateManager != null) {
            // get() creates the manager on first use. On success the result is posted as a sticky
            // ForceUpdateEvent, so subscribers that register later still receive the latest one.
            // On failure only a warning is logged and nothing is posted.
            forceUpdateManager.get().fetchForceUpdate(this)
                .compose(Transformers.maybeTransformer())
                .subscribe(androidInfo -> EventBus.getDefault().postSticky(new ForceUpdateEvent(androidInfo)), throwable -> {
                    Timber.w(throwable, "error while loading force update file");
                });
        }
    }

    protected void initCrashReporting() {
        Fabric.with(this, new Crashlytics(), new Answers());
        CrashlyticsTrackerDelegate.setStringValue("VCS-Revision", "03ca02c50");
    }

    protected void initJodaTime() {
        JodaTimeAndroid.init(this);
    }

    protected void initLogging() {
        // Under test, output goes to the debug tree with file-and-line tags. Otherwise it goes to
        // CrashlyticsTree, which keeps only INFO and above.
        if (PaybackCoreSdk.isRunningUnderTest()) {
            Timber.plant(new PaybackDebugTree());
        } else {
            Timber.plant(new CrashlyticsTree());
        }

        // RxJava 2 sends errors that no subscriber can receive to this handler; without it they
        // reach the thread's uncaught-exception handler and end the process, here they are only
        // logged.
        RxJavaPlugins.setErrorHandler(throwable -> Timber.w(throwable, "Undeliverable exception"));
    }

    protected void initComponent() {
        graph = AppComponent.Initializer.init(this);
        graph.inject(this);
    }

    public PBGraph getGraph() {
        return graph;
    }

    protected void enableStrictMode() {
        // penaltyLog only writes violations to the log, so neither policy stops the app; both
        // policies are applied unconditionally.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .detectActivityLeaks()
                .penaltyLog()
                .build());
    }

    public void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(this);
        // A screen-off broadcast marks the app as backgrounded, so the next created or resumed
        // activity repeats the force-update check.
        registerReceiver(new ScreenOffReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Timber.i("%s onActivityCreated", activity.getClass().getSimpleName());
        // Example: the screen goes off, then a new activity is created; the flag triggers a check
        // here and is cleared below, so onActivityResumed for this activity posts no
        // AppResumedEvent.
        if (wasInBackground) {
            checkForceUpdate();
        }

        lastLifecycleEvent = "create";
        wasInBackground = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i("%s onActivityStarted", activity.getClass().getSimpleName());
        // A start that directly follows a destroy counts as a return, so the resume that follows
        // posts AppResumedEvent.
        if ("destroy".equals(lastLifecycleEvent)) {
            wasInBackground = true;
        }

        lastLifecycleEvent = "start";
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        Timber.i("%s onActivityResumed", activity.getClass().getSimpleName());
        // Trace: an activity stops ("stop"), onTrimMemory sets the flag and posts BackgroundEvent,
        // then the activity is started and resumed and arrives here with the flag set. It posts a
        // sticky AppResumedEvent and checks for a force update. The flag is cleared first, so a
        // second resume does not post again.
        if (wasInBackground) {
            wasInBackground = false;
            EventBus.getDefault().postSticky(new AppResumedEvent());
            checkForceUpdate();
        }

        lastLifecycleEvent = "resume";
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i("%s onActivityPaused", activity.getClass().getSimpleName());
        lastLifecycleEvent = "pause";
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i("%s onActivityStopped", activity.getClass().getSimpleName());
        lastLifecycleEvent = "stop";
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i("%s onActivityDestroyed", activity.getClass().getSimpleName());
        lastLifecycleEvent = "destroy";
        wasInBackground = false;
    }

    @Override
    public void onTrimMemory(int level) {
        // Only a trim that follows a stop counts as going to the background, at any level; a trim
        // after pause or resume just goes on to super.
        if ("stop".equals(lastLifecycleEvent)) {
            wasInBackground = true;
            EventBus.getDefault().post(new BackgroundEvent());
        }

        super.onTrimMemory(level);
    }

    /**
     * An inner, non-static class, so it can write the enclosing object's flag; it reacts to screen
     * off whatever the lifecycle state is.
     */
    class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            wasInBackground = true;
        }
    }

    /**
     * For Crashlytics
     */
    private static class CrashlyticsTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, @NonNull String message, Throwable t) {
            // DEBUG and VERBOSE are dropped. For INFO and above, the priority and tag are attached
            // as custom keys and the message goes into the crash log. The throwable is recorded
            // only above INFO: Timber.i(e, "x") logs just the message, while Timber.w(e, "x") also
            // records e as a non-fatal exception.
            if (priority >= Log.INFO) {
                CrashlyticsTrackerDelegate.setIntegerValue("priority", priority);
                CrashlyticsTrackerDelegate.setStringValue("tag", tag);
                Crashlytics.log(message);

                if (t != null && priority > Log.INFO) {
                    Crashlytics.logException(t);
                }
            }
        }
    }

    /**
     * Used only under test. It replaces the class-name tag of the base debug tree with the calling
     * source file and line, for example "(MainActivity.java:57)".
     */
    public class PaybackDebugTree extends Timber.DebugTree {
        @Override
        protected String createStackElementTag(@NonNull StackTraceElement element) {
            return String.format("(%s:%s)", element.getFileName(), element.getLineNumber());
        }
    }
}
