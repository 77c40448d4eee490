/*
 * Base for app activities. On creation it finishes any child activity started for result with a
 * fixed request code, injects itself from the application graph through the subclass's
 * injectGraph, and adds the navigation helper; setContentView also binds ButterKnife views.
 */
package de.jaltavo.app.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import de.jaltavo.app.PBApplication;
import de.jaltavo.app.PBGraph;
import de.jaltavo.core.CountrySpecificCoreComponent;
import de.jaltavo.core.data.network.api.RestApiCore;
import de.jaltavo.core.ui.BaseActivityCore;

import javax.inject.Inject;

public abstract class BaseActivity extends BaseActivityCore {

    @Inject RestApiCore restApi;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finishActivity(828123123);
        injectGraph((PBApplication.getInstance()).getGraph());
        addHelper(NavigationHelper.class);
    }

    @Override
    protected void injectComponent(CountrySpecificCoreComponent component) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after inflation, because the annotated views only exist once the layout is
        // set.
        ButterKnife.bind(this);
    }

    protected abstract void injectGraph(final PBGraph graph);
}
