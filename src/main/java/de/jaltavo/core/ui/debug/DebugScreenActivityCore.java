/*
 * Debug activity built on BaseActivityCore. It injects its two storage members, shows a toolbar
 * whose up arrow finishes the activity, and adds the debug fragment only on a fresh start.
 */
package de.jaltavo.core.ui.debug;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import de.jaltavo.app.R;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.data.persistence.db.DatabasePersister;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.ui.BaseActivityCore;

import javax.inject.Inject;

/**
 * Hosts the debug screen. Switching the environment there first clears the stored data of the
 * current one through {@link #cleanEnvironment()}.
 */
public class DebugScreenActivityCore extends BaseActivityCore implements EnvironmentCleaner {

    @Inject SharedPrefManager sharedPrefManager;
    @Inject DatabasePersister databasePersister;

    @Override
    protected void injectComponent(CountrySpecificCoreComponent component) {
        // Uses the inject overload for this class, which also fills sharedPrefManager and
        // databasePersister.
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_screen);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar returns null when no action bar is set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new DebugScreenFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes, so the user returns to whatever screen lies below.
        finish();
        return true;
    }

    /**
     * Deletes the cached database and every stored preference, the user's session included.
     */
    @Override
    public void cleanEnvironment() {
        // The database is deleted first; if that throws, the preferences are left untouched.
        databasePersister.deleteDatabase();
        sharedPrefManager.removeAllExcept();
    }
}
