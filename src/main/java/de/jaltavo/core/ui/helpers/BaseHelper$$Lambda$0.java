package de.jaltavo.core.ui.helpers;

/**
 * Runnable that routes through runWhenReady, so the wrapped runnable is skipped when the helper's
 * isAdded() check fails at run time.
 */
final /* synthetic */class BaseHelper$$Lambda$0 implements Runnable
{
    private BaseHelper helper;
    private Runnable   runnable;

    @Override
    public void run()
    {
        helper.runWhenReady(runnable);
    }
}
