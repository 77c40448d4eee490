/*
 * Loads one task, exposes its title for editing and writes the result back through TaskRepository,
 * tracking each completed edit or delete. saveTask works on the task that loadTask stored, so the
 * load must have succeeded before an edit can be saved. A blank title deletes the task, a changed
 * title saves it and an unchanged title does nothing. onDestroy calls dispose on the repository
 * before the base cleanup.
 */
package de.jaltavo.app.ui.tasklist.edit;

import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.app.ui.tasklist.TaskListTrackingHelper;
import de.jaltavo.app.ui.tasklist.item.TaskRepository;
import de.jaltavo.core.common.internal.util.StringUtils;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskEditViewModel extends BaseViewModel<TaskEditViewModelObservable> {

    private final TaskRepository repository;

    private TaskListTrackingHelper trackingHelper;

    private TaskEntity task;

    @Inject
    public TaskEditViewModel(TaskRepository repository, TaskListTrackingHelper trackingHelper) {
        this.repository = repository;
        this.trackingHelper = trackingHelper;
    }

    public void loadTask(long taskId) {
        repository.getTask(taskId, new DisposableSingleObserver() {
            @Override
            public void onSuccess(final Object o) {
                bindTask((TaskEntity) o);
            }
            public void bindTask(TaskEntity task) {
                TaskEditViewModel.this.task = task;
                getObservable().setText(task.getTitle());
                // The length has its own notification because setText notifies only the text
                // property.
                getObservable().notifyTextLengthChanged();
            }

            @Override
            public void onError(final Throwable e) {
                Timber.e(e);
            }
        });
    }

    public void saveTask() {

        String text = getObservable().getText();
        // A title cleared to blank, such as '   ', deletes the task instead of saving an empty
        // title.
        if (StringUtils.isBlank(text)) {

            repository.deleteTask(task, new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    trackingHelper.trackDeleteTask(task.getTitle());
                }

                @Override
                public void onError(final Throwable e) {
                    Timber.e(e);
                }
            });
        } else if(task != null && !text.equals(task.getTitle())) {

            // The loaded entity itself gets the new title before saving, so tracking reports the
            // new title.
            task.setTitle(text);

            repository.saveTask(task, new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    trackingHelper.trackEditTask(task.getTitle());
                }

                @Override
                public void onError(final Throwable e) {
                    Timber.e(e);
                }
            });
        } // nothing happens if the title has not changed

    }

    /**
     * Result 1 lets the dialog fragment save and dismiss; returning true tells the caller the
     * action was handled.
     */
    public boolean requestDismiss() {
        getObservable().setDialogResult(1);
        return true;
    }

    @Override
    public void onDestroy() {
        repository.dispose();
        super.onDestroy();
    }
}
