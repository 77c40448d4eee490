/*
 * Adapts CoreModule.provideEventBus to Factory<EventBus> and throws NullPointerException on a null
 * result.
 */
package de.jaltavo.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

public final class CoreModule_ProvideEventBusFactory implements Factory<EventBus> {
	private final CoreModule module;

	public CoreModule_ProvideEventBusFactory(CoreModule module) {
		this.module = module;
	}

	@Override
	public EventBus get() {
		return provideEventBus();
	}

	/**
	 * Every call yields the same default EventBus, because the module returns
	 * EventBus.getDefault().
	 */
	public EventBus provideEventBus() {
		return Preconditions.checkNotNull(
			module.provideEventBus(),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<EventBus> create(CoreModule module) {
		return new CoreModule_ProvideEventBusFactory(module);
	}
}
