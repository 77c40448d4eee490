/*
 * Compound view of a label and a checkbox bound to one PbPermission. setPermission keeps the given
 * permission and a separate copy with the same type and status, and sets the checkbox from the
 * status, where 1 means checked. Each later checkbox change writes a status into the copy and
 * passes original and copy to the listener, so the listener can compare them. The label comes from
 * the android:label attribute, either as a string resource rendered as HTML or as literal text.
 */
package de.jaltavo.app.ui.accountoverview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.permission.OnPermissionChangedListener;
import de.jaltavo.core.data.permission.PbPermission;
import de.jaltavo.core.util.SpanableUtils;

public class MyAccountPermissionView extends RelativeLayout {

    private OnPermissionChangedListener permissionChangedListener;
    /**
     * permission holds the state last passed in; updatedPermission is the copy that checkbox
     * changes modify.
     */
    private PbPermission permission;
    private PbPermission updatedPermission;
    private TextView label;
    private CheckBox checkBox;

    public MyAccountPermissionView(Context context) {
        this(context, null);
    }

    public MyAccountPermissionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAccountPermissionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaching to this layout makes the inflated children its own, so bindChildViews must run
        // after this call.
        LayoutInflater.from(context).inflate(R.layout.view_my_account_permission, this, true);
        bindChildViews();
        applyLabelAttributes(attrs);
        setupCheckListener();
    }

    private void bindChildViews() {
        label = (TextView)findViewById(R.id.permission_checkbox_label);
        checkBox = (CheckBox)findViewById(R.id.permission_checkbox);
    }

    private void applyLabelAttributes(AttributeSet attr) {
        // created from code without attributes
        if (attr == null) {
            return;
        }
        // A resource id is read first, with 0 as the default meaning no resource; only in that
        // case is the attribute read as literal text.
        int labelStringResId =
            attr.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "label", 0);
        if (labelStringResId > 0) {
            // The resource path renders HTML and forces the label visible; the literal text path
            // sets text but leaves visibility as the layout defines it.
            SpanableUtils.setHtmlText(label, getContext().getString(labelStringResId), 1);
            label.setVisibility(VISIBLE);
        } else {
            String textAttribute = attr.getAttributeValue("http://schemas.android.com/apk/res/android", "label");
            if (!StringUtils.isBlank(textAttribute)) {
                label.setText(textAttribute);
            }
        }
    }


    private void setupCheckListener() {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (permissionChangedListener != null) {
                // When the checkbox agrees with the original, the copy gets the original status
                // back: original 1 and checked keeps 1, original 2 (or any non-1 value such as 0)
                // and unchecked keeps that value. Otherwise checked gives 1 and unchecked gives 2,
                // e.g. original 1 unchecked becomes 2.
                if (isChecked && permission.getSubscriptionStatus() == 1 ||
                    !isChecked && permission.getSubscriptionStatus() != 1) {
                    updatedPermission.setSubscriptionStatus(permission.getSubscriptionStatus());
                } else {
                    updatedPermission.setSubscriptionStatus(isChecked ? 1 : 2);
                }
                permissionChangedListener.onPermissionChanged(permission, updatedPermission);
            }
        });
    }

    public final void setOnPermissionChangedListener(OnPermissionChangedListener permissionChangedListener) {
        this.permissionChangedListener = permissionChangedListener;
    }

    /**
     * A null permission is ignored and the previous permission and copy stay in place. Because
     * both are assigned before setChecked, a check listener fired by that call sees a matching
     * state and reports the copy with the original status.
     */
    public final void setPermission(PbPermission permission) {
        if (permission != null) {
            this.permission = permission;
            updatedPermission = new PbPermission(permission.getType(), permission.getSubscriptionStatus());
            checkBox.setChecked(permission.getSubscriptionStatus() == 1);
        }
    }
}
