/*
 * Injects only the observable into an already constructed TaskViewModel by delegating to
 * BaseViewModel_MembersInjector. The repository and tracking helper are constructor arguments and
 * are not touched here, and each injectMembers call asks the provider again.
 */
package de.jaltavo.app.ui.tasklist.item;

import dagger.MembersInjector;
import de.jaltavo.app.ui.BaseViewModel_MembersInjector;
import javax.inject.Provider;

public final class TaskViewModel_MembersInjector implements MembersInjector<TaskViewModel> {
  private final Provider<TaskViewModelObservable> observableProvider;

  public TaskViewModel_MembersInjector(Provider<TaskViewModelObservable> observableProvider) {
    this.observableProvider = observableProvider;
  }

  public static MembersInjector<TaskViewModel> create(Provider<TaskViewModelObservable> observableProvider) {
    return new TaskViewModel_MembersInjector(observableProvider);
  }

  @Override
  public void injectMembers(TaskViewModel instance) {
    BaseViewModel_MembersInjector.injectObservable(instance, observableProvider.get());
  }
}
