package de.jaltavo.core.ui.helpers;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.PaybackCoreSdk;

import timber.log.Timber;

/**
 * Base class for Fragment only classes which are used as a deputy for an activity or fragment.
 */
public abstract class BaseHelper extends Fragment
{
	/**
	 * Created when the field is initialized, so it is bound to the looper of the thread that
	 * constructs the helper.
	 */
	protected Handler handler = new Handler();

	/**
	 * Set only after registerSticky succeeds, so onStop() never unregisters a helper that failed to
	 * register.
	 */
	private boolean registered = false;

	/**
	 * Lifecycle state for subclasses that must not touch the screen of a stopped or destroyed host.
	 */
	private boolean stopped = true;
	private boolean destroyed = false;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Gives subclasses the core component as soon as the fragment is attached; the base hook
		// does nothing.
		attachComponent(activity, PaybackCoreSdk.getInstance().getComponent());
	}

	protected void attachComponent(Activity activity, CountrySpecificCoreComponent coreComponent)
	{
	}

	public void onResults(int[] resultIds)
	{
	}

	@Override
	public void onStart()
	{
		super.onStart();
		stopped = false;
		try
		{
			// Sticky registration also delivers the most recent sticky events of the subscribed
			// types right away.
			EventBus.getDefault().registerSticky(this);
			registered = true;
		}
		catch (EventBusException e)
		{
			// A registration failure is only logged; the helper keeps running without event
			// delivery.
			Timber.d(e.getMessage());
		}
	}

	@Override
	public void onStop()
	{
		if (registered)
		{
			// Unregister happens before super.onStop(), mirroring the order used for registration in
			// onStart().
			EventBus.getDefault().unregister(this);
		}
		super.onStop();
		stopped = true;
	}

	@Override
	public void onDestroy()
	{
		destroyed = true;
		super.onDestroy();
	}

	public boolean isStopped()
	{
		return stopped;
	}

	public boolean isDestroyed()
	{
		return destroyed;
	}

	/**
	 * Runs the runnable right away if the fragment check isAdded() passes, otherwise drops it.
	 * @param runnable Runnable to run
	 */
	final void runWhenReady(Runnable runnable)
	{
		// The check happens when this runs, not when the runnable was created, so a runnable that
		// fails isAdded() is dropped rather than queued.
		if (isAdded())
		{
			runnable.run();
		}
	}
}
