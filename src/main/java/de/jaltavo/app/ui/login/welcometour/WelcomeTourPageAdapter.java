/*
 * Pages a ViewPager through the image files in the welcometour2 asset folder, with one full-bleed
 * image view per page. The asset list is read once in the constructor into a URI array, and that
 * array fixes the page count. Each page view is created on demand, loaded by Glide without disk
 * caching, and removed when the pager discards it. If listing the assets fails, the adapter has
 * zero pages.
 */
package de.jaltavo.app.ui.login.welcometour;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.util.GlideApp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WelcomeTourPageAdapter extends PagerAdapter {

    private Context mContext;
    private Uri[] mImageUris;

    public WelcomeTourPageAdapter(Context c) {
        mContext = c;
        mImageUris = loadImageUris(mContext);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made for every page. The pager keeps it as the page key, which
        // isViewFromObject compares by identity.
        final AppCompatImageView view = new AppCompatImageView(mContext);
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(view);

        // The images are local assets, so disk caching is skipped. Any load failure shows the
        // generic empty-state drawable.
        GlideApp.with(view.getContext())
            .load(mImageUris[position])
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.emptystateimage_generic)
            .into(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((AppCompatImageView) object);
    }

    @Override
    public int getCount() {
        return mImageUris.length;
    }

    @Override
    public boolean isViewFromObject(View pView, Object pObject) {
        return pView == pObject;
    }

    private Uri[] loadImageUris(final Context pContext) {
        final List<Uri> uris = new ArrayList<>();
        try {
            final String[] files = pContext.getAssets().list("welcometour2");
            for (String file : files) {
                // Builds android_asset file URIs that Glide can open, in the order AssetManager
                // lists the files.
                uris.add(Uri.parse("file:///android_asset" + File.separator + "welcometour2" + File.separator + file));
            }
            Timber.d("files: %s", TextUtils.join(", ", files));
        } catch (IOException e) {
            Timber.w(e, "exception while getting the welcoume tour image uri");
            // empty array will be returned
        }
        return uris.toArray(new Uri[uris.size()]);
    }
}
