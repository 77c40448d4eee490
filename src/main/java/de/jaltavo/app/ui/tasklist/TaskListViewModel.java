/*
 * Drives the task list screen. It passes the repository's task LiveData to a bindable observable,
 * turns text input, swipes and drag moves into asynchronous repository calls, and reports each
 * completed change to TaskListTrackingHelper. onCreate must run before onResume, because onResume
 * subscribes to the LiveData that onCreate fetches. onPause removes the subscription again, so the
 * observable only receives task lists while the screen is resumed. Repository failures are logged
 * and the screen is left unchanged.
 */
package de.jaltavo.app.ui.tasklist;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Pair;

import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.app.ui.tasklist.item.TaskRepository;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.common.internal.util.StringUtils;

import io.reactivex.observers.DisposableCompletableObserver;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskListViewModel extends BaseViewModel<TaskListViewModelObservable> {

    private TaskListTrackingHelper trackingHelper;
    private TaskRepository repository;

    private LiveData<List<TaskEntity>> tasksLiveData;

    @Inject
    public TaskListViewModel(TaskListTrackingHelper trackingHelper, TaskRepository repository, ResourceHelper resourceHelper) {
        this.trackingHelper = trackingHelper;
        this.repository = repository;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tasksLiveData = repository.getTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackingHelper.trackView();

        // observeForever ignores lifecycle state, so the removeObserver call in onPause is the
        // only thing that stops updates; each resume adds the same observer instance again.
        tasksLiveData.observeForever(tasksObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        tasksLiveData.removeObserver(tasksObserver);
    }

    /**
     * Each emitted list replaces the observable's tasks, which rebuilds its payload with the
     * current show-completed flag.
     */
    private Observer<List<TaskEntity>> tasksObserver = (tasks) -> getObservable().setTasks(tasks);

    public boolean handleSubmit() {
        submitNewTask();
        return true;
    }

    public void submitNewTask() {
        CharSequence text = getObservable().getInputText();
        // Blank input adds nothing; otherwise the trimmed text is stored, so '  milk ' is saved as
        // 'milk' while the tracking event gets the untrimmed text.
        if (!StringUtils.isBlank(text)) {
            repository.addTask(text.toString().trim(), new DisposableCompletableObserver() {

                @Override
                public void onComplete() {
                    trackingHelper.trackAddTask(text.toString());
                }

                @Override
                public void onError(final Throwable e) {
                    Timber.e(e);
                }
            });
        }
        // The input is cleared right away, for blank and non-blank text alike, before the add has
        // completed.
        getObservable().setInputText(null);
    }

    public void toggleShowCompleted() {
        getObservable().toggleShowCompleted();
    }

    public void onSwiped(TaskEntity entity, int direction) {

        if (entity != null) {
            // A START swipe deletes the task; an END swipe calls reorderTask and tracks the task's
            // check state; any other direction does nothing.
            if(direction == ItemTouchHelper.START) {
                repository.deleteTask(entity, new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        trackingHelper.trackDeleteTask(entity.getTitle());
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Timber.e(e);
                    }
                });
            } else if (direction == ItemTouchHelper.END) {
                repository.reorderTask(entity, new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        trackingHelper.trackTaskCheck(entity);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Timber.e(e);
                    }
                });
            }
        } else {
            Timber.e(new IllegalStateException("Swiped non TaskEntity item!"));
        }
    }

    public void onMoved(final List<Pair<Long, Long>> affectedRange, int position) {
        // An empty range means nothing moved, so neither the repository nor tracking is called.
        if (!affectedRange.isEmpty()) {
            repository.linkTasks(affectedRange, new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    // The position is looked up in the payload only after the link completes, so
                    // the reported title belongs to whichever item sits at that position by then.
                    @Nullable TaskEntity entity = getObservable().getPayload().getItem(position).getEntity();
                    if (entity != null) {
                        trackingHelper.trackReorder(entity.getTitle());
                    } else {
                        Timber.e(new IllegalStateException("Task entity should not be null!"));
                    }
                }

                @Override
                public void onError(final Throwable e) {
                    Timber.e(e);
                }
            });
        }
    }

}
