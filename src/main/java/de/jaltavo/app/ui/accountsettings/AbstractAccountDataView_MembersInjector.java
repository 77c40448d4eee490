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

/**
 * Assigns the injected fields of AbstractAccountDataView directly. Those fields must stay
 * non-private in the same package, or these assignments stop compiling. Each method sets exactly
 * one field and checks nothing.
 */
public final class AbstractAccountDataView_MembersInjector implements MembersInjector<AbstractAccountDataView> {
  @Override
  public void injectMembers(AbstractAccountDataView instance) {
  }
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
