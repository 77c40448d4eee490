/*
 * Dagger MembersInjector that stores the Provider itself in AbstractTile's errorCommandProvider
 * field, so every errorCommandProvider.get() in the tile code asks the provider at that moment.
 */
package de.jaltavo.app.ui.feed.teaser;

import dagger.MembersInjector;

import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class AbstractTile_MembersInjector
    implements MembersInjector<AbstractTile> {
  private final Provider<ErrorCommand> errorCommandProvider;

  public AbstractTile_MembersInjector(Provider<ErrorCommand> errorCommandProvider) {
    this.errorCommandProvider = errorCommandProvider;
  }

  @Override
  public void injectMembers(AbstractTile instance) {
    injectErrorCommandProvider(instance, errorCommandProvider);
  }

  public static void injectErrorCommandProvider(
      AbstractTile instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }
}
