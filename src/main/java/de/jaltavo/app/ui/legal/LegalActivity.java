/*
 * Hosts the legal layout under a toolbar with an up arrow and a fixed title. createIntent builds
 * the launch intent, injectGraph has the graph fill sharedPrefManager, and onPrepareOptionsMenu
 * returns false, so no options menu is displayed.
 */
package de.jaltavo.app.ui.legal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.BaseActivity;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;

import javax.inject.Inject;

public class LegalActivity extends BaseActivity {
    @Inject
    SharedPrefManager sharedPrefManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, LegalActivity.class);
    }

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.more_btn_legal);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }
}
