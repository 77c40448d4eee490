/*
 * Screen that shows the task list. It injects itself through the graph, inflates the data-bound
 * layout and binds it to the view model, and sets up the toolbar with an up button. While an
 * EditText has focus, a touch that starts outside that field's visible rectangle hides the soft
 * keyboard.
 */
package de.jaltavo.app.ui.tasklist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.databinding.TaskListActivityBinding;
import de.jaltavo.app.ui.BaseMvvmActivity;
import de.jaltavo.core.util.UiUtil;

public class TaskListActivity extends BaseMvvmActivity<TaskListViewModel> {

    @Override
    protected void injectGraph(PBGraph graph) {
        graph.inject(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TaskListActivity.class);
    }

    /**
     * Property change notifications are ignored here; the UI updates through data binding.
     */
    @Override
    protected void onPropertyChanged(Observable observable, int i) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding's view model comes from the base class, so super.onCreate must run first.
        TaskListActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.task_list_activity);
        binding.setViewModel(getViewModel());

        // toolbar setup
        setupToolbar(binding.toolbar);
    }

    /**
     * Sets up the toolbar.
     *
     * @param toolbar {@link Toolbar}
     */
    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // display home-button
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar may return null, so the up button is enabled only when an action bar
        // exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // hide keyboard if touched out
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // Converts the raw touch coordinates to int before the containment check against
                // the focused field's visible rectangle.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    UiUtil.hideKeyboard(view);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(event);
    }
}
