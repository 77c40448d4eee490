/*
 * injectMembers leaves the TaskListActivity untouched and assigns none of its fields.
 */
package de.jaltavo.app.ui.tasklist;

import dagger.MembersInjector;

public final class TaskListActivity_MembersInjector
    implements MembersInjector<TaskListActivity> {
  @Override
  public void injectMembers(TaskListActivity instance) {
    return;
  }
}
