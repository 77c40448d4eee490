/*
 * Hosts the contact form. It builds the screen and wires the toolbar, and on first creation it
 * adds a ContactFormFragment that receives the launching intent's extras as arguments. The
 * fragment does all the form work; the activity only supplies the container and the action bar.
 */
package de.jaltavo.app.ui.contactform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.app.ui.webviews.WebViewActivity;
import de.jaltavo.app.ui.webviews.WebViewConfig;
import de.jaltavo.core.ui.snackbar.SnackbarHelper;

public class ContactFormActivity extends BaseActivity {

    /**
     * Adds no extras, so when the screen is started this way, getIntent().getExtras() in onCreate
     * yields null and the fragment gets null arguments.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ContactFormActivity.class);
        return intent;
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_form);
        addHelper(SnackbarHelper.class);

        setupToolbar();

        // Skipped on recreation because the fragment manager restores the existing fragment from
        // the saved state; adding another one would stack a second form in the container.
        if (savedInstanceState == null) {
            Fragment fragment = ContactFormFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            // A tap anywhere on the toolbar opens the FAQ page in a web view.
            toolbar.setOnClickListener(view -> {
                    startActivity(WebViewActivity.createIntent(ContactFormActivity.this, WebViewConfig.FAQ));
            });

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Kept outside the null check so the title is set even when the layout has no toolbar.
        setTitle(R.string.more_contact_form_screen_title);
    }
}
