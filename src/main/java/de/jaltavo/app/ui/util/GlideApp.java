/*
 * Static entry points that return Glide's request manager for a context, fragment or view, cast to
 * GlideRequests so callers get its typed builder methods.
 */
package de.jaltavo.app.ui.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideApp {
	private GlideApp() {
	}



	public static GlideRequests with(Context context) {
		return (GlideRequests) Glide.with(context);
	}



	public static GlideRequests with(Fragment fragment) {
		return (GlideRequests) Glide.with(fragment);
	}



	public static GlideRequests with(View view) {
		return (GlideRequests) Glide.with(view);
	}
}
