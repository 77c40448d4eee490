/*
 * Turns each connectivity broadcast into a NetworkChangedEvent on the default EventBus, carrying
 * true when NetworkUtils says the device is not offline.
 */
package de.jaltavo.app.broadcastrecievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.Lazy;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.core.util.networking.NetworkChangedEvent;
import de.jaltavo.core.util.networking.NetworkUtils;

import javax.inject.Inject;

/**
 * Registered by PBApplication for connectivity changes. Each change is posted as a
 * NetworkChangedEvent on the default bus, which switches the trackers' offline mode.
 */
public class NetworkChangedReceiver extends BroadcastReceiver {

    @Inject
    Lazy<NetworkUtils> networkUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, not Dagger, so the field is injected on each call
        // before it is used, and each call installs a new Lazy.
        PBApplication.getInstance().getGraph().inject(this);
        EventBus.getDefault().post(new NetworkChangedEvent(!networkUtils.get().isOffline()));
    }
}
