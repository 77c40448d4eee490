/*
 * Supplies a new, empty ReorderCardViewModelObservable on each get call; the shared INSTANCE holds
 * no state.
 */
package de.jaltavo.app.ui.cardmanagment;

import dagger.internal.Factory;

public final class ReorderCardViewModelObservable_Factory implements Factory {
	private static final ReorderCardViewModelObservable_Factory INSTANCE = new ReorderCardViewModelObservable_Factory();

	@Override
	public Object get() {
		return newInstance();
	}

	public ReorderCardViewModelObservable newInstance() {
		return new ReorderCardViewModelObservable();
	}

}
