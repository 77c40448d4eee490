/*
 * Feed tile that shows one teaser: a headline, a subline button and an image, where the button and
 * the image both open the teaser's app URL. Binding loads the teasers for the current user and
 * picks the entry whose type short name matches the tile item, counting matches up to the tile's
 * rank. A missing teaser, a URL with no target or a failed image load posts a tile click event
 * instead. A loaded image reveals the content container. Subscriptions go into a
 * CompositeDisposable that is cleared on detach, and action and dismiss events carry the treatment
 * id.
 */
package de.jaltavo.app.ui.feed.teaser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.greenrobot.event.EventBus;
import de.jaltavo.app.PBApplication;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.feed.TileEvent;
import de.jaltavo.app.ui.util.GlideApp;
import de.jaltavo.core.common.internal.data.network.api.model.types.TeaserListItem;
import de.jaltavo.core.data.feed.TileItem;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.data.persistence.sharedprefs.SharedPrefManager;
import de.jaltavo.core.data.teaser.TeaserManager;
import de.jaltavo.core.data.teaser.TeaserTypeListItem;
import de.jaltavo.core.data.user.User;
import de.jaltavo.core.data.user.UserManager;
import de.jaltavo.core.data.user.UserMissingException;
import de.jaltavo.core.logout.LogoutSubject;
import de.jaltavo.core.util.PlaceholderHelper;
import de.jaltavo.core.util.TopLeftAlignedCropRightTransformation;
import de.jaltavo.core.util.UrlReplaceManager;
import de.jaltavo.core.util.url.UrlTargetFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressLint("ViewConstructor")
public class TeaserTile extends AbstractTile {

    /**
     * Static: built once from the size of the first ImageView passed in, then shared by every
     * TeaserTile for as long as the class is loaded.
     */
    private static Transformation<Bitmap> cropTransformation;

    @Inject
    TeaserManager teaserManager;

    @Inject
    SharedPrefManager sharedPrefManager;

    @Inject
    UrlBuilder urlBuilder;

    @Inject
    UserManager userManager;

    @Inject
    LogoutSubject logoutSubject;

    @Inject
    PlaceholderHelper placeholderHelper;

    @Inject
    UrlReplaceManager urlReplaceManager;

    private LinearLayout contentContainer;
    private TextView headlineView;
    private ImageView imageView;
    private Button button;
    /**
     * Set when a matching teaser arrives; events posted before that carry null.
     */
    private String treatmentId;

    /**
     * Set on attach and never reset; only read to tell whether a destroyed activity ever showed
     * this tile.
     */
    private boolean attachedToWindow;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public TeaserTile(Context context) {
        this(context, null);
    }

