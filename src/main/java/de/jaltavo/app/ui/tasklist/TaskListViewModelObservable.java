/*
 * Holds the bindable state of the task list screen: the latest task list, the input text, a
 * loading flag and whether completed tasks are shown. Setting the tasks builds a new
 * TaskListPayload from the list and the current show-completed flag, then notifies bound views of
 * the new payload.
 */
package de.jaltavo.app.ui.tasklist;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import de.jaltavo.app.database.entity.TaskEntity;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class TaskListViewModelObservable extends BaseObservable {

    @Nullable
    private List<TaskEntity> tasks;

    private CharSequence inputText;

    private boolean loading;

    private boolean showCompleted = true;

    /**
     * Starts as an empty payload so bindings have something to read before the first task list
     * arrives.
     */
    private TaskListPayload payload = new TaskListPayload();

    @Inject
    public TaskListViewModelObservable() {
    }

    @Bindable
    public TaskListPayload getPayload() {
        return payload;
    }

    public void setPayload(final TaskListPayload payload) {
        this.payload = payload;
        notifyPropertyChanged(105);
    }

    public void toggleShowCompleted() {
        // Only the flag is notified here; the payload is not rebuilt, so it keeps the old flag
        // until setTasks runs again.
        this.showCompleted = !showCompleted;
        notifyPropertyChanged(99);
    }

    @Bindable
    public boolean isShowCompleted() {
        return showCompleted;
    }

    public void setTasks(final List<TaskEntity> tasks) {
        this.tasks = tasks;
        setPayload(new TaskListPayload(this.tasks, showCompleted));
    }

    @Bindable
    @Nullable
    public CharSequence getInputText() {
        return inputText;
    }

    public void setInputText(final CharSequence inputText) {
        this.inputText = inputText;
        notifyPropertyChanged(67);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(98);
    }

    public void showLoading() {
        this.setLoading(true);
    }
}
