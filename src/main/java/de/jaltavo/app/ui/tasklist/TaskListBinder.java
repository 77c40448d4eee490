package de.jaltavo.app.ui.tasklist;

import android.databinding.BindingAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.app.ui.coupons.list.VerticalSpaceItemDecoration;
import de.jaltavo.app.ui.tasklist.edit.TaskEditDialogFragment;

/**
 * Contains binding logic for {@link de.jaltavo.app.ui.tasklist.TaskListViewModel}.
 */
public class TaskListBinder {

    private TaskListBinder() {
    }

    /**
     * Bings the payload and viewModel to RecyclerView.
     * Creates adapter if not yet existing.
     * Sets ItemTouchHelper to RecyclerView to use Swipe behaviour.
     *
     * @param recyclerView holding RecyclerView
     * @param payload      the payload
     * @param viewModel    the viewModel
     */
    @BindingAdapter({"bindPayload", "bindPayloadViewModel"})
    public static void bindPayload(RecyclerView recyclerView, TaskListPayload payload, TaskListViewModel viewModel) {
        // The cast requires any adapter already on this RecyclerView to be a TaskListAdapter.
        TaskListAdapter adapter = (TaskListAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new TaskListAdapter();
            recyclerView.setAdapter(adapter);
            // The decoration is added only when the adapter is created, so rebinding does not
            // stack spacing.
            final int spaceHeight = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.shoppinglist_divider_height);
            recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spaceHeight));
        }

        // payload diff happens in adapter
        // viewModel is set for binding functionality inside viewholder items in adapter
        adapter.setPayload(payload);
        // Rebinding replaces the view model used by the add view, the divider and the move and
        // swipe callbacks.
        adapter.setViewModel(viewModel);

        // itemTouchHelper for swiping items
        adapter.getItemTouchHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * Binding Adapter which should be called if the show done items has changed.
     *
     * @param recyclerView  the recyclerView
     * @param showCompleted flag if we want to show completed items.
     */
    @BindingAdapter("bindShowCompleted")
    public static void bindShowCompleted(RecyclerView recyclerView, boolean showCompleted) {
        TaskListAdapter adapter = (TaskListAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // With no adapter yet the flag is dropped, and the next payload's own showDone
            // applies.
            adapter.setShowCompleted(showCompleted);
        }
    }

    /**
     * Open task edit dialog when task is present.
     *
     * @param textView       the bound view
     * @param showEditDialog flag if the dialog should be shown
     * @param taskEntity     the task to edit
     */
    @BindingAdapter({"bindTaskEditDialog", "bindTaskEditDialogCurrentTask"})
    public static void bindEditDialog(TextView textView, boolean showEditDialog, TaskEntity taskEntity) {
        // Needs both the flag and a task. The context cast requires an AppCompatActivity, and the
        // dialog is tagged with its canonical class name.
        if (showEditDialog && taskEntity != null) {
            ((AppCompatActivity) textView.getContext()).getSupportFragmentManager().beginTransaction()
                    .add(TaskEditDialogFragment.newInstance(taskEntity.getTaskId()), TaskEditDialogFragment.class.getCanonicalName())
                    .commit();
        }
    }
}
