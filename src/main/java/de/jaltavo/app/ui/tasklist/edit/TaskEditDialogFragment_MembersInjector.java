/*
 * A member injector for TaskEditDialogFragment whose injectMembers leaves the instance untouched.
 */
package de.jaltavo.app.ui.tasklist.edit;

import dagger.MembersInjector;

public final class TaskEditDialogFragment_MembersInjector
    implements MembersInjector<TaskEditDialogFragment> {
  @Override
  public void injectMembers(TaskEditDialogFragment instance) {}
}
