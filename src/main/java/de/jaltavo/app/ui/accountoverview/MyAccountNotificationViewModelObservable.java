/*
 * Holds the bindable state of the notification screen: the email and mail permissions, a map of
 * all permissions and a loading flag. The setters call notifyPropertyChanged so bound views read
 * the getters again. The visibility getters are computed from the stored values rather than stored
 * themselves. The fragment reads getPermissionsVisibility to decide whether to show its save
 * action.
 */
package de.jaltavo.app.ui.accountoverview;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.data.permission.PbPermissionType;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

public class MyAccountNotificationViewModelObservable extends BaseObservable {

    private PbPermission emailPermission;
    private PbPermission mailPermission;
    private Map<PbPermissionType, PbPermission> permissions = new EnumMap<>(PbPermissionType.class);
    private boolean loading;

    @Inject
    public MyAccountNotificationViewModelObservable() {
    }

    /**
     * Returns the live map, not a copy; getPermissionsVisibility reads the same map.
     */
    public Map<PbPermissionType, PbPermission> getPermissions() {
        return permissions;
    }

    @Bindable
    public PbPermission getEmailPermission() {
        return emailPermission;
    }

    protected void setEmailPermission(PbPermission emailPermission) {
        this.emailPermission = emailPermission;
        notifyPropertyChanged(60);
        notifyPropertyChanged(61);
    }

    @Bindable
    public PbPermission getMailPermission() {
        return mailPermission;
    }

    protected void setMailPermission(PbPermission mailPermission) {
        this.mailPermission = mailPermission;
        notifyPropertyChanged(62);
        notifyPropertyChanged(63);
    }

    @Bindable
    public int getEmailVisibility() {
        // Hidden when the permission is null or its status is -1; any other status, e.g. 0 or 1,
        // shows it.
        return emailPermission != null && emailPermission.getSubscriptionStatus() != -1 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getMailVisibility() {
        return mailPermission != null && mailPermission.getSubscriptionStatus() != -1 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getPermissionsVisibility() {
        // Visible only when not loading and the map has at least one entry, so loading=false with
        // an empty map still gives GONE.
        return !loading && !permissions.isEmpty() ? View.VISIBLE : View.GONE;
    }

    public void setLoading(boolean isLoading) {
        loading = isLoading;
        notifyPropertyChanged(85);
    }
}
