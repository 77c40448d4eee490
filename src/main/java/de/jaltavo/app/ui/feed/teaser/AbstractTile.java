/*
 * Base view for feed tiles. It inflates a subclass layout, binds a TileItem, posts TileEvents to
 * the EventBus and tells an ITileCallback once the tile has stayed visible enough for DELAY
 * milliseconds. Scroll changes, app bar offset changes, the first layout after bind, entering
 * state 1 and TileTrackEvents all lead to updateVisibility, which queues or removes a delayed
 * Handler message keyed by the item's score bits. Tracking happens only while the tile is in state
 * 1 and shown, and the listeners and EventBus registration exist only between attach and detach.
 */
package de.jaltavo.app.ui.feed.teaser;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.feed.TileEvent;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.reactive.Command;
import de.jaltavo.core.reactive.commands.ErrorCommand;
import de.jaltavo.core.tracking.tile.TileTrackEvent;

import javax.inject.Inject;
import javax.inject.Provider;

public abstract class AbstractTile extends LinearLayout implements AppBarLayout.OnOffsetChangedListener,
        ViewTreeObserver.OnScrollChangedListener {

    /**
     * Milliseconds a tile must stay visible enough before the callback fires.
     */
    private final static int DELAY = 500;

    @Inject
    Provider<ErrorCommand> errorCommandProvider;

    protected TileItem tileItem;
    protected int rank;
    private int tileState;
    /**
     * Raw int bits of the bound score, used as the Handler message code; e.g. a score of 1.0f
     * gives 1065353216.
     */
    private int scoreBits;
    /**
     * Recorded once after inflation; isVisibleEnough needs the visible part to be exactly this
     * wide.
     */
    private int tileWidth;
    private ViewTreeObserver viewTreeObserver;
    private boolean wasVisible = false;
    private FrameLayout feedScrollView;
    private ITileCallback callback;
    private Rect visibleRect = new Rect();

    private final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // A message queued for an earlier binding with a different score no longer matches and
            // is dropped; the tile must still be shown and visible enough when the delay ends.
            if (msg.what == scoreBits && callback != null) {
                if (isShown() && isVisibleEnough()) {
                    callback.onTileUpdated(AbstractTile.this);
                }
            }

            return false;
        }
    });
    private AppBarLayout appBarLayout;

    /**
     * The subclass's getLayoutId and initViews run here, before the subclass constructor body, so
     * they cannot use injected fields, and subclass fields with initializers are reset afterwards.
     */
    public AbstractTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
        initViews();
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context)
                .inflate(getLayoutId(), this, true)
                .post(() -> {
                    feedScrollView = (FrameLayout) getRootView().findViewById(R.id.ve_feed_scrollview);
                    tileWidth = getWidth();
                });
    }

    /**
     * Initializes the Views
     */
    protected abstract void initViews();

    /**
     * Provides the layout ID
     */
    protected abstract int getLayoutId();

    /**
     * Is executed on item bound events.
     */
    protected abstract void onItemBound(TileItem itemInformation);

    /**
     * Binds the tiles data to the layout
     */
    public void bind(TileItem tileItem, int rank, ITileCallback callback) {

        this.tileItem = tileItem;
        this.rank = rank;
        this.scoreBits = Float.floatToIntBits(tileItem.getScore());
        this.callback = callback;

        // Rebinding leaves the tile inactive until the subclass sets state 1, as AddonTile does in
        // onItemBound.
        setTileState(0);

        onItemBound(tileItem);

        final ViewTreeObserver observer = getViewTreeObserver();
        // One-shot check after the next layout with the new content; isAlive is tested because a
        // dead ViewTreeObserver throws on removal.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateVisibility(wasVisible);
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    void postTileClickEvent(final TileItem tileItem) {
        EventBus.getDefault().post(new TileEvent(1, tileItem));
    }

    /**
     * The returned command first posts a tile click event, then yields Return for an
     * IllegalArgumentException and Continue for any other throwable, with the injected
     * ErrorCommand set as its next.
     */
    Command<Throwable> createErrorCommand(final TileItem tileItem) {
        return new Command<Throwable>() {
            @Override
            protected Command.Result process(Throwable throwable) {
                postTileClickEvent(tileItem);
                return errorResult(throwable);
            }
        }.setNext(errorCommandProvider.get());
    }

    private Command.Result errorResult(Throwable throwable) {
        return throwable instanceof IllegalArgumentException ? Command.Result.Return : Command.Result.Continue;
    }

    @SuppressWarnings("unused")
    protected void postActionEvent() {
        EventBus.getDefault().post(new TileEvent(2, tileItem));
    }

    @SuppressWarnings("unused")
    protected void postDismissEvent() {
        EventBus.getDefault().post(new TileEvent(3, tileItem));
    }

    //
    // Scroll View Observer
    //

    @Override
    public void onScrollChanged() {
        updateVisibility(wasVisible);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        updateVisibility(wasVisible);
    }

    /**
     * Acts only when visibility differs from the passed state, so a repeat neither requeues nor
     * cancels, and at most one message per score code is pending, so more scrolling does not
     * restart the delay. A change seen while inactive or hidden is not recorded and is seen again
     * on the next call.
     */
    private void updateVisibility(boolean isVisible) {

        final boolean visibility = isVisibleEnough();

        if (visibility != isVisible) {
            if (isTileActive() && isShown()) {
                wasVisible = visibility;
                if (visibility && !handler.hasMessages(scoreBits)) {
                    handler.sendEmptyMessageDelayed(scoreBits, DELAY);
                } else if (!visibility && handler.hasMessages(scoreBits)) {
                    handler.removeMessages(scoreBits);
                }
            }
        }
    }

    /**
     * Validates the tile has reached a specific 'size' on the screen
     *
     * @return true if the tile has reached a specific 'size' on the screen false otherwise.
     */
    private boolean isVisibleEnough() {
        boolean isVisible = false;
        if (feedScrollView == null) {
            return isVisible;
        }
        feedScrollView.getHitRect(visibleRect);

        // getLocalVisibleRect overwrites the hit rect with the tile's own visible part and only
        // width is compared: a 1080-pixel tile cut to 1000 horizontally fails, one cut only
        // vertically passes.
        isVisible = getLocalVisibleRect(visibleRect) && (visibleRect.width() == tileWidth);
        return isVisible;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnScrollChangedListener(this);
        }
        appBarLayout = (AppBarLayout) getRootView().findViewById(R.id.id_appbar);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnScrollChangedListener(this);
        }
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(this);
        }
    }

    void setTileState(int state) {
        tileState = state;
        // Entering state 1 re-checks visibility at once; any other state only stops tracking.
        if (tileState == 1) {
            updateVisibility(wasVisible);
        }
    }

    /**
     * @return true if the tile is in state 1, in which its visibility is tracked, false otherwise
     */
    private boolean isTileActive() {
        return tileState == 1;
    }

    public final TileItem getTileInformation() {
        return tileItem;
    }

    /**
     * @return the treatment id, empty by default
     */
    public String getTreatmentId() {
        return "";
    }

    /**
     * Passes false rather than wasVisible, so a tile already recorded as visible queues a new
     * message if none is pending.
     */
    @SuppressWarnings("unused")
    public void onEvent(TileTrackEvent event) {
        // re-checks the visibility shortly after a tracking event
        postDelayed(() -> updateVisibility(false), 25);
    }
}
