package de.jaltavo.app.ui.tasklist.item;

import de.jaltavo.app.database.converter.TaskStatus;

import java.util.EnumMap;
import java.util.Map;

/**
 * Per-status task counts. A status that was never set reads as zero, not null.
 */
public class TaskCounter {
	private Map<TaskStatus, Integer> statusCounts = new EnumMap<TaskStatus, Integer>(TaskStatus.class);



	/**
	 * get count helper method
	 *
	 * @param status
	 *            task status
	 * @return count for given status
	 */
	public int getCount(TaskStatus status) {
		// This guard avoids unboxing a null Integer for a status that was never set.
		return statusCounts.containsKey(status) ? statusCounts.get(status) : 0;
	}



	/**
	 * set count
	 *
	 * @param status
	 *            task status
	 * @param count
	 *            tasks count
	 */
	public void setCount(TaskStatus status, int count) {
		statusCounts.put(status, count);
	}

}
