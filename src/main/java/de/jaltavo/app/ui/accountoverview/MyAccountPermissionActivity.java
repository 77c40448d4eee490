/*
 * Hosts the permission screen: createIntent builds an explicit intent for this activity, and
 * createFragment supplies a new MyAccountPermissionFragment to the base activity.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import de.jaltavo.app.ui.BaseFragment;

public class MyAccountPermissionActivity extends AbstractMyAccountPermissionAndNotificationsActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, MyAccountPermissionActivity.class);
    }

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        // A fresh fragment instance is returned on every call.
        return new MyAccountPermissionFragment();
    }

}
