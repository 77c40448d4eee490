/*
 * Drives deep links from end to end: a link Intent starts DeepLinkActivity, which either starts
 * MainActivity with the target fragment's class name and the link as extras, or finishes without
 * starting anything. Robolectric does not run the activities a test starts, so each test reads the
 * next started Intent from the shadow. Where a screen must run, the test starts it itself through
 * AppHost. Results of a finished screen are handed back by hand with receiveResult.
 */
package de.jaltavo.app.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountbalance.list.TransactionFragment;
import de.jaltavo.app.ui.coupons.list.CouponsFragment;
import de.jaltavo.app.ui.feed.FeedFragment;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.app.ui.main.MainContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Test
    public void deeplinkWithoutUserAsksLoginThenOpensTab() throws Exception {
        // No login comes before this test, so the link arrives while nobody is signed in, and the
        // activity followed from the deep-link screen is the login form.
        AppHost.backend();
        Activity deeplink = AppHost.start(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jaltavo://ecoupons/activated?incid=spring&x=1")));
        Activity login = AppHost.follow(deeplink);
        AppHost.type(login, R.string.login_hint_alias, "anna.berger@example.com");
        AppHost.type(login, R.string.login_hint_secret, "Secret123");
        AppHost.click(login, R.string.login_screen_title_login);
        AppHost.waitFor(login::isFinishing);
        // The deep-link activity waits for the login's result and only resolves the link once this
        // result code reaches it.
        shadowOf(deeplink).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        AppHost.idle();

        Intent content = shadowOf(deeplink).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(CouponsFragment.class.getName(), content.getStringExtra(DeepLinkConstants.KEY_CLASS));
        // Worked example: the incid parameter is dropped, so ?incid=spring&x=1 arrives as ?x=1,
        // with host and path kept.
        assertEquals(Uri.parse("jaltavo://ecoupons/activated?x=1"), content.getParcelableExtra(DeepLinkConstants.KEY_DEEPLINK_URI));
        assertTrue(deeplink.isFinishing());

        // The forwarded Intent is started here to check that MainActivity selects the coupons page
        // and passes the trimmed link into the fragment's arguments.
        MainActivity main = AppHost.start(MainActivity.class, content);
        assertEquals(MainContent.ECOUPONS.ordinal(), ((ViewPager) main.findViewById(R.id.id_viewpager)).getCurrentItem());
        Fragment coupons = null;
        // Keeps the last CouponsFragment among the attached fragments; if none is attached,
        // coupons stays null and the next assertion throws a NullPointerException.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            coupons = tab instanceof CouponsFragment ? tab : coupons;
        }
        assertEquals(Uri.parse("jaltavo://ecoupons/activated?x=1"), coupons.getArguments().getParcelable(DeepLinkConstants.KEY_DEEPLINK_URI));
    }

    @Test
    public void unknownLinkOpensNothing() throws Exception {
        AppHost.backend();
        // The host matches no rule, so the activity finishes at once and no Intent is started.
        Activity deeplink = AppHost.start(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("jaltavo://nowhere/at/all")));
        assertTrue(deeplink.isFinishing());
        assertNull(shadowOf(deeplink).getNextStartedActivity());
    }

    @Test
    public void launcherShortcutsOpenTheirTabs() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        Context context = RuntimeEnvironment.getApplication();
        // The shortcuts are read after login; each shortcut's Intent must resolve through the
        // package manager to DeepLinkActivity, and once started there it must forward to a tab.
        List<ShortcutInfo> shortcuts = context.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        List<String> opened = new ArrayList<>();
        for (ShortcutInfo shortcut : shortcuts) {
            Intent view = shortcut.getIntent();
            assertEquals(DeepLinkActivity.class.getName(), context.getPackageManager().resolveActivity(view, 0).activityInfo.name);
            Activity deeplink = AppHost.start(DeepLinkActivity.class, view);
            opened.add(shadowOf(deeplink).getNextStartedActivity().getStringExtra(DeepLinkConstants.KEY_CLASS));
        }
        // Comparing as sets ignores the order of the shortcuts.
        assertEquals(new HashSet<>(Arrays.asList(FeedFragment.class.getName(), CouponsFragment.class.getName(), TransactionFragment.class.getName())), new HashSet<>(opened));
    }

    @Test
    public void pushLinkOpensItsTabOrIsHandedOn() throws Exception {
        AppHost.loginAs("anna.berger@example.com", "Secret123");
        // A target_link extra naming a tab switches the pager in place; one naming no tab, such as
        // storelocator, makes MainActivity finish and send the same URI on, query included, as an
        // ACTION_VIEW Intent.
        MainActivity tab = AppHost.start(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("target_link", "jaltavo://more"));
        assertEquals(MainContent.MORE.ordinal(), ((ViewPager) tab.findViewById(R.id.id_viewpager)).getCurrentItem());

        MainActivity other = AppHost.start(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("target_link", "jaltavo://storelocator?partners=p1"));
        assertTrue(other.isFinishing());
        Intent view = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("jaltavo://storelocator?partners=p1"), view.getData());
    }
}
