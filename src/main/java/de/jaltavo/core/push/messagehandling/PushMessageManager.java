package de.jaltavo.core.push.messagehandling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import de.jaltavo.core.common.internal.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Routes incoming push data to the first registered handler that accepts its type and version.
 */
public class PushMessageManager {

    private final List<PushMessageHandler> handlers = new ArrayList<>();

    private final Context context;

    private final Handler mainHandler;


    public interface OnPushMessageHandledCallback {
        void onHandled(boolean success);
    }


    public PushMessageManager(Context context) {
        this.context = context;

        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);

        // Handlers are created here, so PaybackCoreSdk must be initialized before this manager is
        // constructed.
        registerHandlers();
    }


    /**
     * Order matters: only the first handler that accepts a message receives it.
     */
    private void registerHandlers() {
        // Register existing handlers here. Mind the supported version of each handler.
        handlers.add(new CouponAssignmentMessageHandler(context));
    }


    /**
     * Dispatches the incoming message and calls the {@link #handlers}.
     *
     * @param messageData map of incoming message data send via push managed by Firebase. Must contain 'type' and 'version' of the message contents to actually process the message, 'content' is just optional.
     */
    public void dispatchMessage(Map<String, String> messageData) {

        // messageData must not be null; a missing key yields null and is rejected as blank below.
        String type = messageData.get("type");
        String version = messageData.get("version");

        if(StringUtils.isBlank(type)){
            Timber.d("Received push message without message type. Push discarded.");

        }else if(StringUtils.isBlank(version)){
            Timber.d("Received push message without message version. Push discarded.");

        }else {

            String content = messageData.get("content");

            // Iterate through the list of registered handlers, to ensure the proper handler is called
            // that supports the given message type and version.
            for (PushMessageHandler handler : handlers) {
                if (handler.accepts(type, version)) {
                    // Missing content becomes "{}", so handlers receive an object with default
                    // field values instead of failing to parse.
                    if (content == null) {
                        // To support type and version only message payload
                        content = "{}";
                    }
                    // If a handler is found, call its handler method with the content attribute
                    handler.parseAndHandle(content, createCallback());
                    return;
                }
            }

            Timber.d("No suitable push message handler found for message type '%s'", type);
        }
    }


    protected OnPushMessageHandledCallback createCallback() {
        return success -> Timber.i("Remote Push handled %s", success ? "successfully" : "unsuccessfully");
    }
}
