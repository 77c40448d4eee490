/*
 * Builds TaskViewModel instances for Dagger in two steps: the constructor receives the repository
 * and tracking helper, then the observable is injected through BaseViewModel's members injector.
 * Every call constructs a new view model and asks each provider again.
 */
package de.jaltavo.app.ui.tasklist.item;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.app.ui.tasklist.TaskListTrackingHelper;

import javax.inject.Provider;

public final class TaskViewModel_Factory implements Factory {
  private final Provider<TaskRepository> repositoryProvider;

  private final Provider<TaskListTrackingHelper> trackingHelperProvider;

  private final Provider<TaskViewModelObservable> observableProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public TaskViewModel_Factory(
      Provider<TaskRepository> repositoryProvider,
      Provider<TaskListTrackingHelper> trackingHelperProvider,
      Provider<TaskViewModelObservable> observableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.observableProvider = observableProvider;
  }

  public TaskViewModel createInstance() {
    // Constructor injection runs first and the observable is supplied afterwards, so it is not
    // passed in while the constructor runs; it is set only by the time createInstance returns.
    TaskViewModel instance = new TaskViewModel(repositoryProvider.get(), trackingHelperProvider.get());
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  public static Factory<TaskViewModel> create(
      Provider<TaskRepository> repositoryProvider,
      Provider<TaskListTrackingHelper> trackingHelperProvider,
      Provider<TaskViewModelObservable> observableProvider) {
    return new TaskViewModel_Factory(repositoryProvider, trackingHelperProvider, observableProvider);
  }
}
