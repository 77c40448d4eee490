package de.jaltavo.app.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import de.jaltavo.app.database.converter.TaskStatus;
import de.jaltavo.app.model.Task;

@Entity()
public class TaskEntity implements Task {

	@PrimaryKey
	@ColumnInfo
	private long taskId;

	@ColumnInfo
	private long groupId;

	@ColumnInfo
	private String title;

	@ColumnInfo
	private TaskStatus status;

	@ColumnInfo
	private long sortOrder;


	public long getTaskId() {

		return taskId;
	}

	public void setTaskId(long id) {

		this.taskId = id;
	}

	public long getGroupId() {

		return groupId;
	}

	public void setGroupId(long id) {

		groupId = id;
	}

	public String getTitle() {

		return title;
	}

	public TaskStatus getStatus() {
		return status;
	}

	public void setStatus(TaskStatus status) {
		this.status = status;
	}

	public long getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(long sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Only the fields of the two objects change. Swapping a task with itself leaves its value
	 * unchanged.
	 */
	public void swapSortOrder(TaskEntity otherTask) {
		long sortOrder = this.getSortOrder();
		this.setSortOrder(otherTask.getSortOrder());
		otherTask.setSortOrder(sortOrder);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Any other status, including null, is left as it is and returned unchanged.
	 */
	public TaskStatus toggleStatus() {
		if (status == TaskStatus.DONE) {
			status = TaskStatus.TODO;
		} else if (status == TaskStatus.TODO) {
			status = TaskStatus.DONE;
		}
		return getStatus();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		TaskEntity that = (TaskEntity) o;

		if (taskId != that.taskId) {
			return false;
		}
		if (groupId != that.groupId) {
			return false;
		}
		if (sortOrder != that.sortOrder) {
			return false;
		}
		if (title != null ? !title.equals(that.title) : that.title != null) {
			return false;
		}
		return status == that.status;
	}

	/**
	 * Each long is folded into an int by XOR of its high and low halves, so taskId 0x100000002
	 * gives 2 ^ 1 = 3. A null title or status adds 0, which matches how equals treats nulls.
	 */
	@Override
	public int hashCode() {
		int result = (int) (taskId ^ (taskId >>> 32));
		result = 31 * result + (int) (groupId ^ (groupId >>> 32));
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (int) (sortOrder ^ (sortOrder >>> 32));
		return result;
	}
}
