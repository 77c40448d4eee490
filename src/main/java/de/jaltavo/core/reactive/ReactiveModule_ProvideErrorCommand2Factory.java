/*
 * Dagger Factory that yields an ErrorCommand by resolving each dependency from its Provider on
 * every get() call and passing them to ReactiveModule.provideErrorCommand. The factory keeps no
 * instance of its own. Any reuse of a single ErrorCommand comes from the scoping the component
 * wraps around it. A null returned by the module method is turned into a NullPointerException
 * carrying a fixed message, so callers never receive null.
 */
package de.jaltavo.core.reactive;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Provider;

public final class ReactiveModule_ProvideErrorCommand2Factory
        implements Factory<ErrorCommand> {
    private final ReactiveModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<TrackerDelegate> trackerDelegateProvider;

    private final Provider<NetworkUtils> networkUtilsProvider;

    private final Provider<SharedPrefManager> sharedPrefManagerProvider;

    private final Provider<LogoutSubject> logoutSubjectProvider;

    /**
     * Only stores the providers without calling them, so no dependency is resolved until get()
     * runs.
     */
    public ReactiveModule_ProvideErrorCommand2Factory(ReactiveModule module, Provider<Application> applicationProvider, Provider<TrackerDelegate> trackerDelegateProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<LogoutSubject> logoutSubjectProvider) {  
        this.module = module;  
        this.applicationProvider = applicationProvider;  
        this.trackerDelegateProvider = trackerDelegateProvider;  
        this.networkUtilsProvider = networkUtilsProvider;  
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;  
        this.logoutSubjectProvider = logoutSubjectProvider;  
    }

    @Override 
    public ErrorCommand get() {
        // Provider.get() calls run left to right in the order of provideErrorCommand's parameters.
        // If a provider throws, the module method is never reached.
        return Preconditions.checkNotNull(
            module.provideErrorCommand(applicationProvider.get(), trackerDelegateProvider.get(), networkUtilsProvider.get(), sharedPrefManagerProvider.get(), logoutSubjectProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor, giving the component one entry point for wiring the
     * providers.
     */
    public static Factory<ErrorCommand> create(ReactiveModule module, Provider<Application> applicationProvider, Provider<TrackerDelegate> trackerDelegateProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<SharedPrefManager> sharedPrefManagerProvider, Provider<LogoutSubject> logoutSubjectProvider) {  
        return new ReactiveModule_ProvideErrorCommand2Factory(module, applicationProvider, trackerDelegateProvider, networkUtilsProvider, sharedPrefManagerProvider, logoutSubjectProvider);  
    }
}
