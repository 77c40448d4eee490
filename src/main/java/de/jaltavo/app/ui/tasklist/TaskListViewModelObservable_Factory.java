/*
 * Dagger factory that returns a new TaskListViewModelObservable on every get(), using its
 * no-argument constructor.
 */
package de.jaltavo.app.ui.tasklist;

import dagger.internal.Factory;

public final class TaskListViewModelObservable_Factory
    implements Factory<TaskListViewModelObservable> {
  private static final TaskListViewModelObservable_Factory INSTANCE =
      new TaskListViewModelObservable_Factory();

  @Override
  public TaskListViewModelObservable get() {
    return new TaskListViewModelObservable();
  }
}
