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

/**
 * Every RequestOptions builder override here delegates to a final method that calls the superclass
 * and casts the result to GlideOptions. This keeps chained calls typed as GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * a() and clone() both return copy(), so every copy is cast to GlideOptions.
     */
    @Override
    @CheckResult
    public RequestOptions a() {
        return copy();
    }

    @Override
    @CheckResult
    public RequestOptions sizeMultiplier(@FloatRange float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public RequestOptions a(@DrawableRes int resourceId) {
        return placeholder(resourceId);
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
        return withOption(option, value);
    }

    @Override
    @CheckResult
    public RequestOptions a(@NonNull Transformation transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return withDownsample(strategy);
    }

    @Override
    @CheckResult
    public RequestOptions apply(@NonNull RequestOptions other) {
        return withOptions(other);
    }

    @Override
    @CheckResult
    public RequestOptions a(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    public RequestOptions b(@DrawableRes int resourceId) {
        return error(resourceId);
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
        return resourceClass(type);
    }

    @Override
    @CheckResult
    public RequestOptions b(boolean value) {
        return onlyRetrieveFromCache(value);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    @CheckResult
    public RequestOptions d() {
        return centerCrop();
    }

    @Override
    @CheckResult
    public RequestOptions e() {
        return fitCenter();
    }

    @Override
    @CheckResult
    public RequestOptions f() {
        return dontAnimate();
    }

    @Override
    @CheckResult
    public RequestOptions g() {
        return circleCrop();
    }

    @Override
    public RequestOptions h() {
        return optionalCenterCrop();
    }

    @Override
    public RequestOptions i() {
        return optionalFitCenter();
    }



    /**
     * These final methods must call super, never the override of the same name. Otherwise a pair
     * recurses without end, e.g. sizeMultiplier to withSizeMultiplier and back.
     */
    @CheckResult
    public final GlideOptions withSizeMultiplier(@FloatRange float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }


    @CheckResult
    public final GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.a(skip);
    }



    @CheckResult
    public final GlideOptions withDiskCacheStrategy(
        @NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }



    @CheckResult
    public final GlideOptions withPriority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }


    @CheckResult
    public final GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }



    @CheckResult
    public final GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }


    @CheckResult
    public final GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.b(onlyRetrieveFromCache);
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
     * The cast holds only while super.a() returns a GlideOptions instance.
     */
    @CheckResult
    public final GlideOptions copy() {
        return (GlideOptions) super.a();
    }



    @CheckResult
    public final <T> GlideOptions withOption(@NonNull Option<T> option, @NonNull T value) {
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
        return (GlideOptions) super.d();
    }



    @CheckResult
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.e();
    }



    @CheckResult
    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.f();
    }



    @CheckResult
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.g();
    }



    /**
     * Only Bitmap transformations are accepted here, while the a(Transformation) override above
     * passes a raw Transformation through unchecked.
     */
    @CheckResult
    public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }



    @CheckResult
    public final GlideOptions withOptions(@NonNull RequestOptions other) {
        // apply() routes here, so this must stay a super.apply call.
        return (GlideOptions) super.apply(other);
    }



    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.h();
    }



    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.i();
    }
}
