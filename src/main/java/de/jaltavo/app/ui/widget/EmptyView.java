/*
 * A LinearLayout that inflates a headline, a body text and an image from view_empty and fills them
 * from XML attributes or setters. Each constructor calls initViews, which inflates the layout,
 * looks up the three child views, then reads the EmptyView styleable attributes, so the setters
 * work only once construction has run. The BindingMethods annotation maps the data-binding
 * attribute image to setImageResource.
 */
package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.jaltavo.app.R;

@BindingMethods({@BindingMethod(type = EmptyView.class, attribute = "image", method = "setImageResource")})
public class EmptyView extends LinearLayout {

    private TextView headlineView;
    private TextView bodyView;
    private ImageView imageView;


    public EmptyView(Context context) {
        super(context);
        initViews(null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    // Inflation must precede the findViewById calls, and the lookups must precede readAttributes,
    // whose setters write into these fields.
    private void initViews(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_empty, this);

        headlineView = (TextView) findViewById(R.id.empty_view_headline);
        bodyView = (TextView) findViewById(R.id.empty_view_body);
        imageView = (ImageView) findViewById(R.id.empty_view_image);

        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView);
        try {
            // A zero resource id means no image attribute was resolved, so the inflated image is
            // left as it is; null headline or body strings likewise keep the inflated text.
            final int resId = typedArray.getResourceId(R.styleable.EmptyView_image, 0);
            if (resId > 0)
                setImageResource(resId);

            CharSequence headline = typedArray.getString(R.styleable.EmptyView_headline);
            if (headline != null)
                setHeadline(headline.toString());

            CharSequence text = typedArray.getString(R.styleable.EmptyView_body);
            if (text != null)
                setBody(text.toString());
        } finally {
            // Recycling in finally releases the TypedArray even when a setter throws.
            typedArray.recycle();
        }
    }

    // The resource-id and text overloads write into the same headline view, so the latest call
    // wins; setBody behaves the same way.
    public void setHeadline(@StringRes int resId) {
        headlineView.setText(resId);
    }

    public void setHeadline(CharSequence headline) {
        headlineView.setText(headline);
    }

    public void setBody(CharSequence text) {
        bodyView.setText(text);
    }

    public void setBody(@StringRes int resId) {
        bodyView.setText(resId);
    }

    public void setImageResource(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
