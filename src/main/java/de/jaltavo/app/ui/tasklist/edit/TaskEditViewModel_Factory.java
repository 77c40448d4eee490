/*
 * Dagger factory for TaskEditViewModel. get() builds a new view model from the repository and
 * tracking helper providers, then injects a new observable through BaseViewModel_MembersInjector.
 * create wraps the three providers in a factory, while newTaskEditViewModel only calls the
 * constructor and skips the observable injection.
 */
package de.jaltavo.app.ui.tasklist.edit;

import dagger.internal.Factory;

import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import de.jaltavo.app.ui.tasklist.TaskListTrackingHelper;
import de.jaltavo.app.ui.tasklist.item.TaskRepository;

import javax.inject.Provider;

public final class TaskEditViewModel_Factory implements Factory<TaskEditViewModel> {
  private Provider<TaskEditViewModelObservable> observableProvider;

  private Provider<TaskRepository> repositoryProvider;

  private Provider<TaskListTrackingHelper> trackingHelperProvider;

  public TaskEditViewModel_Factory(
      Provider<TaskEditViewModelObservable> observableProvider,
      Provider<TaskRepository> repositoryProvider,
      Provider<TaskListTrackingHelper> trackingHelperProvider) {
    this.observableProvider = observableProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static TaskEditViewModel_Factory create(
      Provider<TaskEditViewModelObservable> observableProvider,
      Provider<TaskRepository> repositoryProvider,
      Provider<TaskListTrackingHelper> trackingHelperProvider) {
    return new TaskEditViewModel_Factory(
        observableProvider, repositoryProvider, trackingHelperProvider);
  }

  @Override
  public TaskEditViewModel get() {
    TaskEditViewModel instance =
        new TaskEditViewModel(repositoryProvider.get(), trackingHelperProvider.get());
    // The observable is set only after construction, so the constructor cannot use
    // getObservable(); loadTask and saveTask both depend on the observable injected here.
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
    return instance;
  }

  /**
   * Proxies {@link TaskEditViewModel#TaskEditViewModel(TaskRepository, TaskListTrackingHelper)}.
   */
  public static TaskEditViewModel newTaskEditViewModel(
      TaskRepository repository, TaskListTrackingHelper trackingHelper) {
    return new TaskEditViewModel(repository, trackingHelper);
  }
}
