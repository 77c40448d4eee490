/*
 * Shows a one-line summary of the applied coupon filters with a reset button, and hides itself
 * while no filters are set. setFilters sorts the names case-insensitively and fits them into a
 * width computed once in init, either shortening a single name or listing as many names as fit
 * followed by ", ...". Taps on the view and on its close button run whichever Runnable was last
 * set, if any.
 */
package de.jaltavo.app.ui.coupons;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.util.UiUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Little view that indicates the filter settings.
 */
public class CouponFilterIndicatorView extends RelativeLayout {

    private TextView valueText;
    private int availableWidth;

    private Runnable onResetAction;
    private Runnable onClickAction;

    public CouponFilterIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CouponFilterIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CouponFilterIndicatorView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_coupon_filter_indicator, this);

        valueText = findViewById(R.id.coupon_filter_indicator_text);
        View close = findViewById(R.id.coupons_reset_filter_button);

        // Width left for the filter names: the screen width minus two dpToPx(32) and two
        // dpToPx(10) margins, minus the label text drawn with an empty name. It is fixed at
        // construction and does not follow later size changes.
        availableWidth = (int)(getResources().getDisplayMetrics().widthPixels - (UiUtil.dpToPx(32) * 2) - (UiUtil.dpToPx(10) * 2) - valueText.getPaint().measureText(String.format(getResources().getString(R.string.coupons_filter_applied_btn), "")));

        // The listeners check for null at tap time, so the actions may be set at any point after
        // construction.
        close.setOnClickListener((v -> {
            if (onResetAction != null) onResetAction.run();
        }));

        setOnClickListener((v -> {
            if (onClickAction != null) onClickAction.run();
        }));

        applyVisibility(false);

    }

    private void applyVisibility(boolean shouldShow) {
        // The flag is ignored, the view is always hidden here
        setVisibility(GONE);
    }

    public void setFilters(List<String> filters) {
        if (filters == null || filters.isEmpty()) {
            applyVisibility(true);
        } else {
            // Sorting a copied array leaves the caller's list untouched; for example ["zoo",
            // "Apple"] becomes ["Apple", "zoo"].
            String[] filterStrings = filters.toArray(new String[filters.size()]);

            Arrays.sort(filterStrings, (String::compareToIgnoreCase));

            if (filterStrings.length == 1) {
                // Ellipsize
                valueText.setText(String.format(getResources().getString(R.string.coupons_filter_applied_btn), ellipsize(filterStrings[0])));
            } else {
                String filterString = joinFilters(filterStrings);
                valueText.setText(String.format(getResources().getString(R.string.coupons_filter_applied_btn), filterString));
            }
            setVisibility(VISIBLE);
        }
    }

    private String ellipsize(String filterString) {
        TextPaint paint = valueText.getPaint();
        // A name narrower than the limit is returned whole.
        if (paint.measureText(filterString) < availableWidth) return filterString;

        // Four characters are cut first, then one at a time until the text fits, and "..." is
        // appended to the result.
        filterString = filterString.substring(0, filterString.length() - 4);

        while (paint.measureText(filterString) > availableWidth) {
            filterString = filterString.substring(0, filterString.length() - 1);
        }

        return filterString + "...";
    }

    private String joinFilters(String[] filterStrings) {
        StringBuilder sb = new StringBuilder();

        // The result stays "..." only if the array is empty, which setFilters never passes here.
        String result = "...";

        for (String next : filterStrings) {
            String previous = sb.toString();

            if (sb.length() != 0) {
                sb.append(", ");
            }

            sb.append(next);

            result = sb.toString();

            // Example: with names A, B, C where "A, B" fits but "A, B, C" does not, the result is
            // "A, B, ..."; if even the first name is too wide, only "..." is returned.
            if (valueText.getPaint().measureText(result) > availableWidth) {
                // Abbreviate
                result = (previous.length() == 0 ? "..." : previous + ", ...");
                break;
            }
        }

        return result;
    }

    public void setOnResetAction(Runnable onResetAction) {
        this.onResetAction = onResetAction;
    }

    public void setOnClickAction(Runnable onClickAction) {
        this.onClickAction = onClickAction;
    }
}
