/*
 * Holds what one list row needs: a view id, a title, an optional icon, a description, a label
 * string resource, an optional Intent, a highlight flag and a view type. The shorter constructors
 * all chain into the eight-argument one and pass 0 for any resource they do not take. Except for
 * the one that takes a view type directly, they derive the type from the intent: a null intent
 * gives TEXT and any other intent gives LINK. Getters only read the stored values back.
 */
package de.jaltavo.app.ui.util;

import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ListElement {

    @IntDef({ElementType.LINK, ElementType.TEXT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ElementType {

        int LINK = 0;
        int TEXT = 1;
    }

    private final int titleResource;
    private final int iconResource;
    private final Intent intent;
    private final int viewId;
    private final int descriptionResource;
    private final boolean highlighted;
    private final int viewType;
    private int labelResource;

    public ListElement(@IdRes final int viewId, @StringRes final int titleResource, final Intent intent,
                       @StringRes final int labelResource) {
        // Passes icon 0 and highlighted false; the chained call then derives LINK, or TEXT when
        // intent is null.
        this(viewId, titleResource, 0, intent, false, labelResource);
    }

    public ListElement(@IdRes final int viewId, @StringRes final int titleResource, final int viewType,
                       @StringRes final int labelResource) {
        // Unlike the other shorthands, the type comes from the caller and the intent is null, so a
        // LINK element built this way has no Intent to start.
        this(viewId, titleResource, 0, null, 0, false, viewType, labelResource);
    }


    public ListElement(@IdRes final int viewId, @StringRes final int titleResource, final Intent intent,
                       final boolean highlighted, @StringRes final int labelResource) {
        this(viewId, titleResource, 0, intent, highlighted, labelResource);
    }

    public ListElement(@IdRes final int viewId, @StringRes final int titleResource, @DrawableRes final int iconResource,
                       final Intent intent, final boolean highlighted, @StringRes final int labelResource) {
        // The type follows the intent, e.g. a null intent makes a TEXT row even when an icon is
        // given; description is left at 0.
        this(viewId, titleResource, iconResource, intent, 0, highlighted, intent == null ? ElementType.TEXT : ElementType.LINK,
                labelResource);
    }

    public ListElement(@IdRes final int viewId, @StringRes final int titleResource, @DrawableRes final int iconResource,
                       final Intent intent, @StringRes final int descriptionResource, final boolean highlighted, @StringRes final int labelResource) {
        // Same as above but with a description resource; the type is still derived from whether
        // intent is null.
        this(viewId, titleResource, iconResource, intent, descriptionResource, highlighted, intent == null ? ElementType.TEXT : ElementType
                .LINK, labelResource);

    }

    /**
     * Assigns every field without checks, so a 0 resource id here is simply what the shorter
     * constructors pass when a value is not given.
     */
    public ListElement(@IdRes final int viewId, @StringRes final int titleResource, @DrawableRes final int iconResource,
                       final Intent intent, @StringRes final int descriptionResource, final boolean highlighted, @ElementType final int
                               viewType, @StringRes final int labelResource) {
        this.viewId = viewId;
        this.titleResource = titleResource;
        this.intent = intent;
        this.iconResource = iconResource;
        this.descriptionResource = descriptionResource;
        this.highlighted = highlighted;
        this.viewType = viewType;
        this.labelResource = labelResource;
    }

    @IdRes
    public int getViewId() {
        return viewId;
    }

    @StringRes
    public int getTitleResource() {
        return titleResource;
    }

    @DrawableRes
    public int getIconResource() {
        return iconResource;
    }

    public Intent getIntent() {
        return intent;
    }

    @ElementType
    public int getViewType() {
        return viewType;
    }

    @StringRes
    public int getDescriptionResource() {
        return descriptionResource;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public int getLabelResource() {
        return labelResource;
    }
}
