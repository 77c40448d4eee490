/*
 * Dagger members injector that sets the protected gsonParser field, which
 * PushMessageHandler.parseAndHandle uses to deserialize message content.
 */
package de.jaltavo.core.push.messagehandling;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;

public final class PushMessageHandler_MembersInjector<T> implements MembersInjector<PushMessageHandler<T>> {
  private final Provider<GsonParser> gsonParserProvider;

  public PushMessageHandler_MembersInjector(Provider<GsonParser> gsonParserProvider) {
    this.gsonParserProvider = gsonParserProvider;
  }

  @Override
  public void injectMembers(PushMessageHandler<T> instance) {
    injectGsonParser(instance, gsonParserProvider.get());
  }

  /**
   * The method is generic only to match the handler's signature; it sets the same parser whatever
   * the message type.
   */
  public static <T> void injectGsonParser(PushMessageHandler<T> instance, GsonParser gsonParser) {
    instance.gsonParser = gsonParser;
  }
}
