/*
 * A member injector for TaskEditViewModel whose injectMembers does nothing.
 */
package de.jaltavo.app.ui.tasklist.edit;

import dagger.MembersInjector;

public final class TaskEditViewModel_MembersInjector
    implements MembersInjector<TaskEditViewModel> {
  @Override
  public void injectMembers(TaskEditViewModel instance) {}
}
