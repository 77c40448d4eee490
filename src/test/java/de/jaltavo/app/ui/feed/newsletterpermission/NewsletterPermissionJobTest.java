/*
 * Follows a newsletter teaser from the feed through a link activity into
 * NewsletterPermissionActivity, gives consent there, then opens the screen again by deep link to
 * check that consent is already known. AppHost.follow steps from each activity to the one it
 * started. snackbarText reads each confirmation from the EventBus sticky event.
 */
package de.jaltavo.app.ui.feed.newsletterpermission;

import static de.jaltavo.app.ui.feed.FeedJobTest.teaser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.deeplinks.DeepLinkActivity;
import de.jaltavo.app.ui.feed.FeedLayout;
import de.jaltavo.app.ui.main.MainActivity;
import de.jaltavo.core.ui.snackbar.ShowSnackbarEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsletterPermissionJobTest {

    /** A feed teaser links to the screen, which reads the member's subscription, subscribes him, and knows it on the next visit. */
    @Test
    public void newsletterConsentIsGivenOnceAndThenKnown() throws Exception {
        MainActivity main = AppHost.loginAs("emil.brandt@example.com", "Letters55");
        FeedLayout feed = main.findViewById(R.id.ve_feed_container);
        AppHost.waitFor(() -> teaser(feed, "Our newsletter") != null);
        teaser(feed, "Our newsletter").findViewById(R.id.ve_teaser_btn).performClick();
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The teaser starts a link activity, which in turn starts the permission screen, hence the
        // two follow steps.
        Activity link = AppHost.follow(main);
        Activity screen = AppHost.follow(link);
        assertTrue(screen instanceof NewsletterPermissionActivity);
        // The screen reads the subscription before showing its button, so the test waits until the
        // window's first Button is shown.
        AppHost.waitFor(() -> AppHost.first(screen.getWindow().getDecorView(), Button.class).isShown());
        AppHost.first(screen.getWindow().getDecorView(), Button.class).performClick();
        AppHost.waitFor(screen::isFinishing);
        // On finishing, the screen starts MainActivity next.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(screen.getString(R.string.permission_newsletter_fresh_set), snackbarText());

        // The second visit skips the feed and opens the screen straight from the newsletter link.
        // With consent stored, it finishes without any click.
        Activity again = AppHost.follow(AppHost.start(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("jaltavo://newsletter"))));
        AppHost.waitFor(again::isFinishing);
        assertEquals(again.getString(R.string.permission_newsletter_already_set), snackbarText());
    }

    private static String snackbarText() {
        // removeStickyEvent reads and clears the last ShowSnackbarEvent in one step, so the second
        // check cannot see the first message. Null means no snackbar was posted.
        ShowSnackbarEvent event = EventBus.getDefault().removeStickyEvent(ShowSnackbarEvent.class);
        return event == null ? null : event.getMessage();
    }
}
