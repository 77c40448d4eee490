package de.jaltavo.app.ui.tasklist;

import android.support.annotation.StringRes;

import de.jaltavo.app.R;
import de.jaltavo.app.database.converter.TaskStatus;
import de.jaltavo.app.database.entity.TaskEntity;
import de.jaltavo.app.ui.tasklist.item.TaskCounter;
import de.jaltavo.app.ui.tasklist.item.TaskRepository;
import de.jaltavo.core.common.internal.util.ResourceHelper;
import de.jaltavo.core.tracking.TrackerDelegate;
import de.jaltavo.core.tracking.omniture.TrackingContext;

import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskListTrackingHelper implements TrackingContext {

    private TrackerDelegate tracker;
    private ResourceHelper resourceHelper;
    private TaskRepository taskRepository;

    @Inject
    public TaskListTrackingHelper(TrackerDelegate tracker, ResourceHelper resourceHelper, TaskRepository taskRepository) {
        this.tracker = tracker;
        this.resourceHelper = resourceHelper;
        this.taskRepository = taskRepository;
    }

    @Override
    public int getOmnitureViewId() {
        return R.string.adb_shoppinglist;
    }

    /**
     * Records a page view under this screen's view id; TaskListViewModel calls it on every resume.
     */
    public void trackView() {
        if (getOmnitureViewId() != 0) {
            tracker.omniturePage(getOmnitureViewId()).track();
        }
    }

    public void trackAddTask(final String itemName) {
        trackWithCounters(R.string.adb_shoplistaddtask, itemName);
    }

    public void trackDeleteTask(final String itemName) {
        trackWithCounters(R.string.adb_shoplistdeletetask, itemName);
    }

    public void trackReorder(final String itemName) {
        trackWithCounters(R.string.adb_shoppinglistreorder, itemName);
    }

    public void trackEditTask(final String itemName) {
        trackWithCounters(R.string.adb_shoplistedittask, itemName);
    }

    public void trackTaskCheck(final TaskEntity entity) {
        if (entity.getStatus() == TaskStatus.TODO) {
            trackWithCounters(R.string.adb_shoplistreaddtask, entity.getTitle());
        } else {
            trackWithCounters(R.string.adb_shoplistcheckofftask, entity.getTitle());
        }
    }

    /**
     * The event goes out only when loadCounts delivers a result, so the counts attached come from
     * that later load, not from the moment of the call.
     */
    private void trackWithCounters(@StringRes final int event, String itemName) {

        taskRepository.loadCounts(new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object o) {
                // The observer is untyped, so the result is cast to TaskCounter; any other type
                // would throw ClassCastException here.
                trackCounter((TaskCounter) o);
            }

            public void trackCounter(TaskCounter taskCounter) {
                int done = taskCounter.getCount(TaskStatus.DONE);
                int todo = taskCounter.getCount(TaskStatus.TODO);
                sendTracking(event, done, todo, itemName);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
    }

    private void sendTracking(@StringRes int event, int done, int todo, String itemName) {

        // With name tracking turned off in resources, every item name is replaced by the
        // not-available string, so a task called 'milk' is sent as that placeholder text.
        if (!resourceHelper.getBoolean(R.bool.adb_allow_task_name_tracking)) {
            itemName = resourceHelper.getString(R.string.adb_not_available);
        }
        tracker.omnitureAction(event)
                .setViewId(getOmnitureViewId())
                .withInt("product.shoplist_done_counter", done)
                .withInt("product.shoplist_todo_counter", todo)
                .withString("product.shoplist_item", itemName)
                .track();
    }
}
