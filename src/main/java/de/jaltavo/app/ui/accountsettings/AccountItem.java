/*
 * Describes one row of the account settings list. The adapter reads its type to choose a layout
 * and the other fields to bind and launch the row. Factory methods build each kind of row and set
 * unused fields to 0, null or false, which the adapter treats as absent. For example, icon 0 means
 * no drawable, a null activity means no click handler, and request code 0 means the activity is
 * started without expecting a result.
 */
package de.jaltavo.app.ui.accountsettings;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.widget.CompoundButton;

import de.jaltavo.app.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AccountItem {
    private final int titleRes;
    private final int iconRes;
    private final Class<? extends Activity> activityClass;
    private final int subtitleRes;
    private Bundle extras;
    /**
     * When above zero, launchItem starts the activity for a result under this code.
     */
    private final int requestCode;
    @StringRes
    private int contentDescriptionRes;
    private final int itemType;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private final boolean checked;
    private final int viewId;

    /**
     * Protected, so callers build rows through the factories below, which pick consistent field
     * combinations.
     */
    protected AccountItem(@ItemType int itemType, @StringRes int titleRes, @DrawableRes int iconRes, @StringRes int contentDescription, Class<? extends Activity> activityClass, int requestCode, @StringRes int subtitleRes,
                          Bundle extras, CompoundButton.OnCheckedChangeListener checkedChangeListener, boolean checked, @IdRes int viewId) {
        this.itemType = itemType;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.activityClass = activityClass;
        this.requestCode = requestCode;
        this.subtitleRes = subtitleRes;
        this.extras = extras;
        this.contentDescriptionRes = contentDescription;
        this.checkedChangeListener = checkedChangeListener;
        this.checked = checked;
        this.viewId = viewId;
    }

    public static AccountItem createHeadline(@StringRes int titleRes, @StringRes int contentDescriptionRes) {
        // Headlines carry only a title and a content description.
        return new AccountItem(ITEM_TYPE_HEADLINE, titleRes, 0, contentDescriptionRes, null, 0, 0, null, null, false, 0);
    }

    public static AccountItem createDataItem() {
        // Data and white-space rows use R.string.empty as content description; the adapter reads
        // that field only for activity rows.
        return new AccountItem(ITEM_TYPE_DATA, 0, 0, R.string.empty, null, 0, 0, null, null, false, 0);
    }

    public static AccountItem createWhiteSpace() {
        return new AccountItem(ITEM_TYPE_WHITE_SPACE, 0, 0, R.string.empty, null, 0, 0, null, null, false, 0);
    }

    public static AccountItem createActivityItem(@StringRes int titleRes, @DrawableRes int iconRes, Class<? extends Activity> activityClass, @StringRes int contentDescriptionRes) {
        // Request code 0, so these rows start their activity without expecting a result.
        return new AccountItem(ITEM_TYPE_ACTIVITY, titleRes, iconRes, contentDescriptionRes, activityClass, 0, 0, null, null, false, 0);
    }

    public static AccountItem createActivityItemWithExtras(@StringRes int titleRes, @DrawableRes int iconRes, Class<? extends Activity> activityClass, int requestCode, @StringRes int subtitleRes, Bundle extras, @StringRes int contentDescriptionRes) {
        return new AccountItem(ITEM_TYPE_ACTIVITY, titleRes, iconRes, contentDescriptionRes, activityClass, requestCode, subtitleRes, extras, null, false, 0);
    }

    public static AccountItem createSwitchItem(@IdRes int viewId, @StringRes final int titleRes, final boolean checked, CompoundButton.OnCheckedChangeListener listener, @StringRes int contentDescriptionRes) {
        // Switch rows have no activity; viewId becomes the switch's id when the row is bound.
        return new AccountItem(SWITCH_TYPE_ACTIVITY, titleRes, 0, contentDescriptionRes, null, 0, 0, null, listener, checked, viewId);
    }

    @StringRes
    public int getContentDescriptionRes() {
        return contentDescriptionRes;
    }

    public int getItemType() {
        return itemType;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public boolean isChecked() {
        return checked;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @StringRes
    public int getSubtitleRes() {
        return subtitleRes;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getViewId() {
        return viewId;
    }

    /**
     * These values are also RecyclerView view types. ITEM_TYPE_WHITE_SPACE has no case of its own
     * in the adapter and falls to the default spacer layout.
     */
    public static final int ITEM_TYPE_WHITE_SPACE = 1;
    public static final int ITEM_TYPE_HEADLINE = 2;
    public static final int ITEM_TYPE_DATA = 3;
    public static final int SWITCH_TYPE_ACTIVITY = 4;
    public static final int ITEM_TYPE_ACTIVITY = 0;

    /**
     * Source retention: the constraint is checked by lint and leaves nothing at runtime.
     */
    @IntDef({ITEM_TYPE_ACTIVITY, ITEM_TYPE_HEADLINE, ITEM_TYPE_DATA, ITEM_TYPE_WHITE_SPACE, SWITCH_TYPE_ACTIVITY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

}
