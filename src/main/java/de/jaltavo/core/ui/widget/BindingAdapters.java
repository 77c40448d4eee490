/*
 * Static data-binding adapters that map custom layout attributes onto views. They cover text from
 * resources, HTML, formatted points and addresses, Glide image loading, feature bullet lists, tab
 * selection, keyboard toggling, drawables, colors, sizes and visibility. The class holds no state.
 * Several adapters leave the view unchanged for null, blank or non-positive inputs.
 */
package de.jaltavo.core.ui.widget;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.databinding.BindingMethods;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.jaltavo.app.R;
import de.jaltavo.app.ui.util.GlideApp;
import de.jaltavo.core.common.internal.util.StringUtils;
import de.jaltavo.core.data.network.api.model.types.BranchFeatureContentSetType;
import de.jaltavo.core.data.network.api.model.types.OrganizationPostalAddressType;
import de.jaltavo.core.util.SpanableUtils;
import de.jaltavo.core.util.UiUtil;

import java.util.List;
import java.util.Locale;

@BindingMethods({})
public class BindingAdapters {
    private BindingAdapters() {
    }

    @BindingAdapter("htmlText")
    public static void setTextFromSequence(TextView view, CharSequence value) {
        // The CharSequence variant converts its value to a String and shares the String adapter's
        // HTML handling.
        setSpannableText(view, value.toString());
    }

    @BindingAdapter("htmlText")
    public static void setSpannableText(TextView view, String value) {
        SpanableUtils.setHtmlText(view, value, 3);
    }

    @BindingAdapter("pointsBalance")
    public static void setPointsBalance(TextView v, int points) {
        // Formats the number with StringUtils.formatNumber and places it into the
        // account_balance_sum_points string.
        v.setText(v.getContext().getString(R.string.account_balance_sum_points, StringUtils.formatNumber(points)));
    }

    @BindingAdapter("textRes")
    public static void setTextResource(TextView v, @StringRes int resourceId) {
        // 0 is the null resource id; it clears the text instead of being looked up.
        if (resourceId != 0) {
            v.setText(v.getContext().getString(resourceId));
        } else {
            v.setText("");
        }
    }

    @BindingAdapter("textValue")
    public static void setText(TextView view, String value) {
        view.setText(value);
    }

    // Both attributes must be bound, because every listed attribute is required by default.
    @BindingAdapter(value = {"imageUrl", "hideWhenNoImage"})
    public static void loadImage(ImageView view, String imageUrl, boolean hideWhenNoImage) {
        if (StringUtils.isBlank(imageUrl)) {
            // A blank URL hides the view only when hideWhenNoImage is set; otherwise the view's
            // visibility and content stay as they were.
            if (hideWhenNoImage) {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);

            // DiskCacheStrategy.DATA caches the downloaded source bytes. White shows while loading
            // and on failure, and dontAnimate drops the fade-in.
            GlideApp.with(view.getContext())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .dontAnimate()
                    .into(view);
        }
    }

    @BindingAdapter(value = {"shopPostalAddress"})
    public static void setPostalAddress(TextView v, OrganizationPostalAddressType address) {
        if (address != null) {
            // Default layout: street, a newline, then zip and city, leaving out the zip when it is
            // null.
            String format = address.street + '\n' +
                    (address.zipCode != null ? address.zipCode + " " : "") + address.city;

            // Only "us" changes the order. Example: street S, city C and zip Z give "S\nC Z"; a
            // null zip gives "S\nC " with a trailing space. A null address leaves the text as it
            // was.
            switch (address.countryCode.toLowerCase(Locale.getDefault())) {
                case "de":
                case "it":
                case "mx":
                default:
                    break;
                case "us":
                    format = address.street + '\n' +
                            address.city + ' ' +
                            (address.zipCode != null ? address.zipCode : "");
                    break;
            }

            v.setText(format);
        }
    }

    @BindingAdapter(value = {"textWithLinebreaks"})
    public static void setTextWithLineBreaks(TextView v, String text) {
        if (!StringUtils.isBlank(text)) {
            // Each "&#xD", with at most one whitespace character on either side, becomes a
            // newline.
            text = text.replaceAll("\\s?&#xD\\s?", "\n");
            v.setText(text);
        }
    }

