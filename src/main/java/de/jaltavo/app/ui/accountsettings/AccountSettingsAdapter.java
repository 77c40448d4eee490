/*
 * Concrete adapter with nothing of its own; layout choice, binding and launching all come from
 * AbstractAccountSettingsAdapter.
 */
package de.jaltavo.app.ui.accountsettings;

import android.support.v4.app.Fragment;

import java.util.List;

public class AccountSettingsAdapter extends AbstractAccountSettingsAdapter {

    public AccountSettingsAdapter(Fragment fragment, List<AccountItem> accountItems) {
        super(fragment, accountItems);
    }
}
