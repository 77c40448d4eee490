/*
 * Runnable that forwards its wrapped runnable to PostDelayedHelper.runNow, which runs it at once.
 */
package de.jaltavo.core.ui.helpers;

final /* synthetic */class PostDelayedHelper$$Lambda$1 implements Runnable
{
    private Runnable runnable;

    @Override
    public void run()
    {
        PostDelayedHelper.runNow(runnable);
    }
}
