package de.jaltavo.app.ui.tasklist.item;

import android.arch.lifecycle.LiveData;
import android.util.Pair;

import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.app.database.converter.TaskStatus;
import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.app.ui.BaseRepository;
import de.jaltavo.core.reactive.TransformersInjectable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Task reads and writes go through the task DAO. Each subscription except loadCounts is added to
 * getDisposables().
 */
public class TaskRepository extends BaseRepository {
	private TransformersInjectable transformers;
	private AppDatabase database;



	@Inject
	public TaskRepository(TransformersInjectable transformers, AppDatabase database) {
		super();
		this.transformers = transformers;
		this.database = database;
	}



	/**
	 * The observer must be both a SingleObserver and a Disposable, so that the subscribed observer
	 * itself can be handed to getDisposables().
	 */
	public <T extends SingleObserver<TaskEntity> & Disposable> void getTask(long taskId, T observer) {
		getDisposables().add(
			// load task
			database
				.taskDao()
				.findByIdSingle(taskId)
				// apply transformer
				.compose(transformers.singleTransformer())
				// subscribe
				.subscribeWith(observer));
	}



	public LiveData<List<TaskEntity>> getTasks() {
		return database.taskDao().findAllLiveData();
	}



	/**
	 * Each pair swaps the sort orders of its two tasks. cache keeps the latest in-memory copy per
	 * id, so a task that appears in several pairs carries earlier swaps forward instead of being
	 * reloaded. For example, with orders 1:a, 2:b, 3:c the pairs (1,2),(2,3) end as 1:b, 2:c, 3:a.
	 * All changed tasks are written in one update call after the loop, and none are written for an
	 * empty list.
	 */
	public void linkTasks(List<Pair<Long, Long>> links, DisposableCompletableObserver observer) {
		// link adapter data changes
		getDisposables().add(
			Completable
				.fromAction(() -> {
					// task cache
					Map<Long, TaskEntity> cache = new LinkedHashMap<Long, TaskEntity>();

					// link tasks
					for (Pair<Long, Long> link : links) {
						// get first task
						TaskEntity task0 = cache.get(link.first) != null ? cache.get(link.first) : database.taskDao().findById(link.first);

						// get second task
						TaskEntity task1 = cache.get(link.second) != null ? cache.get(link.second) : database.taskDao().findById(link.second);

						// swap sort orders in memory
						task0.swapSortOrder(task1);

						// add changes to cache
						cache.put(task0.getTaskId(), task0);
						// Both tasks go back into the cache so the next pair sees the swapped
						// values. LinkedHashMap keeps first-touched order for the update list.
						cache.put(task1.getTaskId(), task1);
					}

					// get all tasks to write
					Collection<TaskEntity> tasks = cache.values();

					// skip on empty
					if (!tasks.isEmpty()) {
						// persist changed tasks
						database.taskDao().updateAll(new ArrayList<TaskEntity>(tasks));
					}
				})
				.subscribeOn(Schedulers.io())
				// subscribe
				.subscribeWith(observer));
	}



	/**
	 * Writes the task exactly as given. No status or sort order is recomputed here.
	 */
	public void saveTask(TaskEntity task, DisposableCompletableObserver observer) {
		getDisposables().add(
			Completable
				.fromAction(() -> {
					// just update the entity
					database.taskDao().update(task);
				})
				.subscribeOn(Schedulers.io())
				// subscribe
				.subscribeWith(observer));
	}



	public void addTask(String title, DisposableCompletableObserver observer) {
		getDisposables().add(
			Completable
				.fromAction(() -> {
					// create entity from text
					TaskEntity task = new TaskEntity();
					task.setTitle(title);
					task.setGroupId(1L);
					task.setSortOrder(getPositionForStatus(database, TaskStatus.TODO));
					task.setStatus(TaskStatus.TODO);

					// insert new task entity to database
					database.taskDao().insert(task);
				})
				.subscribeOn(Schedulers.io())
				// subscribe
				.subscribeWith(observer));
	}



	public void deleteTask(TaskEntity task, DisposableCompletableObserver observer) {
		getDisposables().add(
			Completable
				.fromAction(() -> {
					// just delete the entity
					database.taskDao().delete(task);
				})
				.subscribeOn(Schedulers.io())
				// subscribe
				.subscribeWith(observer));
	}



	/**
	 * The status is toggled before the position is read, so the task is placed at the top of the
	 * group it now belongs to, not the one it left.
	 */
	public void reorderTask(TaskEntity task, DisposableCompletableObserver observer) {
		getDisposables().add(
			Completable
				.fromAction(() -> {
					// toggle status
					TaskStatus status = task.toggleStatus();

					// move task to first position
					task.setSortOrder(getPositionForStatus(database, status));

					// save task changes
					database.taskDao().update(task);
				})
				.subscribeOn(Schedulers.io())
				// subscribe
				.subscribeWith(observer));

	}



	/**
	 * Runs one countByStatus query per TaskStatus value, so every status gets an explicit entry,
	 * zero included.
	 */
	public void loadCounts(DisposableSingleObserver<TaskCounter> observer) {
		// load counts
		Single
			.fromCallable(() -> {
				// create new counter
				TaskCounter taskCounter = new TaskCounter();

				// get summary of all status groups
				for (TaskStatus status : TaskStatus.values()) {
					// set status count
					taskCounter.setCount(status, database.taskDao().countByStatus(status));
				}

				// return task counter
				return taskCounter;
			})
			.subscribeOn(Schedulers.io())
			// subscribe
			.subscribeWith(observer);
	}



	/**
	 * Returns one less than the sort order of the task findFirstByStatus returns, and 0 for an
	 * empty group. Repeated calls on a group that starts empty give 0, -1, -2.
	 */
	private long getPositionForStatus(AppDatabase database, TaskStatus status) {
		// load first task
		TaskEntity topTask = database.taskDao().findFirstByStatus(status);

		// return position
		return topTask != null ? topTask.getSortOrder() - 1L : 0L;
	}

}
