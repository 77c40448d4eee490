/*
 * Subscribes the device to, or unsubscribes it from, a set of Firebase Cloud Messaging topics
 * chosen by the current environment. Both public methods call getTopics each time, so the topic
 * list follows whatever environment the EnvironmentManager reports at that moment. The names come
 * from one of two string-array resources: one for the environment named live and one for every
 * other environment.
 */
package de.jaltavo.core.push.topics;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.config.environment.EnvironmentManager;
import de.jaltavo.core.config.environment.interfaces.Environment;

public class FirebaseTopicManager {


    private EnvironmentManager environmentManager;
    private final Context context;

    public FirebaseTopicManager(final EnvironmentManager environmentManager, final Context context) {
        this.environmentManager = environmentManager;
        this.context = context;
    }

    /**
     * The loop sends one subscription request per topic and does not wait for Firebase to confirm
     * any of them.
     */
    public void subscribe() {
        for (String topic : getTopics()) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

    public void unsubscribe() {
        for (String topic : getTopics()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
    }

    @NonNull
    private String[] getTopics() {

        final Environment currentEnvironment = environmentManager.getCurrentEnvironment();

        String[] topics;

        // The name is compared ignoring case, so "Live" and "LIVE" also select the live topics; a
        // blank name falls through to the test array.
        if (!StringUtils.isBlank(currentEnvironment.getName()) && currentEnvironment.getName().equalsIgnoreCase("live")) {
            topics = context.getResources().getStringArray(R.array.topics_live);
        } else {
            topics = context.getResources().getStringArray(R.array.topics_test);
        }
        return topics;
    }
}
