package de.jaltavo.app.ui.cardmanagment;

import static de.jaltavo.app.ui.accountbalance.list.TransactionJobTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewActivity;
import de.jaltavo.core.PaybackCoreSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

/** J20 ordering a replacement card from the account overview, as Felix (it blocks his card and gives him a new one). */
@RunWith(RobolectricTestRunner.class)
public class ReorderCardJobTest {

    @Test
    public void replacementIsOrderedToTheMembersAddress() throws Exception {
        AppHost.loginAs("felix.hartmann@example.com", "Cards2024");
        ActivityController<MyAccountOverviewActivity> overview = Robolectric.buildActivity(MyAccountOverviewActivity.class,
                MyAccountOverviewActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        AppHost.idle();
        RecyclerView items = (RecyclerView) ((ViewGroup) overview.get().findViewById(R.id.fragment_container)).getChildAt(0);
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        AppHost.idle();
        ArrayList<View> row = new ArrayList<>();
        items.findViewsWithText(row, overview.get().getString(R.string.more_ordercard_screen_title), View.FIND_VIEWS_WITH_TEXT);
        View item = row.get(0);
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppHost.idle();

        Activity reorder = AppHost.follow(overview.get());
        assertTrue(reorder instanceof ReorderCardActivity);
        AppHost.waitFor(() -> shows(reorder, "Rosenstrasse 5"));
        assertTrue(shows(reorder, "Felix Hartmann"));
        assertTrue(shows(reorder, "80331"));
        String oldCard = ((TextView) reorder.findViewById(R.id.my_account_data_cardnumber)).getText().toString();
        assertFalse("no reason chosen yet", findOrderButton(reorder).isEnabled());

        ((RadioButton) reorder.findViewById(R.id.reorder_radioButton_lostcard)).performClick();
        AppHost.click(reorder, R.string.more_ordercard_screen_title);
        AppHost.waitFor(reorder::isFinishing);
        assertNotEquals(oldCard, PaybackCoreSdk.getInstance().getUserManager().getUser().getCardNumber());

        overview.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        AppHost.waitFor(() -> shows(overview.get(), overview.get().getString(R.string.more_ordercard_submit_success)));
    }

    private static View findOrderButton(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.more_ordercard_screen_title), View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isClickable).findFirst().get();
    }
}
