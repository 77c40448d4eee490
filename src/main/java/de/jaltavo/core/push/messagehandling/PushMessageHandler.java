package de.jaltavo.core.push.messagehandling;

import android.content.Context;

import de.jaltavo.core.CoreGraph;
import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.data.persistence.sharedprefs.GsonParser;

import java.lang.reflect.ParameterizedType;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base for push handlers. T must be the concrete type argument of the direct subclass, because
 * parseAndHandle reads it by reflection.
 */
public abstract class PushMessageHandler<T> {

    private final String[] supportedTypes;


    public PushMessageHandler(Context context) {
        // Called before the subclass constructor body runs, so subclass fields are not yet
        // available to getSupportedTypes.
        supportedTypes = getSupportedTypes();
        PaybackCoreSdk coreStatic = PaybackCoreSdk.getInstance();
        CoreGraph coreGraph = coreStatic.getComponent();
        // Injection happens in this constructor, so gsonParser and the subclass fields are set
        // before the instance is used.
        inject(coreGraph);
    }

    protected abstract void inject(CoreGraph coreGraph);


    public boolean accepts(String messageType, String version) {
        // Accepted if "type:version" matches one of the supported types, ignoring case
        if (messageType != null && supportedTypes != null) {
            // A null version gives "type:null", which matches no supported type.
            String typeAndVersion = String.format("%s:%s", messageType, version);
            for (String supportedType : supportedTypes) {
                if (typeAndVersion.equalsIgnoreCase(supportedType)) {
                    return true;
                }
            }
        }
        return false;
    }


    @SuppressWarnings("unchecked")
    public void parseAndHandle(String json, PushMessageManager.OnPushMessageHandledCallback callback) {
        try {
            // This cast fails for indirect subclasses or raw types; the exception is caught below
            // and logged as a parse error.
            Object message = gsonParser.deserialize(json, ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0]);

            try {
                // If parsing or handling throws, the callback is never invoked; the failure is
                // only logged.
                handle((T) message, callback);
            }catch (Exception exception){
                Timber.d(exception, "Error while handling incoming push message.");
            }
        } catch (Exception exception) {
            Timber.d(exception,"Error while parsing push message content: %S", json);
        }
    }


    @Inject
    protected GsonParser gsonParser;


    // Method that must be implemented to handle the parsed message of the specific type.
    protected abstract void handle(T message, PushMessageManager.OnPushMessageHandledCallback callback);

    // Method that must be implemented to provide the supported types, specified by the implemented class. This method is called on object initialization
    protected abstract String[] getSupportedTypes();
}
