// Stand-in for com.google.maps.android.ui.IconGenerator (android-maps-utils, left out with the maps
// library it draws on): draws the background and the content view into a marker Bitmap. The content
// view is measured at its layout size where it has one; a text given to makeIcon goes to the
// content view when that is a TextView.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class IconGenerator {
	private View contentView;
	private Drawable background;

	/**
	 * No default text view or bubble background is made here, unlike the library, so makeIcon
	 * needs setContentView first.
	 */
	public IconGenerator(Context context) {
	}

	public void setContentView(View contentView) {
		this.contentView = contentView;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public Bitmap makeIcon(CharSequence text) {
		if (contentView instanceof TextView) {
			((TextView) contentView).setText(text);
		}
		return makeIcon();
	}

	public Bitmap makeIcon() {
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		// The library measures its content unconstrained, while here a positive layout width or
		// height is used as an exact size.
		contentView.measure(spec(params == null ? 0 : params.width), spec(params == null ? 0 : params.height));
		int width = Math.max(1, contentView.getMeasuredWidth());
		int height = Math.max(1, contentView.getMeasuredHeight());
		contentView.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (background != null) {
			background.setBounds(0, 0, width, height);
			background.draw(canvas);
		}
		contentView.draw(canvas);
		return bitmap;
	}

	private static int spec(int size) {
		return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	}
}
