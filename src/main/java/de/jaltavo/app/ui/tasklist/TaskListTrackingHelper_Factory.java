/*
 * Dagger factory that builds a new TaskListTrackingHelper on each get() call, taking the tracker,
 * resource helper and task repository from their providers at that moment. The static create
 * method wraps the three providers in such a factory. Nothing here keeps an instance, so whether
 * helpers are shared depends on how the providers themselves are scoped.
 */
package de.jaltavo.app.ui.tasklist;

import dagger.internal.Factory;

import de.jaltavo.app.ui.tasklist.item.TaskRepository;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.tracking.TrackerDelegate;

import javax.inject.Provider;

public final class TaskListTrackingHelper_Factory implements Factory<TaskListTrackingHelper> {
  private final Provider<TrackerDelegate> trackerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  public TaskListTrackingHelper_Factory(
      Provider<TrackerDelegate> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public TaskListTrackingHelper get() {
    // The providers are asked only here, not in the constructor, so each build gets whatever each
    // provider returns at call time.
    return new TaskListTrackingHelper(
        trackerProvider.get(), resourceHelperProvider.get(), taskRepositoryProvider.get());
  }

  public static Factory<TaskListTrackingHelper> create(
      Provider<TrackerDelegate> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    return new TaskListTrackingHelper_Factory(
        trackerProvider, resourceHelperProvider, taskRepositoryProvider);
  }
}
