/*
 * Request builder whose chained calls return GlideRequest, so its option methods stay reachable
 * after each step. Five option methods replace the builder's requestOptions field. If the current
 * mutable options are already GlideOptions, they are changed through GlideOptions' typed methods.
 * Otherwise a new GlideOptions is built from the current options and the change is applied to it.
 * Instances come from GlideRequests through the package-private constructor.
 */
package de.jaltavo.app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
	/**
	 * Package-private, so only code in this package, such as GlideRequests.asResource, creates
	 * instances.
	 */
	GlideRequest(
		Glide glide,
		RequestManager requestManager,
		Class<TranscodeType> transcodeClass,
		Context context) {
		super(glide, requestManager, transcodeClass, context);
	}



	@CheckResult
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		// The instanceof check decides whether the options can be cast and used directly. Plain
		// RequestOptions are first copied into a new GlideOptions via withOptions, so that the
		// typed withDiskCacheStrategy is available.
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).withDiskCacheStrategy(strategy);
		} else {
			// Both branches assign the result to requestOptions, so the builder carries the
			// updated options and then returns itself for chaining.
			requestOptions = new GlideOptions().withOptions(requestOptions).withDiskCacheStrategy(strategy);
		}
		return this;
	}



	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
		// Same pattern as diskCacheStrategy: use the mutable GlideOptions or wrap the current
		// options, then set the placeholder drawable id.
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
		} else {
			requestOptions = new GlideOptions().withOptions(requestOptions).placeholder(resourceId);
		}
		return this;
	}



	@CheckResult
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
		// The error drawable id is applied the same way, so a later call replaces the options set
		// by earlier ones only through the same requestOptions field.
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
		} else {
			requestOptions = new GlideOptions().withOptions(requestOptions).error(resourceId);
		}
		return this;
	}



	@CheckResult
	public GlideRequest<TranscodeType> dontAnimate() {
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
		} else {
			requestOptions = new GlideOptions().withOptions(requestOptions).dontAnimate();
		}
		return this;
	}



	@CheckResult
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		// Only Bitmap transformations are accepted, matching the signature of
		// GlideOptions.transform.
		if (getMutableOptions() instanceof GlideOptions) {
			requestOptions = ((GlideOptions) getMutableOptions()).transform(transformation);
		} else {
			requestOptions = new GlideOptions().withOptions(requestOptions).transform(transformation);
		}
		return this;
	}



	/**
	 * apply, listener, load and clone() each route to a typed method that calls super. Calling the
	 * override there would recurse.
	 */
	@Override
	@CheckResult
	public RequestBuilder apply(@NonNull RequestOptions requestOptions) {
		return withOptions(requestOptions);
	}



	@CheckResult
	public GlideRequest<TranscodeType> withOptions(@NonNull RequestOptions requestOptions) {
		return (GlideRequest<TranscodeType>) super.apply(requestOptions);
	}



	@Override
	@CheckResult
	public RequestBuilder listener(@Nullable RequestListener requestListener) {
		return withListener(requestListener);
	}



	@CheckResult
	public GlideRequest<TranscodeType> withListener(@Nullable RequestListener<TranscodeType> requestListener) {
		// Here the listener is typed to TranscodeType, while the raw override above accepts any
		// RequestListener.
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}



	@Override
	@CheckResult
	public RequestBuilder load(@Nullable Object model) {
		return loadModel(model);
	}



	@CheckResult
	public GlideRequest<TranscodeType> loadModel(@Nullable Object model) {
		// Every model kind passed to load arrives here as an Object and goes to the base builder's
		// load.
		return (GlideRequest<TranscodeType>) super.load(model);
	}



	/**
	 * clone() returns copy(), so a clone keeps the GlideRequest type.
	 */
	@Override
	@CheckResult
	public RequestBuilder clone() {
		return copy();
	}



	@CheckResult
	public GlideRequest<TranscodeType> copy() {
		return (GlideRequest<TranscodeType>) super.clone();
	}

}
