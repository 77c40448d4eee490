/*
 * Draws one partner tile in the coupon filter grid: a coupon count, a partner logo with a text
 * fallback, and a selected or unselected look. The constructor injects the URL builder, inflates
 * the layout into this view and caches its child views. bindItem fills the tile and starts the
 * logo load, and a Glide listener switches between the logo and the partner name depending on
 * whether the image arrives. Selection styling lives in updateSelectionState, which both bindItem
 * and the overridden setSelected reach.
 */
package de.jaltavo.app.ui.couponfilter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.jaltavo.app.PBGraph;
import de.jaltavo.app.R;
import de.jaltavo.app.ui.util.GlideApp;
import de.jaltavo.core.data.network.api.UrlBuilder;
import de.jaltavo.core.util.UiUtil;

import javax.inject.Inject;

public class FilterPartnerGridItem extends LinearLayout {

    @Inject
    UrlBuilder urlBuilder;

    private TextView couponCountText;
    private TextView fallbackText;
    private ImageView checkmarkImage;
    private ImageView partnerLogoImage;
    private RelativeLayout selectionContainer;
    private RelativeLayout borderLayout;

    public FilterPartnerGridItem(Context context, PBGraph graph) {
        super(context);
        // Injects urlBuilder before any bind, since bindItem needs it to build the logo URL.
        graph.inject(this);

        LayoutInflater.from(context).inflate(R.layout.item_partner_filter, this);
        couponCountText = (TextView) getRootView().findViewById(R.id.txtNumberOfCoupons);
        fallbackText = (TextView) getRootView().findViewById(R.id.fallbackText);
        checkmarkImage = (ImageView) getRootView().findViewById(R.id.imgCheckmark);
        partnerLogoImage = (ImageView) getRootView().findViewById(R.id.imgPartnerLogo);
        selectionContainer = (RelativeLayout) getRootView().findViewById(R.id.selectionContainer);
        borderLayout = (RelativeLayout) getRootView().findViewById(R.id.borderLayout);
    }

    @Override
    public void setSelected(boolean selected) {
        // Sends selection straight to the restyling, which is how the adapter's toggle changes one
        // tile without rebinding it.
        updateSelectionState(selected);
    }

    public void bindItem(int count, boolean selected, String partnerName, String partnerLogoKey) {
        couponCountText.setText(String.valueOf(count));
        // The name is set on every bind, so the fallback text is ready if the logo fails to load.
        fallbackText.setText(partnerName);

        // Loads the logo for partnerLogoKey into partnerLogoImage and caches the fetched source
        // data on disk.
        GlideApp.with(this)
                .loadModel(urlBuilder.getPartnerImageUrl(partnerLogoKey))
                .withListener(new RequestListener<Drawable>() {
                    // Returning false lets Glide notify the target as usual; the listener only
                    // changes which of logo and name is visible.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        fallbackText.setVisibility(VISIBLE);
                        partnerLogoImage.setVisibility(GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        fallbackText.setVisibility(GONE);
                        partnerLogoImage.setVisibility(VISIBLE);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(partnerLogoImage);

        // The partner name serves as the logo's accessibility text.
        partnerLogoImage.setContentDescription(partnerName);

        updateSelectionState(selected);
    }


    private void updateSelectionState(boolean isSelected) {
        // Unselected means a primary-colored count, no checkmark, a light background and a plain
        // border; selected switches to white text on the primary color, with the checkmark and the
        // selected border.
        if (!isSelected) {
            couponCountText.setTextColor(UiUtil.getPrimaryColor(getContext()));
            checkmarkImage.setVisibility(GONE);
            selectionContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_5));
            borderLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.item_border));
        } else {
            couponCountText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            checkmarkImage.setVisibility(VISIBLE);
            selectionContainer.setBackgroundColor(UiUtil.getPrimaryColor(getContext()));
            borderLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.item_border_selected));
        }
    }
}
