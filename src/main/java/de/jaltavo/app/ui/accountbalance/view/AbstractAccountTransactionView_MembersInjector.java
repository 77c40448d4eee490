package de.jaltavo.app.ui.accountbalance.view;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.jaltavo.core.data.network.api.UrlBuilder;

public final class AbstractAccountTransactionView_MembersInjector implements MembersInjector<AbstractAccountTransactionView> {

    public static void injectGson(AbstractAccountTransactionView accountTransactionView, Gson gson) {
        accountTransactionView.gson = gson;
    }

    public static void injectUrlBuilder(AbstractAccountTransactionView accountTransactionView, UrlBuilder urlBuilder) {
        accountTransactionView.urlBuilder = urlBuilder;
    }
}
