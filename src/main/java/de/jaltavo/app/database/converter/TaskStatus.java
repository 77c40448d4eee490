package de.jaltavo.app.database.converter;

/**
 * State of a task in the task list; stored as the code of TaskStatusConverter.
 */
public enum TaskStatus {
    TODO,
    DONE
}
