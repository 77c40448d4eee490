package de.jaltavo.app.ui;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.RestApiCore;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Writes the field directly, so restApi must not become private.
   */
  public static void injectRestApi(BaseActivity instance, RestApiCore restApi) {
    instance.restApi = restApi;
  }
}
