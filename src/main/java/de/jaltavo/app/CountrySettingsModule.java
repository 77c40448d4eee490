/*
 * Builds, on every injection, the rows of the More tab and the ordered items of the account
 * overview, wrapped in MoreSettings and AccountSettings. Each More row pairs a view id and a title
 * with a ready Intent made from the application context. Account items mix a data block, spacing,
 * headlines, activity launchers and one fingerprint switch whose listener updates
 * FingerprintManager and the stored refresh token. Each list is handed over in the order its
 * entries are added.
 */
package de.jaltavo.app;

import android.content.Context;
import android.os.Bundle;

import dagger.Provides;

import de.jaltavo.app.ui.accountoverview.MyAccountNotificationsActivity;
import de.jaltavo.app.ui.accountoverview.MyAccountOverviewActivity;
import de.jaltavo.app.ui.accountoverview.MyAccountPermissionActivity;
import de.jaltavo.app.ui.accountoverview.changesecret.ChangeSecretActivity;
import de.jaltavo.app.ui.accountoverview.changesecret.ChangeSecretMode;
import de.jaltavo.app.ui.accountsettings.AccountItem;
import de.jaltavo.app.ui.accountsettings.AccountSettings;
import de.jaltavo.app.ui.cardmanagment.ReorderCardActivity;
import de.jaltavo.app.ui.contactform.ContactFormActivity;
import de.jaltavo.app.ui.legal.LegalActivity;
import de.jaltavo.app.ui.more.MoreSettings;
import de.jaltavo.app.ui.storelocator.StoreLocatorActivity;
import de.jaltavo.app.ui.tasklist.TaskListActivity;
import de.jaltavo.app.ui.util.ListElement;
import de.jaltavo.app.ui.webviews.WebViewActivity;
import de.jaltavo.app.ui.webviews.WebViewConfig;
import de.jaltavo.core.common.qualifier.ForApplication;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.fingerprint.FingerprintManager;
import de.jaltavo.core.ui.snackbar.SnackbarEventManager;
import de.jaltavo.core.ui.snackbar.SnackbarType;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the More tab and of the account overview for this country. Unscoped: each
 * injection gets fresh lists.
 */
@dagger.Module
public class CountrySettingsModule {

    /**
     * Request codes of the account items started for a result. The account overview finds the
     * item by its request code and shows the item's subtitle as success message on RESULT_OK.
     */
    static final int REQUEST_CHANGE_PIN = 201;
    /**
     * Must stay different from REQUEST_CHANGE_PIN, since the two items are told apart by request
     * code alone.
     */
    static final int REQUEST_CHANGE_PASSWORD = 202;

    /**
     * Preference key under which the fingerprint quick login keeps the encrypted refresh token.
     */
    private static final String REFRESH_TOKEN_KEY = "rfrshTkn";

    /**
     * Rows that need the backend are highlighted, so they show the offline error instead of
     * opening while there is no network. The task list is kept on the device.
     */
    @Provides
    MoreSettings provideMoreSettings(SharedPrefManager sharedPrefManager, @ForApplication Context context) {
        // Rows are added top to bottom; all nine pass 0 as the third argument, and the last
        // argument repeats the title string.
        final List<ListElement> elements = new ArrayList<>();
        // Each Intent is built here with the application context, once per injection, and not when
        // the row is tapped.
        elements.add(new ListElement(R.id.more_my_account, R.string.mypayback_screen_title_mein_payback, 0,
                MyAccountOverviewActivity.createIntent(context), true, R.string.mypayback_screen_title_mein_payback));
        elements.add(new ListElement(R.id.more_store_locator, R.string.more_btn_store_locator, 0,
                StoreLocatorActivity.createIntent(context), true, R.string.more_btn_store_locator));
        // The task list and legal rows are the only two built with false.
        elements.add(new ListElement(R.id.more_task_list, R.string.more_btn_task_list, 0,
                TaskListActivity.createIntent(context), false, R.string.more_btn_task_list));
        // Help, contact, imprint and app info all open WebViewActivity and differ only in the
        // WebViewConfig they pass.
        elements.add(new ListElement(R.id.more_help, R.string.more_btn_help, 0,
                WebViewActivity.createIntent(context, WebViewConfig.FAQ), true, R.string.more_btn_help));
        elements.add(new ListElement(R.id.more_contact, R.string.more_btn_contact, 0,
                WebViewActivity.createIntent(context, WebViewConfig.CONTACT_PAYBACK), true, R.string.more_btn_contact));
        elements.add(new ListElement(R.id.more_contact_form, R.string.more_contact_form_screen_title, 0,
                ContactFormActivity.createIntent(context), true, R.string.more_contact_form_screen_title));
        elements.add(new ListElement(R.id.more_legal, R.string.more_btn_legal, 0,
                LegalActivity.createIntent(context), false, R.string.more_btn_legal));
        elements.add(new ListElement(R.id.more_imprint, R.string.more_btn_imprint, 0,
                WebViewActivity.createIntent(context, WebViewConfig.IMPRINT), true, R.string.more_btn_imprint));
        elements.add(new ListElement(R.id.more_app_info, R.string.more_btn_information_app, 0,
                WebViewActivity.createIntent(context, WebViewConfig.APP_INFO), true, R.string.more_btn_information_app));
        return new MoreSettings(elements);
    }

