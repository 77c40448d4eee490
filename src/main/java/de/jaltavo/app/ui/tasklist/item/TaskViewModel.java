/*
 * Drives one task list item: bindTask stores a task in the observable, and startLoading switches
 * on its loading flag. reorderCurrentTask hands the bound task to the repository, which toggles
 * its status, moves it above the first task of its new status and saves it, then tracks the check
 * on success. onDestroy calls the repository's dispose before the base teardown.
 */
package de.jaltavo.app.ui.tasklist.item;

import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.app.ui.tasklist.TaskListTrackingHelper;

import io.reactivex.observers.DisposableCompletableObserver;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskViewModel extends BaseViewModel<TaskViewModelObservable> {
	private TaskRepository repository;
	private TaskListTrackingHelper trackingHelper;



	@Inject
	public TaskViewModel(TaskRepository repository, TaskListTrackingHelper trackingHelper) {
		super();
		this.repository = repository;
		this.trackingHelper = trackingHelper;
	}



	/**
	 * bindTask must run before this, since the task is read from the observable. The local copy
	 * keeps this task for the tracking callback even if another task is bound before the save
	 * completes.
	 */
	public void reorderCurrentTask() {
		// remember current task for tracking
		TaskEntity task = getObservable().getTask();

		// task post processing
		repository.reorderTask(
			getObservable().getTask(),
			new DisposableCompletableObserver() {
				@Override
				public void onError(Throwable e) {
					Timber.e(e);
				}



				@Override
				public void onComplete() {
					// track check of task
					trackingHelper.trackTaskCheck(task);
				}
			});
	}



	public void startLoading() {
		// render progress bar
		getObservable().setLoading(true);
	}



	public void bindTask(TaskEntity task) {
		// set task to observable
		getObservable().setTask(task);
	}



	@Override
	public void onDestroy() {
		// clean disposables
		repository.dispose();

		// invoke super
		super.onDestroy();
	}

}
