/*
 * Dagger Factory that yields a TransformersInjectable by resolving RestApiCore and UserManager
 * from their providers on each get() call. It then passes them to
 * ReactiveModule.provideTransformersInjectable. A null result becomes a NullPointerException with
 * a fixed message.
 */
package de.jaltavo.core.reactive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.data.user.UserManager;

import javax.inject.Provider;

public final class ReactiveModule_ProvideTransformersInjectableFactory
        implements Factory<TransformersInjectable> {
    private final ReactiveModule module;

    private final Provider<RestApiCore> restApiCoreProvider;

    private final Provider<UserManager> userManagerProvider;

    public ReactiveModule_ProvideTransformersInjectableFactory(ReactiveModule module, Provider<RestApiCore> restApiCoreProvider, Provider<UserManager> userManagerProvider) {  
        this.module = module;  
        this.restApiCoreProvider = restApiCoreProvider;  
        this.userManagerProvider = userManagerProvider;  
    }

    @Override 
    public TransformersInjectable get() {
        // The restApiCore provider is resolved before the userManager provider, matching the
        // module method's parameter order.
        return Preconditions.checkNotNull(
            module.provideTransformersInjectable(restApiCoreProvider.get(), userManagerProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor for the component's wiring.
     */
    public static Factory<TransformersInjectable> create(ReactiveModule module, Provider<RestApiCore> restApiCoreProvider, Provider<UserManager> userManagerProvider) {  
        return new ReactiveModule_ProvideTransformersInjectableFactory(module, restApiCoreProvider, userManagerProvider);  
    }
}
