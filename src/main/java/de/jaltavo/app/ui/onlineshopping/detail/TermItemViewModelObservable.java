/*
 * Exposes one term's headline and body for data binding. A null or empty headline, or a missing
 * term, falls back to the disclaimer headline string from ResourceHelper. A missing term gives an
 * empty body.
 */
package de.jaltavo.app.ui.onlineshopping.detail;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import de.jaltavo.app.R;
import de.jaltavo.core.common.internal.data.network.api.model.types.Term;
import de.jaltavo.core.common.internal.util.ResourceHelper;

import javax.inject.Inject;

public class TermItemViewModelObservable extends BaseObservable {
    private Term term;
    private ResourceHelper resourceHelper;

    @Inject
    TermItemViewModelObservable(ResourceHelper resourceHelper) {
        this.resourceHelper = resourceHelper;
    }

    public final void setTerm(Term term) {
        this.term = term;
        // Two ids are notified after the assignment, so bound views re-read the headline and body
        // from the new term.
        notifyPropertyChanged(111);
        notifyPropertyChanged(110);
    }

    @Bindable
    public String getHeadline() {
        return term == null || term.headline == null || term.headline.isEmpty() ? resourceHelper.getString(R.string.onlineshopping_detail_disclaimer_headline) : term.headline;
    }

    @Bindable
    public String getBody() {
        return term == null || term.body.isEmpty() ? "" : term.body;
    }
}
