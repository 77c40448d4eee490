/*
 * Test helper with only static state: one backend per JVM and a list of activity controllers.
 * start builds an activity through Robolectric and records its controller. idle runs the main
 * looper, then destroys every recorded activity that is finishing. follow, type and click drive
 * the screens, each ending with idle, and waitFor repeats idle until a condition holds. loginAs
 * chains these steps into a full login.
 */
package de.jaltavo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * What the tests of the jobs share: the backend stand-in on the port the app's environment names, and running the app's
 * screens as Android would, waiting on the main looper while the app talks to the backend.
 */
public final class AppHost {

    /**
     * Stays null until a start succeeds. It is also left null when the port is already taken, so a
     * later call tries to start it again.
     */
    private static Backend backend;
    /** The activities started here; those that finish are destroyed (they stop receiving events), as Android does. */
    private static final List<ActivityController<?>> running = new ArrayList<>();

    private AppHost() {
    }

    /**
     * Starts the backend once for the test JVM; it keeps its state, so each job uses its own data or member. Test
     * classes of another Robolectric sandbox find it running on the port already.
     */
    public static synchronized void backend() throws Exception {
        if (backend == null) {
            try {
                // The port comes from the backend.port system property, or 8089 if that property
                // is unset.
                backend = Backend.start(Integer.getInteger("backend.port", 8089));
            } catch (BindException runningForAnotherSandbox) {
                // A bind failure means something already listens on the port; this JVM keeps no
                // backend of its own and relies on that listener.
                backend = null;
            }
        }
    }

    /**
     * Logs in as the member through the launcher and the app's login screen (as LoginJobTest does) and hands the login's
     * result back to the main screen, which then builds its tabs; returns the main screen.
     */
    public static MainActivity loginAs(String email, String password) throws Exception {
        backend();
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // The login screen is whatever activity MainActivity started itself; follow runs it, or
        // returns null if MainActivity started nothing.
        Activity login = follow(main);
        type(login, R.string.login_hint_alias, email);
        type(login, R.string.login_hint_secret, password);
        click(login, R.string.login_screen_title_login);
        // The login's network call runs off the main thread, so this polls until the login screen
        // finishes instead of idling only once.
        waitFor(login::isFinishing);
        // Hands the login's request intent, result code and result data to MainActivity's
        // onActivityResult; idle then lets the main screen build its tabs.
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();
        return main;
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the activity returned is already resumed.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        // Recording the controller lets idle destroy the activity once it finishes, and lets
        // rotate find it again.
        running.add(controller);
        idle();
        T activity = controller.get();
        return activity;
    }

    /** Turns the device: the activity is destroyed and built anew from its saved state, as Android does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rotate(T activity) {
        for (ActivityController<?> controller : running) {
            if (controller.get() == activity) {
                // Copies the current configuration and flips only the orientation: landscape
                // becomes portrait, and portrait or undefined becomes landscape.
                Configuration turned = new Configuration(activity.getResources().getConfiguration());
                turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
                // The activity may be recreated here, so the controller's current activity is
                // returned, which can be a different object from the one passed in.
                controller.configurationChange(turned);
                idle();
                return (T) controller.get();
            }
        }
        // Only activities started through start can be rotated; any other activity, or one that
        // idle has already destroyed, fails here.
        throw new AssertionError("not running: " + activity);
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static Activity follow(Activity from) throws Exception {
        // Each call consumes the next started intent, so a second follow on the same activity
        // moves on to the activity it started after that.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // a link names no activity: the manifest's intent filters choose it
        return start(Class.forName(next.resolveActivity(from.getPackageManager()).getClassName()).asSubclass(Activity.class), next);
    }

    /** Types into the input field that shows the given hint, as a user would (the field takes the focus first). */
    public static void type(Activity activity, int hintRes, String text) {
        // The decor view is the root of the whole window, so a field anywhere on the screen is
        // found.
        EditText field = field(activity.getWindow().getDecorView(), activity.getString(hintRes));
        if (field == null) {
            throw new AssertionError("no field " + activity.getString(hintRes));
        }
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /**
     * Taps the visible, enabled control that shows the given text, once there is one (a busy button shows its text
     * again later). A control that stays disabled fails the test, as it fails a user.
     */
    public static void click(Activity activity, int textRes) throws Exception {
        String text = activity.getString(textRes);
        try {
            // Polls because a control may be hidden or disabled while a request runs. After 30
            // seconds, the generic timeout is replaced by a message that names the missing text.
            waitFor(() -> control(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError stays) {
            throw new AssertionError("no visible, enabled control \"" + text + "\"");
        }
        // Searched again, because the view found while polling is not kept.
        control(activity.getWindow().getDecorView(), text).performClick();
        idle();
    }

    private static EditText field(View root, String hint) {
        // Matches a TextInputLayout by its hint or a bare EditText by its own hint. A matching
        // layout is turned into its inner EditText, so fields whose hint sits on the layout are
        // found too.
        View found = find(root, view -> view instanceof TextInputLayout && hint.equals(String.valueOf(((TextInputLayout) view).getHint()))
                || view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint())));
        // When nothing matches, found is null and the cast passes null through; type then reports
        // the field as missing.
        return found instanceof TextInputLayout ? ((TextInputLayout) found).getEditText() : (EditText) found;
    }

    private static View control(View view, String text) {
        // An invisible or gone view hides its whole subtree, so its children are not searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text is compared without case, so "Login" matches a view whose text is "LOGIN". The
        // view must also be clickable and enabled.
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()))
                && view.isClickable() && view.isEnabled()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = control(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view, depth first from the given one, that the test looks for; null if there is none. */
    public static View find(View view, Predicate<View> wanted) {
        // Tests the given view itself first, then its children in index order, finishing each
        // subtree before the next sibling. Unlike control, it also searches views that are not
        // visible.
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T extends View> T first(View view, Class<T> type) {
        // Returns null when no view of the type exists, since casting null is allowed.
        return type.cast(find(view, type::isInstance));
    }

    /** The first text view that shows exactly the text. */
    public static TextView withText(View view, String text) {
        // contentEquals compares characters, so styled (Spannable) text still matches a plain
        // String.
        return (TextView) find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    public static void idle() {
        // Runs the posted main-thread tasks first, so activities that finish during those tasks
        // are caught by the loop below.
        shadowOf(Looper.getMainLooper()).idle();
        // Iterates over a copy because finished controllers are removed from running inside the
        // loop.
        for (ActivityController<?> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                running.remove(controller);
                // The extra idle runs the tasks that the teardown posts.
                controller.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Runs the main looper until the condition holds (the app's network calls run on background threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is a fixed 30 seconds. The condition is checked before the first sleep, so a
        // condition that already holds returns at once; otherwise each round sleeps 10 ms, then
        // idles the looper.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            idle();
        }
    }
}
