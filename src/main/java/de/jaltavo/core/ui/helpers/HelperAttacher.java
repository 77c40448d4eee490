package de.jaltavo.core.ui.helpers;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Helper class to attach helpers to a parent activity. Deals with adding the helper to the fragment manager, if necessary.
 * If the helper is already attached, it is returned.
 */
public class HelperAttacher
{
    /**
     * Fully qualified class name, used both as the fragment tag and to instantiate the helper, so
     * each FragmentManager holds at most one helper per class.
     */
    private final String className;

    private HelperAttacher(final String className)
    {
        this.className = className;
    }

    public static HelperAttacher forClass(final Class<? extends BaseHelper> clazz)
    {
        return new HelperAttacher(clazz.getName());
    }

    /**
     * Attaches a helper to a parent activity.
     *
     * @param activity the parent activity
     * @return the helper itself
     */
    public <HELPER extends BaseHelper, PARENT_ACT extends FragmentActivity> HELPER attachTo(final PARENT_ACT activity)
    {
        return findOrAttach(activity, activity.getSupportFragmentManager());
    }

    /**
     * The cast is unchecked: the caller's HELPER type must match the class passed to forClass, or
     * a ClassCastException occurs at the call site.
     */
    @SuppressWarnings("unchecked")
    private <HELPER extends BaseHelper> HELPER findOrAttach(final Context parentContext, final FragmentManager childFragmentManager)
    {
        // findFragmentByTag returns null when no fragment carries this tag, which triggers
        // creation below.
        BaseHelper helper = (BaseHelper) childFragmentManager.findFragmentByTag(className);

        if (helper == null)
        {
            // create new fragment and add it
            helper = (BaseHelper) Fragment.instantiate(parentContext, className);
            // The new helper is added under its class-name tag, so a later lookup finds it instead
            // of creating a second one.
            childFragmentManager.beginTransaction().add(helper, className).commit();
            childFragmentManager.executePendingTransactions();
        }

        return (HELPER)helper;
    }
}
