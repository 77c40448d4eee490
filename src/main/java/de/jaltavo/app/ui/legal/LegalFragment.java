/*
 * Legal list screen on top of GenericListFragment. The overrides supply the layout, the graph
 * injection and the analytics view id, and the list content is the fixed set returned by
 * createElements. Two entries take a number as their third argument. The other six each carry an
 * intent that opens WebViewActivity on one WebViewConfig page.
 */
package de.jaltavo.app.ui.legal;

import android.content.Intent;
import android.os.Bundle;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.util.GenericListFragment;
import de.jaltavo.app.ui.util.ListElement;
import de.jaltavo.app.ui.webviews.WebViewActivity;
import de.jaltavo.app.ui.webviews.WebViewConfig;
import de.jaltavo.core.data.user.UserManager;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * List screen whose entries come entirely from createElements.
 */
public class LegalFragment extends GenericListFragment {
    @Inject
    protected UserManager userManager;

    private final Intent launchIntent = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_legal;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_legal_overview;
    }

    @Override
    protected List<ListElement> createElements() {
        // All six intents are built anew on every call through getContext(), which is non-null
        // only while the fragment is attached, so this must run after attachment. Arrays.asList
        // returns a fixed-size list, so adding or removing entries from the result throws
        // UnsupportedOperationException.
        return Arrays.asList(
                new ListElement(R.id.legal_headline_app, R.string.legal_label_program, 1,
                        R.string.legal_label_program),
                new ListElement(R.id.legal_headline_app, R.string.legal_label_description, 2,
                        R.string.legal_label_description),
                new ListElement(R.id.legal_eula, R.string.legal_btn_eula,
                        WebViewActivity.createIntent(getContext(), WebViewConfig.EULA), R.string
                        .legal_btn_eula),
                new ListElement(R.id.legal_terms_and_conditions, R.string.legal_btn_terms_and_conditions,
                        WebViewActivity.createIntent(getContext(), WebViewConfig
                                .TERMS_AND_CONDITIONS),
                        R.string.legal_btn_terms_and_conditions),
                new ListElement(R.id.legal_consent_statement, R.string.legal_btn_consent_statement,
                        WebViewActivity.createIntent(getContext(), WebViewConfig.CONSENT_STATEMENT),
                        R.string.legal_btn_consent_statement),
                new ListElement(R.id.legal_data_protection, R.string.legal_btn_data_protection,
                        WebViewActivity.createIntent(getContext(), WebViewConfig.DATA_PROTECTION),
                        R.string.legal_btn_data_protection),
                new ListElement(R.id.legal_terms_of_service, R.string.legal_btn_terms_of_service,
                        WebViewActivity.createIntent(getContext(), WebViewConfig.TERMS_OF_SERVICE),
                        R.string.legal_btn_terms_of_service),
                new ListElement(R.id.legal_app_dataprotection, R.string.legal_btn_app_data_protection,
                        WebViewActivity.createIntent(getContext(), WebViewConfig.APP_DATAPROTECTION),
                        R.string.legal_btn_app_data_protection));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the visibility hint to true right at creation, so code that checks
        // getUserVisibleHint treats this screen as shown.
        setUserVisibleHint(true);
    }

    /**
     * Has an empty body. The list content comes entirely from createElements.
     */
    @Override
    public void loadContent() {
    }
}
