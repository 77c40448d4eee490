/*
 * Fills the package-private injected fields of AbstractAccountDataView from providers. Each
 * injectMembers call takes one value from each provider. The exception is ErrorCommand: there the
 * provider itself is stored, so the view can obtain a new command for every request. The static
 * inject methods each set one field and can be called on their own.
 */
package de.jaltavo.app.ui.accountsettings;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.MembersInjector;

import de.jaltavo.core.common.internal.util.DateConverter;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.usercontext.UserContextManager;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import javax.inject.Provider;

public final class AbstractAccountDataView_MembersInjector implements MembersInjector<AbstractAccountDataView> {
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;
  private final Provider<RestApiCore> restApiProvider;
  private final Provider<ErrorCommand> errorCommandProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UserContextManager> userContextManagerProvider;
  private final Provider<DateConverter> dateConverterProvider;
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  /**
   * Providers are only kept here; they are read when injectMembers runs, so every injected view
   * asks them again.
   */
  public AbstractAccountDataView_MembersInjector(Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<RestApiCore> restApiProvider, Provider<ErrorCommand> errorCommandProvider, Provider<Gson> gsonProvider, Provider<UserContextManager> userContextManagerProvider, Provider<DateConverter> dateConverterProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.restApiProvider = restApiProvider;
    this.errorCommandProvider = errorCommandProvider;
    this.gsonProvider = gsonProvider;
    this.userContextManagerProvider = userContextManagerProvider;
    this.dateConverterProvider = dateConverterProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  /**
   * Fields do not depend on each other, and each one is assigned once per call.
   */
  @Override
  public void injectMembers(AbstractAccountDataView instance) {
    injectSharedPrefManager(instance, sharedPrefManagerProvider.get());
    injectRestApi(instance, restApiProvider.get());
    // The provider itself is passed rather than its value, because loadMember calls get() on every
    // fetch.
    injectErrorCommandProvider(instance, errorCommandProvider);
    injectGson(instance, gsonProvider.get());
    injectUserContextManager(instance, userContextManagerProvider.get());
    injectDateConverter(instance, dateConverterProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

    /**
     * Each static setter writes the field directly, which works because this class sits in the
     * same package as the view.
     */
    public static void injectSharedPrefManager(final AbstractAccountDataView instance, final SharedPrefManager sharedPrefManager) {
        instance.sharedPrefManager = sharedPrefManager;
    }

    public static void injectRestApi(final AbstractAccountDataView instance, final RestApiCore restApi) {
        instance.restApi = restApi;
    }

    public static void injectErrorCommandProvider(final AbstractAccountDataView instance, final Provider<ErrorCommand> errorCommandProvider) {
        instance.errorCommandProvider = errorCommandProvider;
    }

    public static void injectGson(final AbstractAccountDataView instance, final Gson gson) {
        instance.gson = gson;
    }

    public static void injectUserContextManager(final AbstractAccountDataView instance, final UserContextManager userContextManager) {
        instance.userContextManager = userContextManager;
    }

    public static void injectDateConverter(final AbstractAccountDataView instance, final DateConverter dateConverter) {
        instance.dateConverter = dateConverter;
    }

    public static void injectPhoneNumberUtil(final AbstractAccountDataView instance, final PhoneNumberUtil phoneNumberUtil) {
        instance.phoneNumberUtil = phoneNumberUtil;
    }
}
