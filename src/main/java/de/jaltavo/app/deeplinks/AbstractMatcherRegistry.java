/*
 * Resolves a deep link Uri to an Intent by asking registered DeepLinkMatcher instances in
 * registration order. Subclasses add their matchers in registerMatchers, which the constructor
 * calls with a static list shared by all instances.
 */
package de.jaltavo.app.deeplinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.jaltavo.core.config.environment.EnvironmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class, to make use of {@link DeepLinkMatcher} instances and to check if a {@link Uri} can be matched
 */
public abstract class AbstractMatcherRegistry {
    
    private final static List<DeepLinkMatcher> matchers = new ArrayList<>();
    
    protected final EnvironmentManager environmentManager;
    
    protected AbstractMatcherRegistry(EnvironmentManager environmentManager) {
        this.environmentManager = environmentManager;
        registerMatchers(matchers);
    }
    
    protected abstract void registerMatchers(List<DeepLinkMatcher> registerMatchers);
    
    
    /**
     * Returns the first non-null intent; when the list is empty or no matcher accepts the uri, it
     * returns null.
     */
    public Intent match(Context context, Uri deeplinkUri) {
        for (DeepLinkMatcher matcher : matchers) {
            Intent match = matcher.match(context, deeplinkUri);
            if (match != null) {
                return match;
            }
        }
        return null;
    }
}