    public TeaserTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeaserTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PBApplication.getInstance().getGraph().inject(this);
    }

    private static Transformation<Bitmap> getCropTransformation(Context context, ImageView imageView) {
        if (cropTransformation == null) {
            cropTransformation = new TopLeftAlignedCropRightTransformation(
                    context, imageView.getWidth() , imageView.getHeight(), TopLeftAlignedCropRightTransformation.CropType.TOP);
        }
        return cropTransformation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_teaser_tile;
    }

    @Override
    protected void initViews() {
        headlineView = (TextView) findViewById(R.id.ve_teaser_headline);
        imageView = (ImageView) findViewById(R.id.ve_teaser_image);
        button = (Button) findViewById(R.id.ve_teaser_btn);
        contentContainer = (LinearLayout) findViewById(R.id.ve_content_container);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing cancels running loads but keeps the container usable, so loads started
        // after a later reattach still deliver.
        disposables.clear();
    }

    @Override
    protected void onItemBound(TileItem tileItem) {
        // Needs a logged-in user for the token; without one, the tile triggers a logout and loads
        // nothing.
        User user;
        try {
            user = userManager.getUser();
            teaserManager.loadTeasers(user.getToken(), new TeaserTypeListItem[0], false, createTeaserObserver(tileItem));
        } catch (UserMissingException e) {
            logoutSubject.logout();
        }
    }

    private Observer<List<TeaserListItem>> createTeaserObserver(final TileItem tileItem) {
        return new Observer<List<TeaserListItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription lets onDetachedFromWindow cancel a load that is still
                // running when the tile goes away.
                disposables.add(d);
            }

            @Override
            public void onNext(final List<TeaserListItem> teaserListItems) {
                TeaserListItem teaserListItem = findTeaserItem(tileItem, teaserListItems);
                // Without a matching teaser, a tile click event for the item is posted.
                if (teaserListItem == null) {
                    postTileClickEvent(tileItem);
                } else {
                    treatmentId = teaserListItem.getTreatmentID();
                    showTeaser(teaserListItem, tileItem);
                }
            }

            @Override
            public void onError(Throwable e) {
                createErrorCommand(tileItem);
            }

            @Override
            public void onComplete() {
                // not used
            }
        };
    }

    private void showTeaser(final TeaserListItem teaserListItem, final TileItem tileItem) {
        // A URL that has no resolvable target is treated like a missing teaser.
        if (UrlTargetFactory.findTarget(getContext(), teaserListItem.appURL) == null) {
            postTileClickEvent(tileItem);
        } else {
            headlineView.setText(teaserListItem.treatmentHeadline);

            button.setText(teaserListItem.treatmentSubline);
            // The button counts as a dismiss and the image as an action; both open the same URL
            // with the access code applied.
            button.setOnClickListener(view -> {
                postDismissEvent();
                urlReplaceManager.setUrl(teaserListItem.appURL).applyAccessCode().openUrl(getContext());
            });

            imageView.setOnClickListener(view -> {
                postActionEvent();
                urlReplaceManager.setUrl(teaserListItem.appURL).applyAccessCode().openUrl(getContext());
            });

            // Glide refuses to start a load for a destroyed activity, so on API 17 and later the
            // tile stops here, after headline and button are set. It logs an error if it was never
            // attached.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (activity.isDestroyed()) {
                        if (!attachedToWindow) {
                            Timber.e("TeaserTile#getContext() is already destroyed but was never attached!");
                        }
                        return;
                    }
                }
            }

            GlideApp
                    .with(this)
                    .loadModel(urlBuilder.getFeedTeaserImageUrl(teaserListItem.imageID))
                    .withListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            postTileClickEvent(tileItem);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The content is revealed only once the image is ready.
                            findViewById(R.id.ve_empty_container).setVisibility(INVISIBLE);
                            findViewById(R.id.ve_content_container).setVisibility(VISIBLE);
                            setTileState(1);
                            return false;
                        }
                    })
                    .transform(getCropTransformation(getContext(), imageView))
                    .into(imageView);
        }
    }

    /**
     * Returns the rank-th matching teaser, counting from one. Example: rank 2, tile type A and
     * types [A, B, A] return the third element. Returns null for a null list, for too few matches,
     * or for a rank below 1.
     */
    private TeaserListItem findTeaserItem(TileItem tileItem, List<TeaserListItem> teaserListItems) {
        if (teaserListItems != null) {
            int index = 0;
            for (TeaserListItem item : teaserListItems) {
                if (tileItem.getTileTypeShortName().equals(item.getTeaserTypeShortName())) {
                    index++;
                    if (index != rank) {
                        continue;
                    }
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Both overrides add the current treatment id to the tile event; they differ only in the event
     * type value.
     */
    @Override
    protected void postActionEvent() {
        EventBus.getDefault().post(new TileEvent(2, tileItem, "treatmentID", treatmentId));
    }

    @Override
    protected void postDismissEvent() {
        EventBus.getDefault().post(new TileEvent(3, tileItem, "treatmentID", treatmentId));
    }

    @Override
    public String getTreatmentId() {
        return treatmentId;
    }

    /**
     * Cancels any pending Glide request for the image view and clears what it shows.
     */
    public void clearImage() {
        GlideApp.with(this).clear(imageView);
    }
}
