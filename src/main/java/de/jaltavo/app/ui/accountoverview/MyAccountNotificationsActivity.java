/*
 * Supplies MyAccountNotificationsFragment as the content fragment of the shared permission and
 * notification activity base.
 */
package de.jaltavo.app.ui.accountoverview;

import android.support.annotation.NonNull;

import de.jaltavo.app.ui.BaseFragment;

public class MyAccountNotificationsActivity extends AbstractMyAccountPermissionAndNotificationsActivity {

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new MyAccountNotificationsFragment();
    }
}
