package de.jaltavo.app.ui.tasklist.item;

import dagger.MembersInjector;

/**
 * Has no members of its own. TaskViewModel's observable is injected by TaskViewModel_Factory.
 */
public final class TaskViewModel_MembersInjector implements MembersInjector<TaskViewModel> {}
