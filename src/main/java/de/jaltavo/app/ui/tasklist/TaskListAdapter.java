package de.jaltavo.app.ui.tasklist;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.app.databinding.TaskListAddViewBinding;
import de.jaltavo.app.databinding.TaskListEmptyViewBinding;
import de.jaltavo.app.databinding.TaskListGroupDividerViewBinding;
import de.jaltavo.app.databinding.TaskListItemViewBinding;
import de.jaltavo.app.ui.ItemTouchHelperAdapter;
import de.jaltavo.app.ui.tasklist.item.TaskViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Custom {@link RecyclerView.Adapter} which is an abstraction layer of most of the
 * logic (item move, item touch, data holder) that doesn't belong into this activity.
 * see Recylcerview for further documentation
 * <p>
 * see also {@link TaskItemTouchHelperCallback}
 */
public class TaskListAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * Package-private so the members injector can assign this field directly.
     */
    @Inject
    TaskListTrackingHelper trackingHelper;

    // the viewModel is set by the bindingAdapter and can be used for binding the viewholder
    private TaskListViewModel viewModel;

    // the payload holds the data of the visible items and their corresponding viewtype
    private TaskListPayload payload;

    // within onItemMove we call swap() for the payload items, for avoiding storing this move for every single move we store pairs of changes.
    // if a pair appears twice swap orders and remove these two pairs
    private ArrayList<Pair<Long, Long>> pendingPairs;

    // used for swiping behaviour
    private final ItemTouchHelper itemTouchHelper;

    /**
     * Default constructor, injecting dependencies.
     */
    public TaskListAdapter() {
        PBApplication.getInstance().getGraph().inject(this);
        // The callback holds this adapter. A single ItemTouchHelper is kept and reattached on
        // every bindPayload.
        TaskItemTouchHelperCallback itemTouchHelperCallback = new TaskItemTouchHelperCallback(this);
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        pendingPairs = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions come from the visible range. Hidden done rows sit at the end of the payload,
        // so they are never asked for.
        return payload.getItem(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because createItemViewHolder only returns TaskItemViewHolder instances.
        bindViewHolder((TaskItemViewHolder) viewHolder, position);
    }

    /**
     * Sets the viewModel of this adapter.
     *
     * @param viewModel {@link TaskListViewModel}
     */
    public void setViewModel(TaskListViewModel viewModel) {
        // The add view, the divider and the move and swipe callbacks all read this field, so it
        // must be set before they run.
        this.viewModel = viewModel;
    }

    /**
     * Creates the viewHolder depending on the viewType.
     * The corresponding {@link ViewDataBinding}s are inflated.
     *
     * @param parent   the parentView
     * @param viewType viewType defined in {@link TaskListPayload}
     * @return viewHolder
     */
    public TaskItemViewHolder<? extends ViewDataBinding> createItemViewHolder(ViewGroup parent, @TaskListPayload.TaskItemViewType int viewType) {
        TaskItemViewHolder<? extends ViewDataBinding> viewHolder;
        if (viewType == TaskListPayload.TYPE_ADD_VIEW) {
            TaskListAddViewBinding addViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.task_list_add_view, parent, false);
            viewHolder = new TaskItemViewHolder(addViewBinding, viewType);
        } else if (viewType == TaskListPayload.TYPE_EMPTY_VIEW) {
            TaskListEmptyViewBinding emptyViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.task_list_empty_view, parent, false);
            viewHolder = new TaskItemViewHolder(emptyViewBinding, viewType);
        } else if (viewType == TaskListPayload.TYPE_TODO_ITEM) {
            TaskListItemViewBinding todoItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.task_list_item_view, parent, false);
            viewHolder = new TaskItemViewHolder(todoItemBinding, viewType);
        } else if (viewType == TaskListPayload.TYPE_DONE_DIVIDER) {
            TaskListGroupDividerViewBinding groupDividerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.task_list_group_divider_view, parent, false);
            viewHolder = new TaskItemViewHolder(groupDividerBinding, viewType);
        } else if (viewType == TaskListPayload.TYPE_DONE_ITEM) {
            TaskListItemViewBinding todoItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.task_list_item_view, parent, false);
            viewHolder = new TaskItemViewHolder(todoItemBinding, viewType);
        } else {
            throw new IllegalStateException("unknown viewType " + viewType);
        }
        return viewHolder;
    }

    /**
     * Binds the viewHolder depending on the viewType.
     *
     * @param viewHolder the viewHolder
     * @param position   position of the item in the payload
     */
    public void bindViewHolder(TaskItemViewHolder<? extends ViewDataBinding> viewHolder, int position) {
        // Each bind creates a new item view model, which replaces the one on the recycled holder.
        // TYPE_EMPTY_VIEW binds nothing.
        if (viewHolder.getItemViewType() == TaskListPayload.TYPE_DONE_ITEM || viewHolder.getItemViewType() == TaskListPayload.TYPE_TODO_ITEM) {
            // bind viewmodel for todo items which binds every item itself with it's provider
            TaskListItemViewBinding binding = (TaskListItemViewBinding) viewHolder.getBinding();
            TaskViewModel itemViewModel = PBApplication.getInstance().getGraph().getTaskViewModelProvider().get();
            itemViewModel.bindTask(payload.getItem(position).getEntity());
            binding.setViewModel(itemViewModel);
        } else if (viewHolder.getItemViewType() == TaskListPayload.TYPE_ADD_VIEW) {
            // bind viewModel
            TaskListAddViewBinding binding = (TaskListAddViewBinding) viewHolder.getBinding();
            binding.setViewModel(viewModel);
        } else if (viewHolder.getItemViewType() == TaskListPayload.TYPE_DONE_DIVIDER) {
            // bind viewModel
            TaskListGroupDividerViewBinding binding = (TaskListGroupDividerViewBinding) viewHolder.getBinding();
            binding.setViewModel(viewModel);
        }
    }

    /**
     * We only show the visible items.
     * When done items are hidden we subtract them from the size of items.
     * This is used if recyclerView is notified about changes.
     *
     * @return number of total items or number of todo-items if done-items are hidden.
     */
    @Override
    public int getItemCount() {
        // Requires setPayload to have run, since payload is read directly.
        return payload.getVisibleCount();
    }

    /**
     * Used for deleting tasks. Prepares and sets new payload.
     *
     * @param payload {@link TaskListPayload}
     */
    public void setPayload(TaskListPayload payload) {
        // let diffUtil detect changes
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TaskListPayloadDiffUtilCallback(this.payload, payload));

        // update our holding model
        this.payload = payload;

        // notify changes
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Sets whether we way to show completed items or not and notifies diffResult if changes.
     *
     * @param show show done items if true.
     */
    public void setShowCompleted(boolean show) {
        // The copy differs from the current payload only in showDone, so the diff covers just the
        // done rows appearing or vanishing.
        TaskListPayload copyOfPayload = payload.copy();
        copyOfPayload.setShowDone(show);
        setPayload(copyOfPayload);
    }

    /**
     * Item move callback for RecyclerView.
     * If dragging up/down the items are swapped.
     * Drag outside of RecyclerView ends in no action
     *
     * @param fromPosition position the item is moved from
     * @param toPosition   position the item is moved to
     * @return true if move could be done.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // isUp is true when toPosition is greater, and then i steps by +1. Moving from 2 to 5
        // checks the pairs (2,3), (3,4) and (4,5).
        boolean isUp = toPosition > fromPosition;
        boolean hasMoved = false;

        // move items
        for (int i = fromPosition; i != toPosition; i = i + (isUp ? 1 : -1)) {
            final int next = i + (isUp ? 1 : -1);
            // Items are read after earlier swaps in this walk, so moveItem is the dragged item
            // only while each step swapped.
            final TaskListPayload.TaskListItem moveItem = payload.getItem(i);
            final TaskListPayload.TaskListItem overItem = payload.getItem(next);

            // only move todo items
            if (moveItem.getViewType() == TaskListPayload.TYPE_TODO_ITEM && overItem.getViewType() == TaskListPayload.TYPE_TODO_ITEM) {
                // move items in payload
                payload.swapItems(i, next);

                // add moved items for recyclerView
                Pair<Long, Long> pair = new Pair<>(moveItem.getId(), overItem.getId());
                // Dragging A over B records (A,B). Dragging straight back yields (A,B) again,
                // which cancels the last entry instead of adding a second one.
                if (!pendingPairs.isEmpty() && pendingPairs.get(pendingPairs.size() - 1).equals(pair)) {
                    // we moved back to previous item
                    pendingPairs.remove(pendingPairs.size() - 1);
                } else {
                    // just call swap with these positions later and deal with recyclerview
                    pendingPairs.add(pair);
                }

                // notify recyclerView
                notifyItemMoved(i, next);
                hasMoved = true;
            }
        }
        // False when no step swapped, e.g. when dragging onto the add view, the empty view or the
        // divider.
        return hasMoved;
    }

    /**
     * Dismiss callback.
     * Called after the drag&drop of an item is finished.
     *
     * @param position currentPosition of dismissed item.
     */
    @Override
    public void onItemDismiss(int position) {

        // deal with pendingPairs
        List<Pair<Long, Long>> pairs = new ArrayList<>(pendingPairs.size());
        // Copied so that clearing pendingPairs below does not empty the list handed to the view
        // model.
        pairs.addAll(pendingPairs);
        // The position is the dragged item's adapter position when the drag ends.
        viewModel.onMoved(pairs, position);

        // reset pending list
        pendingPairs.clear();
    }

    @Override
    public void onItemMoved(int position, int direction) {
        TaskEntity taskEntity = payload.getItem(position).getEntity();
        viewModel.onSwiped(taskEntity, direction);
    }

    /**
     * @return {@link ItemTouchHelper} that handles the swipe interations.
     */
    public ItemTouchHelper getItemTouchHelper() {
        // Returns the same instance on every call.
        return itemTouchHelper;
    }
}
