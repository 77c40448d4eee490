/*
 * injectMembers does nothing. Only the static injectTrackingHelper writes the package-visible
 * trackingHelper field of TaskListAdapter, so that field is set only when this method is called.
 */
package de.jaltavo.app.ui.tasklist;

import dagger.MembersInjector;

public final class TaskListAdapter_MembersInjector
    implements MembersInjector<TaskListAdapter> {
  @Override
  public void injectMembers(TaskListAdapter instance) {
    return;
  }

  public static void injectTrackingHelper(
      TaskListAdapter instance, TaskListTrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