    @BindingAdapter(value = {"featureList", "full"})
    public static void setFeatureList(TextView v, BranchFeatureContentSetType featureContentSet, boolean full) {
        if (featureContentSet != null && featureContentSet.featureItem != null && !featureContentSet.featureItem.isEmpty()) {
            int start, end;
            // full selects the first half, rounded up, and !full the rest. Example: 5 items give
            // middle 3, so full shows items 0 to 2 and !full shows items 3 and 4.
            final int size = featureContentSet.featureItem.size();

            if (size == 1) {
                // With one item the second half is empty, so !full returns early and leaves the
                // text unchanged instead of clearing it.
                if (!full) {
                    return;
                } else {
                    start = 0;
                    end = 1;
                }
            } else {
                int middle = (int) Math.ceil(size / 2f);
                start = full ? 0 : middle;
                end = full ? middle : size;
            }
            final StringBuilder sb = new StringBuilder();
            List<BranchFeatureContentSetType.FeatureItem> featureItems = featureContentSet.featureItem.subList(start, end);
            for (BranchFeatureContentSetType.FeatureItem setType : featureItems) {
                // Each item becomes a bullet, a space, its text and a newline, so the result ends
                // with a newline.
                sb.append('\u2022').append(' ').append(setType.textValue)
                        .append('\n');
            }
            v.setText(sb.toString());
        }
    }

    @BindingAdapter(value = {"tab"})
    public static void selectTab(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // getTabAt gives null for an out-of-range position. A tab that is already selected is
        // skipped, so select does not run again.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    @BindingAdapter(value = "isVisible")
    public static void setVisibleFlag(View root, Boolean isVisible) {
        // Despite the attribute name, this shows or hides the soft keyboard for root; it does not
        // change the view's visibility.
        if (isVisible) {
            UiUtil.showKeyboard(root);
        } else {
            UiUtil.hideKeyboard(root);
        }
    }

    @BindingAdapter(value = "icon")
    public static void setFabIcon(FloatingActionButton fab, @DrawableRes int drawableRes) {
        fab.setImageDrawable(UiUtil.tintDrawable(fab.getContext().getResources().getDrawable(drawableRes), UiUtil.getAccentColor(fab.getContext())));
    }

    @BindingAdapter(value = "drawableLeft")
    public static void setDrawableLeft(TextView view, int drawableRes) {
        // A resource id of 0 clears the left drawable; the other three slots are cleared too.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    @BindingAdapter(value = "drawableStart")
    public static void setDrawableStart(TextView view, int drawableRes) {
        // Same as drawableLeft: the left slot is filled whatever the layout direction is.
        view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    @BindingAdapter(value = "drawablePadding")
    public static void setDrawablePadding(TextView view, int drawablePadding) {
        view.setCompoundDrawablePadding(drawablePadding);
    }

    @BindingAdapter(value = "drawableTint")
    public static void tintDrawable(ImageView iconView, int color) {
        // Tints the ImageView's current drawable, so one must already be set.
        DrawableCompat.setTint(iconView.getDrawable(), color);
    }

    @BindingAdapter(value = "backgroundRes")
    public static void setBackgroundResource(View view, @DrawableRes int drawableRes) {
        if (drawableRes > 0) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), drawableRes));
        }
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, float dimen) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The float dimension is already in pixels and is rounded to the nearest one; the view
        // must already have layout params.
        layoutParams.height = Math.round(dimen);
        view.setLayoutParams(layoutParams);
    }

    /**
     * The input takes no text while loading.
     */
    @BindingAdapter("loading")
    public static void setLoading(EditText view, Boolean loading) {
        view.setEnabled(!loading);
    }

    @BindingAdapter(value = {"textColorRes"})
    public static void setTextColorResource(TextView view, @ColorRes int drawableRes) {
        // Non-positive ids leave the text color unchanged.
        if (drawableRes > 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), drawableRes));
        }
    }

    @BindingAdapter(value = {"activityTitle"})
    public static void setActivityTitle(View v, CharSequence title) {
        // The view must live in an Activity context, or the cast fails.
        Activity context = (Activity) v.getContext();
        context.setTitle(title);
    }

    @BindingAdapter(value = {"textSetOrHide"})
    public static void setTextOrHide(TextView v, CharSequence text) {
        // The text is set even when blank, so a hidden view also loses its old text.
        if (StringUtils.isBlank(text)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
        v.setText(text);
    }

    @BindingAdapter(value = {"textSetOrHide"})
    public static void setTextResourceOrHide(TextView v, @StringRes int resourceId) {
        // Non-positive ids only hide the view and keep its old text.
        if (resourceId <= 0) {
            v.setVisibility(View.GONE);
        } else {
            v.setText(resourceId);
            v.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"cursorPosition"})
    public static void setCursorPosition(EditText text, int position) {
        if (position > 0 && !StringUtils.isBlank(text.getText())) {
            text.setSelection(position);
        }
    }
}
