package de.jaltavo.core.data.usercontext;

public class ContextCaching {
    private final UserContext context;
    private final String key;
    private final String value;

    ContextCaching(UserContext context, String key, String value) {
        super();
        this.context = context;
        this.key = key;
        this.value = value;
    }

    public UserContext getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    /**
     * Reports a change whenever the stored value differs from the key, ignoring case; only an
     * equal value counts as unchanged.
     */
    public boolean hasChanged() {
        //check differences by getting the sha1 or cache-key of cached value and from the new value
        boolean changed = false;
        if(!value.equalsIgnoreCase(key)) {
            changed = true;
        }
        return changed;
    }
}
