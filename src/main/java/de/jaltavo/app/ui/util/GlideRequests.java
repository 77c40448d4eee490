package de.jaltavo.app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * A request manager whose builders are GlideRequest and whose stored options are always
 * GlideOptions.
 */
public class GlideRequests extends RequestManager {
	public GlideRequests(Glide glide, Lifecycle lifecycle,
									RequestManagerTreeNode requestManagerTreeNode, Context context) {
		super(glide, lifecycle, requestManagerTreeNode, context);
	}

	// wrap plain request options into GlideOptions
	@Override
	protected void a(@NonNull RequestOptions options) {
		// Plain options are copied into a new GlideOptions, so later casts of the stored options
		// to GlideOptions hold.
		if (options instanceof GlideOptions) {
			super.a(options);
		} else {
			super.a(new GlideOptions().withOptions(options));
		}
	}



	/**
	 * Every builder created through as() is a GlideRequest, and the casts in asBitmap, asDrawable
	 * and loadModel rely on that.
	 */
	@Override
	@CheckResult
	public RequestBuilder as(Class resourceClass) {
		return asResource(resourceClass);
	}



	@CheckResult
	public <ResourceType> GlideRequest<ResourceType> asResource(Class<ResourceType> resourceClass) {
		return new GlideRequest<>(glide, this, resourceClass, context);
	}



	@Override
	@CheckResult
	public RequestBuilder f() {
		return asBitmap();
	}



	@CheckResult
	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.f();
	}



	@Override
	@CheckResult
	public RequestBuilder g() {
		return asDrawable();
	}



	@CheckResult
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.g();
	}



	@Override
	@CheckResult
	public RequestBuilder load(@Nullable Object model) {
		return loadModel(model);
	}



	@CheckResult
	public GlideRequest<Drawable> loadModel(@Nullable Object model) {
		return (GlideRequest<Drawable>) super.load(model);
	}

}
