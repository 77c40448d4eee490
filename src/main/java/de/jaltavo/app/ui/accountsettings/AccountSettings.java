/*
 * Holds the AccountItem rows for a settings screen; the constructor replaces the default empty
 * list with the given one, stored by reference.
 */
package de.jaltavo.app.ui.accountsettings;

import java.util.ArrayList;
import java.util.List;

public class AccountSettings {

    List<AccountItem> items = new ArrayList<>();

    public AccountSettings(List<AccountItem> items) {
        this.items = items;
    }

    public List<AccountItem> getItems() {
        return items;
    }
}
