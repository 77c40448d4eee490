package de.jaltavo.app.ui.feed.teaser;

import dagger.MembersInjector;

import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class AbstractTile_MembersInjector
    implements MembersInjector<AbstractTile> {

  /**
   * Assigns the field directly, so it must stay package-visible.
   */
  public static void injectErrorCommandProvider(
      AbstractTile instance, Provider<ErrorCommand> errorCommandProvider) {
    instance.errorCommandProvider = errorCommandProvider;
  }
}
