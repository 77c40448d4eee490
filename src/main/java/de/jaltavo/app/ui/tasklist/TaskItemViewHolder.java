package de.jaltavo.app.ui.tasklist;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Implementation of a {@link RecyclerView.ViewHolder} which is bound to a ViewType defined in {@link TaskListPayload}.<br/>
 * Every {@link RecyclerView.ViewHolder} is bound to a {@link ViewDataBinding} which is set to a different layout and can therefore be used differently in every item view.
 *
 * @param <ViewDataBindingT> {@link ViewDataBinding} which is bound to the item and can therefore be different for every viewType
 */
public class TaskItemViewHolder<ViewDataBindingT extends ViewDataBinding> extends RecyclerView.ViewHolder {

    // the viewDataBinding which gets inflated in this item
    private ViewDataBindingT binding;

    // the viewType binds this viewHolder to a corresponding item defined in the TaskListPayload
    private final int viewType;

    /**
     * Constructor for a viewHolder of the {@link TaskListAdapter}.
     *
     * @param binding  viewDataBinding in corresponding layout
     * @param viewType viewType defined in {@link TaskListPayload}
     */
    public TaskItemViewHolder(ViewDataBindingT binding, @TaskListPayload.TaskItemViewType int viewType) {
        // super needs the root view, so the binding must be inflated and non-null before
        // construction.
        super(binding.getRoot());
        this.binding = binding;
        binding.executePendingBindings();
        this.viewType = viewType;
    }

    /**
     * Returns the {@link ViewDataBinding} inside this {@link TaskItemViewHolder}.
     *
     * @return viewDataBinding {@link ViewDataBinding}
     */
    public ViewDataBindingT getBinding() {
        // Callers cast this to the concrete binding type that matches the viewType they created
        // the holder with.
        return binding;
    }
}
