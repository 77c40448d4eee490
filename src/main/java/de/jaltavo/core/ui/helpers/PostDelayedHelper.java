package de.jaltavo.core.ui.helpers;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * Helper class for running actions delayed on a {@link Handler}.
 */
@Deprecated
public class PostDelayedHelper
{
	/**
	 * Null until isTestEnvironment first runs; after that it holds the cached result of the
	 * classpath check.
	 */
	private AtomicBoolean espressoDetected;

	/**
	 * Created lazily on the first post, so it is bound to the looper of the thread that makes that
	 * first call.
	 */
	protected Handler    handler;

	/**
	 * Stops all pending actions.
	 */
	public void cancelAll()
	{
		if (handler != null)
		{
			// A null token removes every pending callback and message on this handler. Before the
			// first post the handler is null and nothing happens.
			handler.removeCallbacksAndMessages(null);
		}
	}

	public void postDelayed(final Runnable runnable, final long delayMillis)
	{
		// Logged on every call, not just the first.
		Timber.d("You make a bunny cry every time you use this method, please remove it from your code");
		if (handler == null)
		{
			handler = new Handler();
		}
		// The delay drops to 0 when Espresso is on the classpath.
		handler.postDelayed(() -> runNow(runnable), isTestEnvironment() ? 0 : delayMillis);
	}

	final static void runNow(Runnable runImmediately)
	{
		runImmediately.run();
	}

	/**
	 * Posts a {@link Runnable} to a {@link Handler} delayed.
	 * Before running the runnable we make sure that the activity has not been currently flagged as finishing.
	 *
	 * @param runnable Runnable to run.
	 * @param delayMillis the delay in milliseconds before the runnable is run
	 * @param activity the activity which should be used to decide whether the runnable should be run.
	 */
	@Deprecated
	public void postDelayedIfActive(final Runnable runnable, final long delayMillis, final Activity activity)
	{
		Timber.d("You make a bunny cry every time you use this method, please remove it from your code");
		if (handler == null)
		{
			handler = new Handler();
		}
		handler.postDelayed(() -> {
			// Finishing is checked when the runnable fires, not when it is posted, so work is
			// skipped for an activity that started finishing during the delay.
			if (!activity.isFinishing())
			{
				runnable.run();
			}
		}, isTestEnvironment() ? 0 : delayMillis);
	}

	/**
	 * Posts a {@link Runnable} to a {@link Handler} delayed.
	 * Before running the runnable we check the state of the fragment.
	 *
	 * @param runnable Runnable to run.
	 * @param delayMillis the delay in milliseconds before the runnable is run
	 * @param fragment the fragment which should be used to decide whether the runnable should be run.
	 */
	@Deprecated
	public void postDelayedIfAdded(final Runnable runnable, final long delayMillis, final Fragment fragment)
	{
		Timber.d("You make a bunny cry every time you use this method, please remove it from your code");
		if (handler == null)
		{
			handler = new Handler();
		}
		handler.postDelayed(() -> {
			// The fragment state is read when the callback fires; if isVisible() is false, the runnable is
			// dropped.
			if (fragment.isVisible())
			{
				runnable.run();
			}
		}, isTestEnvironment() ? 0 : delayMillis);
	}

	// Detects Espresso on the classpath; delays are skipped while it is present.
	private synchronized boolean isTestEnvironment()
	{
		// Synchronized together with the null check, so the classpath lookup runs only once per
		// instance.
		if (espressoDetected == null)
		{
			boolean detected = false;
			try
			{
				// Loading fails with ClassNotFoundException when Espresso is absent, which leaves
				// detected false.
				Class.forName("android.support.test.espresso.Espresso");
				detected = true;
			}
			catch (ClassNotFoundException e)
			{
			}
			espressoDetected = new AtomicBoolean(detected);
		}
		return espressoDetected.get();
	}
}
