// Stand-in for com.rd.PageIndicatorView (page indicator library, not served here): a View that
// attaches to the first ViewPager in its window's view tree and shows one dot a page, the dot of
// the current page filled and the others outlined.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PageIndicatorView extends View {
	private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float spacing;
	private ViewPager viewPager;

	private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			invalidate();
		}
	};

	private final ViewPager.OnAdapterChangeListener adapterListener = (pager, oldAdapter, newAdapter) -> requestLayout();

	/**
	 * Only View reads attrs here, so the library's own attributes (count, radius, colours,
	 * animation, pager id) have no effect, and the dots always get a 3 dp radius, an 8 dp gap and
	 * dark grey.
	 */
	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 3 * density;
		spacing = 8 * density;
		selectedPaint.setColor(Color.DKGRAY);
		unselectedPaint.setColor(Color.DKGRAY);
		unselectedPaint.setStyle(Paint.Style.STROKE);
		unselectedPaint.setStrokeWidth(density);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The library binds to the pager named by its viewPager attribute or given to
		// setViewPager, not to the first pager found in the window's tree.
		viewPager = findViewPager(getRootView());
		if (viewPager != null) {
			viewPager.addOnPageChangeListener(pageListener);
			viewPager.addOnAdapterChangeListener(adapterListener);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(pageListener);
			viewPager.removeOnAdapterChangeListener(adapterListener);
			viewPager = null;
		}
		super.onDetachedFromWindow();
	}

	private static ViewPager findViewPager(View view) {
		if (view instanceof ViewPager) {
			return (ViewPager) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ViewPager pager = findViewPager(group.getChildAt(i));
				if (pager != null) {
					return pager;
				}
			}
		}
		return null;
	}

	private int pageCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = pageCount();
		int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
		int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = pageCount();
		int selected = viewPager == null ? 0 : viewPager.getCurrentItem();
		float dotsWidth = count * 2 * radius + Math.max(0, count - 1) * spacing;
		float x = (getWidth() - dotsWidth) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(x, y, radius, i == selected ? selectedPaint : unselectedPaint);
			x += 2 * radius + spacing;
		}
	}
}
