/*
 * Dagger factory for TaskListViewModel. get() builds the view model from the tracking helper,
 * repository and resource helper providers, then injects a new observable through
 * BaseViewModel_MembersInjector. The static newTaskListViewModel only calls the constructor and
 * skips the observable injection that get() performs.
 */
package de.jaltavo.app.ui.tasklist;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.app.ui.tasklist.item.TaskRepository;
import de.jaltavo.core.common.internal.util.ResourceHelper;

import javax.inject.Provider;

public final class TaskListViewModel_Factory implements Factory<TaskListViewModel> {
  private Provider<TaskListViewModelObservable> observableProvider;

  private Provider<TaskListTrackingHelper> trackingHelperProvider;

  private Provider<TaskRepository> repositoryProvider;

  private Provider<ResourceHelper> resourceHelperProvider;

  public TaskListViewModel_Factory(
      Provider<TaskListViewModelObservable> observableProvider,
      Provider<TaskListTrackingHelper> trackingHelperProvider,
      Provider<TaskRepository> repositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.observableProvider = observableProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public TaskListViewModel get() {
    TaskListViewModel instance =
        new TaskListViewModel(
            trackingHelperProvider.get(), repositoryProvider.get(), resourceHelperProvider.get());
    // Injection comes after construction, so the view model's constructor must not use
    // getObservable(); the observable is only available after this line.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  /**
   * Proxies {@link TaskListViewModel#TaskListViewModel(TaskListTrackingHelper, TaskRepository,
   * ResourceHelper)}.
   */
  public static TaskListViewModel newTaskListViewModel(
      TaskListTrackingHelper trackingHelper,
      TaskRepository repository,
      ResourceHelper resourceHelper) {
    return new TaskListViewModel(trackingHelper, repository, resourceHelper);
  }
}
