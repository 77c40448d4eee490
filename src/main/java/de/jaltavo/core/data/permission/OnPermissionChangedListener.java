package de.jaltavo.core.data.permission;

/**
 * Receiver for permission changes. Implement this to react to such events.
 */
public interface OnPermissionChangedListener {

    /** Is called whenever permissions are changed */
    void onPermissionChanged(PbPermission oldPermission, PbPermission newPermission);
}
