package de.jaltavo.app.ui.tasklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Looper;
import android.os.StrictMode;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import de.jaltavo.app.AppHost;
import de.jaltavo.app.R;
import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.app.databinding.TaskListItemViewBinding;
import de.jaltavo.app.ui.tasklist.edit.TaskEditDialogFragment;
import de.jaltavo.core.PaybackCoreSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The shopping list kept in the Room database (add, edit, check off, drag, swipe away, reopen). */
@RunWith(RobolectricTestRunner.class)
public class TaskListJobTest {

    @Test
    public void addEditCheckOffReorderDeleteAreKept() throws Exception {
        TaskListActivity activity = AppHost.start(TaskListActivity.class, TaskListActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = AppHost.first(activity.getWindow().getDecorView(), RecyclerView.class);
        for (String title : new String[] {"milk", "bread", "eggs", "tea"}) {
            add(activity, title);
            // as a user types one after the other: each task is stored before the next is typed
            AppHost.waitFor(() -> rows(list).contains(title));
        }
        // a new task goes on top of the open ones
        AppHost.waitFor(() -> rows(list).size() == 4);
        assertEquals("[tea, eggs, bread, milk]", rows(list).toString());

        // tapping a title opens the edit dialog
        row(list, "milk").titleText.performClick();
        AppHost.idle();
        DialogFragment edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TaskEditDialogFragment.class.getCanonicalName());
        AlertDialog dialog = (AlertDialog) edit.getDialog();
        AppHost.waitFor(() -> "milk".equals(String.valueOf(AppHost.first(dialog.getWindow().getDecorView(), EditText.class).getText())));
        AppHost.first(dialog.getWindow().getDecorView(), EditText.class).setText("oat milk");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        storedBeforeTheDialogCloses("oat milk", 1);
        AppHost.waitFor(() -> rows(list).contains("oat milk"));

        // tapping a row's check box checks it off: it moves to the done group
        tap(list, row(list, "bread").doneCheckBox);
        AppHost.waitFor(() -> rows(list).toString().equals("[tea, eggs, oat milk, bread done]"));
        // open tasks sit on a light blue card, done ones on a white card
        assertEquals(activity.getResources().getColor(R.color.blue_10), ((CardView) row(list, "tea").getRoot()).getCardBackgroundColor().getDefaultColor());
        assertEquals(activity.getResources().getColor(R.color.white), ((CardView) row(list, "bread").getRoot()).getCardBackgroundColor().getDefaultColor());

        // drag "tea" below "eggs", swipe "oat milk" away to the start
        TaskItemTouchHelperCallback touch = new TaskItemTouchHelperCallback((TaskListAdapter) list.getAdapter());
        RecyclerView.ViewHolder tea = holder(list, "tea");
        touch.onMove(list, tea, holder(list, "eggs"));
        touch.clearView(list, tea);
        AppHost.waitFor(() -> rows(list).toString().equals("[eggs, tea, oat milk, bread done]"));
        touch.onSwiped(holder(list, "oat milk"), ItemTouchHelper.START);
        AppHost.waitFor(() -> !rows(list).contains("oat milk"));

        // all of it is read back from the database after reopening
        activity.finish();
        TaskListActivity reopened = AppHost.start(TaskListActivity.class, TaskListActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView again = AppHost.first(reopened.getWindow().getDecorView(), RecyclerView.class);
        AppHost.waitFor(() -> rows(again).size() == 3);
        assertEquals("[eggs, tea, bread done]", rows(again).toString());
    }

    @Test
    public void blankInputAddsNothingAndAnEmptiedTitleDeletesTheTask() throws Exception {
        TaskListActivity activity = AppHost.start(TaskListActivity.class, TaskListActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView list = AppHost.first(activity.getWindow().getDecorView(), RecyclerView.class);
        add(activity, "   ");
        // the field stays open for the next title
        assertTrue(AppHost.first(activity.getWindow().getDecorView(), EditText.class).isEnabled());
        add(activity, "soap");
        AppHost.waitFor(() -> rows(list).contains("soap"));
        assertEquals("[soap]", rows(list).toString());

        row(list, "soap").titleText.performClick();
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TaskEditDialogFragment.class.getCanonicalName())).getDialog();
        AppHost.waitFor(() -> "soap".equals(String.valueOf(AppHost.first(dialog.getWindow().getDecorView(), EditText.class).getText())));
        AppHost.first(dialog.getWindow().getDecorView(), EditText.class).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        storedBeforeTheDialogCloses("soap", 0);
        AppHost.waitFor(() -> rows(list).isEmpty());
    }

    /**
     * The dialog's write runs in the background and ends with the dialog (its view model disposes it). On a device the
     * main thread handles one message at a time and the write lands before the dialog has closed; here too.
     */
    private static void storedBeforeTheDialogCloses(String title, int count) throws Exception {
        AppDatabase database = PaybackCoreSdk.getInstance().getComponent().getAppDatabase();
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // the test's own read: the app's StrictMode would answer it with a message ahead of all others, every time
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
            try (Cursor cursor = database.query("select count(*) from Task where Text = ?", new Object[] {title})) {
                if (cursor.moveToFirst() && cursor.getInt(0) == count) {
                    return;
                }
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not stored: " + title);
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
    }

    private static TaskListItemViewBinding row(RecyclerView list, String title) {
        return DataBindingUtil.getBinding(holder(list, title).itemView);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, String title) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof TaskListItemViewBinding && title.equals(String.valueOf(((TaskListItemViewBinding) binding).titleText.getText()))) {
                return list.getChildViewHolder(list.getChildAt(i));
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the middle of the view as a finger does: the touch goes down through the list to the view that takes it. */
    private static void tap(RecyclerView list, View view) {
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.centerX(), at.centerY(), 0));
        }
        AppHost.idle();
    }

    private static void add(Activity activity, String title) throws Exception {
        AppHost.type(activity, R.string.task_list_add_hint, title);
        AppHost.first(activity.getWindow().getDecorView(), EditText.class).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
    }

    /** Titles of the task rows shown, top to bottom. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof TaskListItemViewBinding) {
                TaskListItemViewBinding row = (TaskListItemViewBinding) binding;
                titles.add(row.titleText.getText() + (row.doneCheckBox.isChecked() ? " done" : ""));
            }
        }
        return titles;
    }
}
