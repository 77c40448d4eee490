/*
 * Shows an always-visible HTML text plus a second HTML text that a button slides open and shut.
 * Construction inflates the layout, looks up its views and reads the XML attributes. A click on
 * the button toggles between expand and collapse, which animate the second text's height and
 * update the button label and arrow rotation. The expanded flag, shared by toggle and the
 * attribute reader, decides which animation the next click runs.
 */
package de.jaltavo.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.jaltavo.app.R;
import de.jaltavo.core.util.SpanableUtils;

public class TextExpandableView extends LinearLayout {

    private TextView visibleTextView;
    private TextView expandableTextView;

    private TextView buttonTextView;
    private ImageView buttonArrow;
    private LinearLayout buttonLayout;
    /**
     * Set true after the attributes are read, so the first click runs collapse.
     */
    private boolean expanded;

    private String expandedText;
    private String collapsedText;

    public TextExpandableView(Context context) {
        super(context);
        init(null);
    }

    public TextExpandableView(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextExpandableView(Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @RequiresApi
    public TextExpandableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * The one-argument constructor passes null here, so only default attribute values are read.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_textview_expandable, this);
        visibleTextView = (TextView) findViewById(R.id.visibleTextView);
        expandableTextView = (TextView) findViewById(R.id.expandableTextView);
        buttonTextView = (TextView) findViewById(R.id.buttonTextView);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
        buttonArrow = (ImageView) findViewById(R.id.buttonArrow);

        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // The literal indices below are positions in R.styleable.TextExpandableView and must match
        // its attribute order.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TextExpandableView);

        try {
            // Kept in fields because expand and collapse reuse them as button labels on every
            // toggle.
            collapsedText = ta.getString(0);
            expandedText = ta.getString(1);

            String textVisible = ta.getString(3);
            if (textVisible != null) {
                setTextVisible(textVisible.toString());
            }
            String textExpandable = ta.getString(2);
            if (textExpandable != null) {
                setTextExpandable(textExpandable.toString());
            }

            if (collapsedText != null) {
                setTextButtonCollapsed(collapsedText.toString());
            }

            // The view starts in the expanded state, so the button initially shows the collapsed
            // label.
            expanded = true;
        } finally {
            ta.recycle();
        }

        // Listeners are attached only after the TypedArray is recycled; if reading attributes
        // throws, the button never gets them.
        buttonLayout.setOnClickListener(v -> toggle());
        buttonTextView.setOnClickListener(v -> toggle());

    }

    /**
     * The flag flips after the animation starts, so it describes the state being animated toward.
     */
    private void toggle() {
        if (expanded) {
            collapse(expandableTextView);
        } else {
            expand(expandableTextView);
        }
        expanded = !expanded;
    }

    public void setTextVisible(@StringRes int contentResId) {
        this.setTextVisible(getContext().getString(contentResId));
    }

    /**
     * Calls toString, so null content throws NullPointerException.
     */
    public void setTextVisible(CharSequence content) {
        SpanableUtils.setHtmlText(visibleTextView, content.toString(), 3);
    }

    public void setTextExpandable(CharSequence content) {
        SpanableUtils.setHtmlText(expandableTextView, content.toString(), 3);
    }

    public void setTextExpandable(@StringRes int contentResId) {
        this.setTextExpandable(getContext().getString(contentResId));
    }

    /**
     * Both the Expanded and Collapsed setters only set the button text; their names do not change
     * what they do.
     */
    public void setTextButtonExpanded(CharSequence contentResId) {
        buttonTextView.setText(contentResId);
    }

    public void setTextButtonExpanded(@StringRes int contentResId) {
        buttonTextView.setText(contentResId);
    }

    public void setTextButtonCollapsed(CharSequence contentResId) {
        buttonTextView.setText(contentResId);
    }

    public void setTextButtonCollapsed(@StringRes int contentResId) {
        buttonTextView.setText(contentResId);
    }

    /**
     * Arrow 270 degrees and the expanded label mark the opened state.
     */
    private void expand(final TextView target) {
        buttonArrow.setRotation(270.0f);
        setTextButtonExpanded(expandedText);

        target.setVisibility(View.VISIBLE);
        // The cast requires the target's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) target
                .getLayoutParams();
        // Measures the full wrapped height: width limited to this view minus the target's side
        // margins, height unlimited.
        target.measure(
                View.MeasureSpec.makeMeasureSpec(
                        getWidth() - layoutParams.leftMargin - layoutParams.rightMargin,
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = target.getMeasuredHeight();

        // Zero height before the first frame keeps the text from flashing at full size.
        target.getLayoutParams().height = 0;

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                // Grows linearly in interpolated time: with targetHeight 400, interpolatedTime 0.5
                // gives height 200, and 1.0 gives 400.
                target.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                target.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new AccelerateDecelerateInterpolator());
        // Cancels a still-running expand or collapse so two animations never drive the height at
        // once.
        target.clearAnimation();
        a.setDuration(700);
        target.startAnimation(a);
    }

    /**
     * Collapsing keeps the target VISIBLE and ends with a height of zero.
     */
    private void collapse(final TextView target) {
        buttonArrow.setRotation(90.0f);
        setTextButtonExpanded(collapsedText);

        // The last measured height is the starting point, so it assumes the text has been laid
        // out.
        final int initialHeight = target.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(final float interpolatedTime, final Transformation t) {
                // With initialHeight 400, interpolatedTime 0.25 gives 300, and 1.0 gives 0.
                target.getLayoutParams().height = (int) (initialHeight - (initialHeight
                        * interpolatedTime));
                target.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setInterpolator(new AccelerateDecelerateInterpolator());
        target.clearAnimation();
        a.setDuration(700);
        target.startAnimation(a);
    }
}
