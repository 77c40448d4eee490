/*
 * Dagger factory that returns a new TaskEditViewModelObservable on every get(). The public static
 * method builds one the same way, which lets code in other packages reach the package-private
 * constructor.
 */
package de.jaltavo.app.ui.tasklist.edit;

import dagger.internal.Factory;

public final class TaskEditViewModelObservable_Factory
    implements Factory<TaskEditViewModelObservable> {
  private static final TaskEditViewModelObservable_Factory INSTANCE =
      new TaskEditViewModelObservable_Factory();

  @Override
  public TaskEditViewModelObservable get() {
    return new TaskEditViewModelObservable();
  }

  /** Proxies {@link TaskEditViewModelObservable#TaskEditViewModelObservable()}. */
  public static TaskEditViewModelObservable newTaskEditViewModelObservable() {
    return new TaskEditViewModelObservable();
  }
}
