/*
 * Sends a card-replacement request for the user and, on success, stores the newly issued alias.
 * replaceCard builds the request from the user's token and current card number and keeps the
 * subscription in the base class's disposables. Before the caller's observer receives the
 * response, it saves the alias as a side effect. saveNewAlias writes that alias into the user
 * object, into shared preferences and through the user manager.
 */
package de.jaltavo.app.ui.cardmanagment;

import android.content.Context;

import com.google.gson.Gson;

import de.jaltavo.app.R;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.network.api.model.responses.ReplaceCardResponse;
import de.jaltavo.core.data.network.api.model.types.ReplacementReasonType;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.reactive.manager.RestApiCoreManager;
import de.jaltavo.core.tracking.TrackerDelegate;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

/**
 * This repository is mainly used to reorder a card using a new reason
 */
public class ReorderCardRepository extends RestApiCoreManager {

    private final SharedPrefManager sharedPrefManager;
    private final UserManager userManager;
    private final TrackerDelegate trackerDelegate;

    @Inject
    public ReorderCardRepository(
            RestApiCore core,
            Provider<ErrorCommand> errorCommand,
            Gson gson,
            @ForApplication Context context,
            UserManager userManager,
            TrackerDelegate trackerDelegate,
            SharedPrefManager sharedPrefManager) {
        super(core, errorCommand, gson, context);
        this.sharedPrefManager = sharedPrefManager;
        // Assigns the base class's context field, which saveNewAlias reads to build its
        // preferences key.
        this.context = context;
        this.userManager = userManager;
        this.trackerDelegate = trackerDelegate;
    }

    /**
     * Calls replace card service with specific reason and passes the result to the observer
     *
     * @param observer the observer with onSuccess and onError
     */
    public void replaceCard(User user, ReplacementReasonType replacementReason, DisposableSingleObserver<Response<ReplaceCardResponse>> observer) {
        // Because observeOn(io) comes before doOnSuccess, saveNewAlias and the observer's
        // callbacks both run on an IO thread. Adding the subscription to the disposables lets it
        // be disposed together with the others.
        getDisposables().add(replaceCard(user.getToken(), user.getCardNumber(), replacementReason)
                .observeOn(Schedulers.io())
                .doOnSuccess(response -> saveNewAlias(user, response))
                .subscribeWith(observer));
    }

    /**
     * Saves new generated card number
     *
     * @param user     the user
     * @param response the response
     */
    private void saveNewAlias(User user, Response<ReplaceCardResponse> response) {
        // This runs inside doOnSuccess, so an exception thrown here reaches the observer's onError
        // instead of onSuccess.
        user.setAliasString(response.body().newGeneratedAlias.alias);

        // The same alias replaces the card number, so a later replaceCard call sends the new
        // number.
        user.setCardNumber(response.body().newGeneratedAlias.alias);
        sharedPrefManager.put(context.getString(R.string.REORDER_CARD_ALIAS_SAVED_KEY), response.body().newGeneratedAlias);
        userManager.saveUser(user);
    }
}
