/*
 * Resets the shared config's cached data whenever the receiver gets a broadcast; onReceive never
 * checks the intent's action.
 */
package de.jaltavo.core.data.persistence.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.jaltavo.core.PaybackCoreSdk;
import de.jaltavo.core.config.PaybackConfig;

import javax.inject.Inject;

/**
 * Declared in the manifest for LOCALE_CHANGED: cached data was fetched in the old language, so its
 * timestamps are dropped and everything is fetched again.
 */
public class InvalidateCacheReceiver extends BroadcastReceiver {

    @Inject PaybackConfig config;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, so nothing has been injected yet; this call must run
        // first or config is null.
        PaybackCoreSdk.getInstance().getComponent().inject(this);
        config.invalidateAllCachedData();
    }
}
