/*
 * Room entity that stores a list as a row keyed by listId with a name column, and exposes both
 * through the List model with plain getters and setters.
 */
package de.jaltavo.app.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import de.jaltavo.app.model.List;

@Entity
public class ListEntity implements List {

	@ColumnInfo
	@PrimaryKey
	private long listId;

	@ColumnInfo
	private String name;


	public long getListId() {
		return listId;
	}

	public void setListId(long listId) {
		this.listId = listId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
