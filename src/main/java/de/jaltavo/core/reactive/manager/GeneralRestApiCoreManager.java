/*
 * Base for managers of the general API: it keeps the API client, the application context and one
 * CompositeDisposable for subscriptions, and hands out ErrorCommands tagged with the page resource
 * set through setMessageRes.
 */
package de.jaltavo.core.reactive.manager;

import android.content.Context;
import android.support.annotation.StringRes;

import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.network.api.GeneralRestApiCore;
import de.jaltavo.core.reactive.commands.ErrorCommand;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * This is the manager to handle calls related to general functionalities
 */
public class GeneralRestApiCoreManager {

    @StringRes
    protected int messageRes;

    protected GeneralRestApiCore api;
    private Provider<ErrorCommand> errorCommandProvider;

    protected Context context;

    private CompositeDisposable disposables;

    public GeneralRestApiCoreManager(@ForApplication Context context, GeneralRestApiCore api, Provider<ErrorCommand>  errorCommandProvider) {
        this.api = api;
        this.errorCommandProvider = errorCommandProvider;
        this.context = context;
        disposables = new CompositeDisposable();
    }

    /**
     * messageRes stays 0 until setMessageRes is called, and an ErrorCommand with page 0 logs an
     * error instead of tracking.
     */
    protected ErrorCommand getErrorCommand() {
        return errorCommandProvider.get().setTrackingPageRes(messageRes);
    }

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setMessageRes(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so this manager
     * cannot run new subscriptions afterwards.
     */
    public void disposeAll() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
