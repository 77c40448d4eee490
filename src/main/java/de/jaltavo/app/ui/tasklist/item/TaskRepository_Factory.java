/*
 * Builds TaskRepository instances for Dagger from two providers, one for the reactive transformers
 * and one for the database. Each get or createInstance call asks both providers again and
 * constructs a new repository. Whether repositories are shared therefore depends on those
 * providers and on scoping outside this class.
 */
package de.jaltavo.app.ui.tasklist.item;

import dagger.internal.Factory;

import de.jaltavo.app.database.AppDatabase;
import de.jaltavo.core.reactive.TransformersInjectable;

import javax.inject.Provider;

public final class TaskRepository_Factory implements Factory {
  private final Provider<TransformersInjectable> transformersProvider;

  private final Provider<AppDatabase> databaseProvider;

  @Override
  public Object get() {
    return createInstance();
  }

  public TaskRepository_Factory(
      Provider<TransformersInjectable> transformersProvider,
      Provider<AppDatabase> databaseProvider) {
    this.transformersProvider = transformersProvider;
    this.databaseProvider = databaseProvider;
  }

  public TaskRepository createInstance() {
    return new TaskRepository(transformersProvider.get(), databaseProvider.get());
  }

  public static Factory<TaskRepository> create(
      Provider<TransformersInjectable> transformersProvider,
      Provider<AppDatabase> databaseProvider) {
    return new TaskRepository_Factory(transformersProvider, databaseProvider);
  }
}
