/*
 * Builds an EntitlementRepository for the dependency graph. get creates the instance through
 * newInstance and then sets its field-injected LogoutSubject, just as
 * EntitlementRepository_MembersInjector would. The ErrorCommand provider is passed through without
 * calling get, because the repository's constructor takes a Provider and resolves it itself.
 */
package de.jaltavo.app.mobileintegration;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.TransformersInjectable;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class EntitlementRepository_Factory implements Factory<EntitlementRepository> {
  private final Provider<RestApiCore> coreProvider;

  /**
   * This is kept as a Provider and handed to the repository unresolved, so the repository decides
   * when to call get.
   */
  private final Provider<ErrorCommand> errorCommandProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TransformersInjectable> transformersProvider;

  private final Provider<LogoutSubject> logoutSubjectProvider;

  public EntitlementRepository_Factory(Provider<RestApiCore> coreProvider,
      Provider<ErrorCommand> errorCommandProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<TransformersInjectable> transformersProvider,
      Provider<LogoutSubject> logoutSubjectProvider) {
    this.coreProvider = coreProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.transformersProvider = transformersProvider;
    this.logoutSubjectProvider = logoutSubjectProvider;
  }

  @Override
  public EntitlementRepository get() {
    // Every call builds a new repository. Whether callers share one instance depends on how the
    // graph wraps this factory.
    EntitlementRepository instance = newInstance(coreProvider.get(), errorCommandProvider, gsonProvider.get(), contextProvider.get(), userManagerProvider.get(), transformersProvider.get());
    // This has to come after construction, because the field exists only on a built instance.
    // Before this line, logoutSubject is null.
    EntitlementRepository_MembersInjector.injectLogoutSubject(instance, logoutSubjectProvider.get());
    return instance;
  }

  /**
   * Calls the constructor alone. A repository obtained this way has no LogoutSubject until
   * something injects it.
   */
  public static EntitlementRepository newInstance(RestApiCore core,
      Provider<ErrorCommand> errorCommand, Gson gson, Context mContext, UserManager userManager,
      TransformersInjectable transformers) {
    return new EntitlementRepository(core, errorCommand, gson, mContext, userManager, transformers);
  }
}