    /**
     * The personal data on top, then the security settings (PIN, password and, where the device
     * supports it, the fingerprint login), then permissions, notifications and the card order.
     */
    @Provides
    AccountSettings provideAccountSettings(FingerprintManager fingerprintManager, SnackbarEventManager snackbarEventManager,
                                           SharedPrefManager sharedPrefManager) {
        // Each white space followed by a headline opens a section; the data item comes first.
        final List<AccountItem> items = new ArrayList<>();
        items.add(AccountItem.createDataItem());
        items.add(AccountItem.createWhiteSpace());
        items.add(AccountItem.createHeadline(R.string.mypayback_hl_security, R.string.mypayback_hl_security));
        // Worked through: this row carries request code 201, the PIN success text and the extras
        // from secretModeExtras(0), so ChangeSecretActivity is started with 0 under the key
        // "ChangeSecretMode".
        items.add(AccountItem.createActivityItemWithExtras(R.string.mypayback_change_pin_nav_button, 0, ChangeSecretActivity.class,
                REQUEST_CHANGE_PIN, R.string.mypayback_change_pin_success, secretModeExtras(0), R.string.mypayback_change_pin_nav_button));
        // Opens the same activity as the PIN row; only request code 202, mode 1 and its texts
        // differ.
        items.add(AccountItem.createActivityItemWithExtras(R.string.mypayback_change_password_nav_button, 0, ChangeSecretActivity.class,
                REQUEST_CHANGE_PASSWORD, R.string.mypayback_change_password_success, secretModeExtras(1),
                R.string.mypayback_change_password_nav_button));
        // isSupported and isEnabled are read when the list is built; since the module is unscoped,
        // every injection reads them again.
        if (fingerprintManager.isSupported()) {
            items.add(AccountItem.createSwitchItem(R.id.fingerprint_switch, R.string.mypayback_fingerprint_switch, fingerprintManager.isEnabled(),
                    (buttonView, isChecked) -> {
                        // The enabled flag is saved on every toggle before the token is checked,
                        // so the snackbar branch never holds the change back.
                        fingerprintManager.setFingerprintEnabled(isChecked);
                        // Switching on while a token is already stored takes neither branch and
                        // shows nothing.
                        if (!isChecked) {
                            // Switched off: the stored refresh token is no longer needed.
                            sharedPrefManager.remove(REFRESH_TOKEN_KEY);
                        } else if (!sharedPrefManager.contains(REFRESH_TOKEN_KEY)) {
                            // The token is stored at the next login with the fingerprint login on.
                            snackbarEventManager.showSnackbar(SnackbarType.INFO, R.string.mypayback_fingerprint_relogin, false);
                        }
                    }, R.string.mypayback_fingerprint_switch));
        }
        // The privacy section follows whether or not the fingerprint row was added.
        items.add(AccountItem.createWhiteSpace());
        items.add(AccountItem.createHeadline(R.string.mypayback_hl_privacy, R.string.mypayback_hl_privacy));
        items.add(AccountItem.createActivityItem(R.string.mypayback_permissions_nav_button, 0, MyAccountPermissionActivity.class,
                R.string.mypayback_permissions_nav_button));
        items.add(AccountItem.createActivityItem(R.string.mypayback_notifications_nav_button, 0, MyAccountNotificationsActivity.class,
                R.string.mypayback_notifications_nav_button));
        items.add(AccountItem.createWhiteSpace());
        // The card section closes the list with the single card order row.
        items.add(AccountItem.createHeadline(R.string.mypayback_hl_card, R.string.mypayback_hl_card));
        items.add(AccountItem.createActivityItem(R.string.more_ordercard_screen_title, 0, ReorderCardActivity.class,
                R.string.more_ordercard_screen_title));
        return new AccountSettings(items);
    }

    /**
     * Puts the raw int under ChangeSecretMode's simple name, which is "ChangeSecretMode"; the
     * values used here are 0 and 1.
     */
    private static Bundle secretModeExtras(int secretMode) {
        final Bundle extras = new Bundle();
        extras.putInt(ChangeSecretMode.class.getSimpleName(), secretMode);
        return extras;
    }
}
