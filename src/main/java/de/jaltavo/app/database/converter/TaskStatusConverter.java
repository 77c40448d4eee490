/*
 * Room converter for TaskStatus; toCode and fromCode are inverses for both states.
 */
package de.jaltavo.app.database.converter;

import android.arch.persistence.room.TypeConverter;

/**
 * Stores a TaskStatus in the Status column as an integer code: TODO 0, DONE 1.
 */
public class TaskStatusConverter {

    @TypeConverter
    public static int toCode(TaskStatus status) {
        return status == TaskStatus.DONE ? 1 : 0;
    }

    @TypeConverter
    public static TaskStatus fromCode(int code) {
        return code == 1 ? TaskStatus.DONE : TaskStatus.TODO;
    }
}
