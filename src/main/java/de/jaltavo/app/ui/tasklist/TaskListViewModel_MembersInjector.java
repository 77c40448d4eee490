/*
 * A member injector for TaskListViewModel whose injectMembers does nothing.
 */
package de.jaltavo.app.ui.tasklist;

import dagger.MembersInjector;

public final class TaskListViewModel_MembersInjector
    implements MembersInjector<TaskListViewModel> {
  @Override
  public void injectMembers(TaskListViewModel instance) {}
}
