/*
 * Extends Glide's RequestOptions so that chained option calls return GlideOptions instead of the
 * base type. Each overridden base method forwards to a typed method with a different name, and
 * that typed method calls the super implementation and casts the result. Routing it the other way
 * would re-enter the override and recurse. GlideRequest and GlideRequests wrap plain
 * RequestOptions into this type before changing them.
 */
package de.jaltavo.app.ui.util;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * clone() returns copy(), so every copy is cast to GlideOptions.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return copy();
    }

    @Override
    @CheckResult
    public RequestOptions sizeMultiplier(@FloatRange float sizeMultiplier) {
        // Forwarding to withSizeMultiplier, which calls super.sizeMultiplier, keeps this override
        // from calling itself.
        return withSizeMultiplier(sizeMultiplier);
    }


    @Override
    @CheckResult
    public RequestOptions override(int width, int height) {
        return withOverrideSize(width, height);
    }

    @Override
    @CheckResult
    public RequestOptions priority(@NonNull Priority priority) {
        return withPriority(priority);
    }

    @Override
    @CheckResult
    public RequestOptions set(@NonNull Option option, @NonNull Object value) {
        // The override keeps the raw Option signature of the base class; withOption adds the type
        // parameter, so the value type has to match the option.
        return withOption(option, value);
    }


    @Override
    @CheckResult
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    @Override
    @CheckResult
    public RequestOptions apply(@NonNull RequestOptions other) {
        // apply merges another option set; GlideRequest and GlideRequests reach it through
        // withOptions when they convert plain RequestOptions.
        return withOptions(other);
    }



    @Override
    @CheckResult
    public RequestOptions signature(@NonNull Key key) {
        return withSignature(key);
    }

    @Override
    @CheckResult
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return withDiskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public RequestOptions decode(@NonNull Class type) {
        // decode maps to resourceClass rather than a with-prefixed name, but follows the same
        // super-call pattern.
        return resourceClass(type);
    }











    @CheckResult
    public final GlideOptions withSizeMultiplier(@FloatRange float sizeMultiplier) {
        // The final typed methods are what callers chain on; each returns the super result cast to
        // GlideOptions.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }


    @CheckResult
    public final GlideOptions skipMemoryCache(boolean skip) {
        // This has the same signature as the base method, so it overrides it with a narrower
        // return type, and calling super here does not recurse. The same holds for placeholder,
        // error, onlyRetrieveFromCache and the crop, fit and animate methods below.
        return (GlideOptions) super.skipMemoryCache(skip);
    }



    @CheckResult
    public final GlideOptions withDiskCacheStrategy(
        @NonNull DiskCacheStrategy strategy) {
        // GlideRequest.diskCacheStrategy calls this on the request's options once they are
        // GlideOptions.
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }



    @CheckResult
    public final GlideOptions withPriority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }


    @CheckResult
    public final GlideOptions placeholder(@DrawableRes int resourceId) {
        // GlideRequest chains placeholder, error, dontAnimate and transform on a GlideOptions,
        // first wrapping the request's options when they are not yet of this type.
        return (GlideOptions) super.placeholder(resourceId);
    }



    @CheckResult
    public final GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }


    @CheckResult
    public final GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }



    @CheckResult
    public final GlideOptions withOverrideSize(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }



    @CheckResult
    public final GlideOptions withSignature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }



    /**
     * The cast holds only while super.clone() returns a GlideOptions instance.
     */
    @CheckResult
    public final GlideOptions copy() {
        return (GlideOptions) super.clone();
    }



    @CheckResult
    public final <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        // The generic parameter ties the value to the option's type, which the raw set override
        // above cannot express.
        return (GlideOptions) super.set(option, value);
    }



    @CheckResult
    public final GlideOptions resourceClass(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }



    @CheckResult
    public final GlideOptions withDownsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }



    @CheckResult
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }



    @CheckResult
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }



    @CheckResult
    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }



    @CheckResult
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }



    /**
     * Only Bitmap transformations are accepted here.
     */
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }



    @CheckResult
    public final GlideOptions withOptions(@NonNull RequestOptions other) {
        // Copies another option set into this one via super.apply. A new GlideOptions followed by
        // withOptions is how plain options become GlideOptions in GlideRequest and GlideRequests.
        return (GlideOptions) super.apply(other);
    }



    /**
     * Like the other covariant overrides, this only narrows the return type of the base method.
     */
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }



    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }
}
