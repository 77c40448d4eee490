/*
 * Callback through which the debug screen asks its host activity to clear environment data.
 */
package de.jaltavo.core.ui.debug;

/**
 * Implemented by the activity that hosts {@link DebugScreenFragment}: removes the data stored for
 * the current environment before the app switches to another one.
 */
public interface EnvironmentCleaner {
    void cleanEnvironment();
}
