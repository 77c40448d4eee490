/*
 * View model for one term row. setTerm forwards the Term to the observable returned by the base
 * class getObservable, not to the field set in the constructor.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import de.jaltavo.app.ui.BaseViewModel;
import de.jaltavo.core.common.internal.data.network.api.model.types.Term;

import javax.inject.Inject;

public class TermItemViewModel extends BaseViewModel<TermItemViewModelObservable> {
    private TermItemViewModelObservable observable;

    @Inject
    public TermItemViewModel(TermItemViewModelObservable observable) {
        this.observable = observable;
    }

    public final void setTerm(Term term) {
        getObservable().setTerm(term);
    }

}
