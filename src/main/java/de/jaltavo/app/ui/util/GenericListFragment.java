package de.jaltavo.app.ui.util;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BasePagerFragment;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.events.ReloadViewEvent;
import de.jaltavo.core.ui.snackbar.SnackbarEventFactory;
import de.jaltavo.core.util.networking.NetworkUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * List of clickable views
 * <p>
 * Supported elements:
 * - plain text view
 * - optional icon on the left
 * - optional intent started on click
 */
public abstract class GenericListFragment extends BasePagerFragment {
	/**
	 * Set by GenericListFragment_MembersInjector through direct field access, so this field must
	 * not become private.
	 */
	@Inject
	protected SharedPrefManager sharedPrefManager;
	@Inject
	NetworkUtils networkUtils;
	/**
	 * container and inflater are reassigned on every buildList call, so they always refer to the
	 * latest view.
	 */
	private LinearLayout container;
	private LayoutInflater inflater;



	/**
	 * The list is built once the root view exists. buildList clears the container before adding,
	 * so repeated calls do not duplicate rows.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// invoke super
		super.onViewCreated(view, savedInstanceState);

		// build list
		buildList(view);
	}



	/**
	 * build list
	 * called from onViewCreated
	 *
	 * @param view
	 *            fragment root view
	 */
	protected void buildList(View view) {
		// create inflater
		inflater = LayoutInflater.from(getContext());

		// container to add list items to
		container = (LinearLayout) view.findViewById(R.id.ve_genericlist_container);

		// clean up before re-render
		container.removeAllViews();

		// get list elements to be rendered
		List<ListElement> elements = createElements();

		// render element
		for (ListElement element : elements) {
			// add element view
			container.addView(createElementView(element));
		}
	}



	/**
	 * Empty, so reload events do not rebuild this list.
	 */
	@Override
	public void onEvent(ReloadViewEvent event) {
	}



	/**
	 * load elements of list and return them ordered
	 *
	 * @return elements
	 */
	protected abstract List<ListElement> createElements();



	/**
	 * create view for element
	 *
	 * @param element
	 *            list element
	 * @return TextView as element representation
	 */
	private TextView createElementView(ListElement element) {
		// pick list item layout according to view type
		int layout = element.getViewType() == 1 ? R.layout.view_generic_element_headline
			: element.getViewType() == 2 ? R.layout.view_generic_element_headline_summary
				: R.layout.view_generic_element;

		// inflate item layout
		TextView item = (TextView) inflater.inflate(layout, container, false);

		// set title of item
		item.setText(element.getTitleResource());

		// set id of item
		item.setId(element.getViewId());

		// set content description
		item.setContentDescription(getString(element.getLabelResource()));

		// add icon if supplied
		if (element.getIconResource() > 0) {
			// set icon
			item.setCompoundDrawablesWithIntrinsicBounds(element.getIconResource(), 0, 0, 0);

			// align text vertically in center
			item.setGravity(Gravity.CENTER_VERTICAL);
		}

		// add on click event dynamically to textview
		item.setOnClickListener(v -> {
			// show offline error for flagged elements
			if (element.isHighlighted() && networkUtils.isOffline()) {
				// offline error snackbar
				EventBus.getDefault().post(SnackbarEventFactory.offlineError(getContext()));
			} else {
				// get item's intent if supplied
				if (element.getIntent() != null) {
					// start intent
					getActivity().startActivity(element.getIntent());
				}

				// track element tap if supplied
				if (element.getDescriptionResource() > 0) {
					// track onclick
					tracker.omnitureAction(element.getDescriptionResource()).setViewId(getOmnitureViewId()).track();
				}
			}
		});

		// View type 1 or 2 picks a headline layout, and any other value gives the plain layout.
		// The icon and tap tracking apply only for resource ids above 0. A highlighted element
		// shows an offline snackbar while offline, instead of starting its intent or tracking.
		return item;
	}

}
