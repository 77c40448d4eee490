/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilders and keeps
 * its default options as GlideOptions. The as and load(Object) overrides forward to typed methods.
 * asBitmap, asDrawable and the String, Uri and Integer load overloads only cast the base result to
 * a narrower return type.
 */
package de.jaltavo.app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
	public GlideRequests(Glide glide, Lifecycle lifecycle,
									RequestManagerTreeNode requestManagerTreeNode, Context context) {
		super(glide, lifecycle, requestManagerTreeNode, context);
	}

	// wrap plain request options into GlideOptions
	@Override
	protected void setRequestOptions(@NonNull RequestOptions options) {
		if (options instanceof GlideOptions) {
			super.setRequestOptions(options);
		} else {
			// Plain options are copied into a new GlideOptions so that typed option calls on
			// builders can later cast them; options already of that type are passed on unchanged.
			super.setRequestOptions(new GlideOptions().withOptions(options));
		}
	}



	@Override
	@CheckResult
	public RequestBuilder as(Class resourceClass) {
		return asResource(resourceClass);
	}



	@CheckResult
	public <ResourceType> GlideRequest<ResourceType> asResource(Class<ResourceType> resourceClass) {
		// Builds the builder directly with this manager and the glide and context fields inherited
		// from RequestManager, so requests made through as(Class) are GlideRequest instances.
		return new GlideRequest<>(glide, this, resourceClass, context);
	}



	@Override
	@CheckResult
	public GlideRequest<Bitmap> asBitmap() {
		// The casts in asBitmap and asDrawable hold only while the base methods create their
		// builder through as(Class), which this class overrides to return GlideRequest.
		return (GlideRequest<Bitmap>) super.asBitmap();
	}



	@Override
	@CheckResult
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}



	@Override
	@CheckResult
	public RequestBuilder load(@Nullable Object model) {
		return loadModel(model);
	}



	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}



	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
	}



	@Override
	@CheckResult
	public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
		return (GlideRequest<Drawable>) super.load(resourceId);
	}



	@CheckResult
	public GlideRequest<Drawable> loadModel(@Nullable Object model) {
		// Calls super.load(Object) rather than load, so it does not loop back through the
		// load(Object) override above.
		return (GlideRequest<Drawable>) super.load(model);
	}

}
