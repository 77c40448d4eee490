/*
 * Supplies TaskViewModelObservable instances to Dagger; create always returns one shared factory
 * object, while every get builds a new observable.
 */
package de.jaltavo.app.ui.tasklist.item;

import dagger.internal.Factory;

public final class TaskViewModelObservable_Factory implements Factory {
  private static final TaskViewModelObservable_Factory INSTANCE =
      new TaskViewModelObservable_Factory();

  @Override
  public Object get() {
    return createInstance();
  }

  public TaskViewModelObservable createInstance() {
    return new TaskViewModelObservable();
  }

  public static Factory<TaskViewModelObservable> create() {
    return INSTANCE;
  }
}
