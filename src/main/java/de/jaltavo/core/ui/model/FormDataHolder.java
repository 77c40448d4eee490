package de.jaltavo.core.ui.model;

import com.google.gson.Gson;

public class FormDataHolder<T> {

	private T savedData;
	private T currentData;
	private boolean changed;

	private Gson gson;
	private Class<T> type;

	/**
	 * @param type The type of the data
	 * @param gson The gson deep cloner for the type
	 */
	public FormDataHolder(Class<T> type, Gson gson) {
		this.gson = gson;
		this.type = type;
	}

	public T getCurrentData() {
		return currentData;
	}

	/**
	 * A deep copy of the current data will be made & stored as saved data for comparison with the current data later.
	 * @param currentData The current data. This is the data which could be changed.
	 */
	public void setCurrentData(T currentData) {
		this.currentData = currentData;

		// The JSON round trip yields an independent copy, so later edits to currentData do not
		// reach savedData. Fields Gson skips, such as transient ones, are lost in the copy.
		this.savedData = gson.fromJson(gson.toJson(currentData), type);
	}

	public T getSavedData() {
		return savedData;
	}

	/**
	 * Updates the hasChanged Flag. Don't forget to call this after changing the currentData!
	 */
	public void updateChanged() {
		// Relies on T overriding equals. With identity equals, changed is always true. Throws if
		// currentData is null.
		changed = !currentData.equals(savedData);
	}

	/**
	 * @return Whether the current data differed from the saved data at the last {@link #updateChanged()} call.
	 */
	public boolean hasChanged() {
		return changed;
	}
}
