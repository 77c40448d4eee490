package de.jaltavo.app.ui.tasklist.item;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import de.jaltavo.app.R;
import de.jaltavo.app.database.converter.TaskStatus;
import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.core.common.internal.util.StringUtils;

import javax.inject.Inject;

/**
 * Binding state for one task row. getTitle, getTextStyle and isDone are all derived from task.
 */
public class TaskViewModelObservable extends BaseObservable {
	private TaskEntity task;
	private boolean loading;



	@Inject
	TaskViewModelObservable() {
		super();
	}



	/**
	 * getter
	 *
	 * @return task
	 */
	@Bindable
	public TaskEntity getTask() {
		return task;
	}



	/**
	 * setter
	 * notifies dependent properties on changes
	 *
	 * @param task
	 *            task
	 */
	public final void setTask(TaskEntity task) {
		// set value
		this.task = task;

		// notify task, title, done and text style bindings
		notifyPropertyChanged(103);
		// The derived getters have no setters of their own, so setTask must raise the
		// notifications for them.
		notifyPropertyChanged(106);
		notifyPropertyChanged(104);
		notifyPropertyChanged(107);
	}



	/**
	 * getter
	 *
	 * @return title
	 */
	@Bindable
	public String getTitle() {
		// return title or empty string
		return task == null ? "" : !StringUtils.isBlank(task.getTitle()) ? task.getTitle() : "";
	}



	/**
	 * getter
	 *
	 * @return text style id
	 */
	@Bindable
	public int getTextStyle() {
		// Goes through isDone, which reads task without a null check, so a task must be bound
		// before this is evaluated.
		return isDone() ? R.style.TextStyle_C1_Blue50 : R.style.TextStyle_C1_DarkGrey;
	}



	/**
	 * getter
	 *
	 * @return done
	 */
	@Bindable
	public boolean isDone() {
		// get status is done
		return task.getStatus().equals(TaskStatus.DONE);
	}



	/**
	 * getter
	 *
	 * @return loading
	 */
	@Bindable
	public boolean isLoading() {
		return loading;
	}



	/**
	 * setter
	 *
	 * @param loading
	 *            loading
	 */
	public void setLoading(boolean loading) {
		// set field
		this.loading = loading;

		// notify loading binding
		notifyPropertyChanged(95);
	}

}
