/*
 * Extends Glide's RequestOptions so that chained option calls can be typed as ImageRequestOptions.
 * The real work sits in the final set*, apply*, copy and lock* methods: each calls the parent's
 * method and casts the result. The parent's public setters are overridden to forward to those
 * final methods. Code holding a plain RequestOptions reference, or the parent calling a setter on
 * a clone it just made, therefore still runs through this class. Static of* factories start a
 * fresh instance with one option set, and six static *Options() methods hand out shared instances
 * that are built lazily and locked with auto-clone.
 */
package com.zalletia.edu.app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose setters return this type, so calls can be chained.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    /**
     * These six fields cache the shared instances behind the matching *Options() factories. Each
     * is null until its factory's first call, then is built once and kept for the life of the
     * process. Each is finished with lockShared, so it is never changed in place.
     */
    private static ImageRequestOptions centerCropOptions;

    private static ImageRequestOptions centerInsideOptions;

    private static ImageRequestOptions fitCenterOptions;

    private static ImageRequestOptions circleCropOptions;

    private static ImageRequestOptions noTransformOptions;

    private static ImageRequestOptions noAnimationOptions;

    /**
     * The theme is used when Glide loads resource drawables for this request, such as a
     * placeholder given by id.
     */
    @Override
    @CheckResult
    public RequestOptions theme(Resources.Theme theme) {
        return setTheme(theme);
    }

    /**
     * Merges another options object into this one, and values set in the argument replace this
     * instance's. Because the call goes through applyOptions, the result is still an
     * ImageRequestOptions even when the argument is a plain RequestOptions.
     */
    @Override
    @CheckResult
    public RequestOptions apply(RequestOptions options) {
        return applyOptions(options);
    }

    /**
     * Each override forwards to the named setter it returns, so chained calls keep the runtime
     * type ImageRequestOptions.
     */
    @Override
    @CheckResult
    public RequestOptions optionalTransform(Class resourceClass, Transformation transformation) {
        return setOptionalTransform(resourceClass, transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    public final RequestOptions transforms(Transformation... transformations) {
        return setTransforms(transformations);
    }

    /**
     * The multiplier scales the target size. For example, 0.5 on a 400x300 view decodes at about
     * 200x150. Glide rejects values outside 0 to 1.
     */
    @Override
    @CheckResult
    public RequestOptions sizeMultiplier(float multiplier) {
        return setSizeMultiplier(multiplier);
    }

    /**
     * Decodes at this fixed width and height in pixels instead of the target's measured size. For
     * example, override(300, 200) decodes at 300x200 whatever the view's size.
     */
    @Override
    @CheckResult
    public RequestOptions override(int width, int height) {
        return setOverrideDimensions(width, height);
    }

    /**
     * The frame time is in microseconds, so 2000000 picks the video frame at two seconds.
     */
    @Override
    @CheckResult
    public RequestOptions frame(long frame) {
        return setFrame(frame);
    }

    @Override
    @CheckResult
    public RequestOptions encodeFormat(Bitmap.CompressFormat format) {
        return setCompressFormat(format);
    }

    @Override
    @CheckResult
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return setDiskStrategy(strategy);
    }

    @Override
    @CheckResult
    public RequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        return setDecodeFormat(format);
    }

    @Override
    @CheckResult
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return setDownsample(strategy);
    }

    /**
     * The signature is mixed into the cache key, so changing it for the same model bypasses
     * results cached under the old key.
     */
    @Override
    @CheckResult
    public RequestOptions signature(com.bumptech.glide.load.Key signature) {
        return setSignature(signature);
    }

    /**
     * The parameters are raw types here; setOption keeps the Option's value type tied to the
     * value.
     */
    @Override
    @CheckResult
    public RequestOptions set(Option option, Object value) {
        return setOption(option, value);
    }

    /**
     * This is a required transformation. If the decoded resource type has no matching
     * transformation, the load fails rather than skipping it.
     */
    @Override
    @CheckResult
    public RequestOptions transform(Transformation transformation) {
        return setBitmapTransform(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions priority(Priority priority) {
        return setPriority(priority);
    }

    @Override
    @CheckResult
    public RequestOptions decode(Class resourceClass) {
        return setResourceClass(resourceClass);
    }

    /**
     * The parent's transform(Class, Transformation) is routed to addTransformation, whose name
     * differs from the set* pattern.
     */
    @Override
    @CheckResult
    public RequestOptions transform(Class resourceClass, Transformation transformation) {
        return addTransformation(resourceClass, transformation);
    }

    @Override
    @CheckResult
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return setUseUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    @CheckResult
    public RequestOptions placeholder(Drawable drawable) {
        return setPlaceholder(drawable);
    }

    @Override
    @CheckResult
    public RequestOptions optionalTransform(Transformation transformation) {
        return setOptionalBitmapTransform(transformation);
    }

    /**
     * When the flag is true, a result that is in neither cache makes the load fail instead of
     * going to the source.
     */
    @Override
    @CheckResult
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return setOnlyRetrieveFromCache(flag);
    }

    /**
     * clone returns copy(), which calls super.clone() rather than this.clone(), so it does not
     * recurse.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return copy();
    }

    /**
     * The fallback is shown when the model passed to load is null, while error is shown when a
     * load fails.
     */
    @Override
    @CheckResult
    public RequestOptions fallback(Drawable drawable) {
        return setFallback(drawable);
    }

    @Override
    @CheckResult
    public RequestOptions skipMemoryCache(boolean flag) {
        return setSkipMemoryCache(flag);
    }

    @Override
    @CheckResult
    public RequestOptions error(Drawable drawable) {
        return setErrorDrawable(drawable);
    }

    @Override
    @CheckResult
    public RequestOptions placeholder(int resourceId) {
        return setPlaceholderResource(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions fallback(int resourceId) {
        return setFallbackResource(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions error(int resourceId) {
        return setErrorResource(resourceId);
    }

    /**
     * A single size gives a square, so override(150) decodes at 150x150.
     */
    @Override
    @CheckResult
    public RequestOptions override(int value) {
        return setOverrideSize(value);
    }

    /**
     * The quality applies when transformed bitmaps are encoded with the compress format, for
     * example 90 with JPEG.
     */
    @Override
    @CheckResult
    public RequestOptions encodeQuality(int value) {
        return setEncodeQuality(value);
    }

    /**
     * Keeps decoded bitmaps off the hardware config, so their pixels can be read or drawn on a
     * software canvas.
     */
    @Override
    @CheckResult
    public RequestOptions disallowHardwareConfig() {
        return restrictBitmapConfig();
    }

    /**
     * The timeout is in milliseconds and applies to the network fetch.
     */
    @Override
    @CheckResult
    public RequestOptions timeout(int value) {
        return setLoadTimeout(value);
    }

    /**
     * An optional variant is skipped for resource types it does not support. The plain fitCenter,
     * centerCrop, centerInside and circleCrop variants are required, and the load fails when no
     * transformation matches.
     */
    @Override
    @CheckResult
    public RequestOptions optionalFitCenter() {
        return applyOptionalFitCenter();
    }

    @Override
    @CheckResult
    public RequestOptions fitCenter() {
        return applyFitCenter();
    }

    @Override
    @CheckResult
    public RequestOptions optionalCenterCrop() {
        return applyOptionalCenterCrop();
    }

    /**
     * Scales the image to fill the target, then crops the overflow. For example, 800x400 into
     * 200x200 is scaled to 400x200, and 100 pixels are cut from each side.
     */
    @Override
    @CheckResult
    public RequestOptions centerCrop() {
        return applyCenterCrop();
    }

    @Override
    @CheckResult
    public RequestOptions optionalCenterInside() {
        return applyOptionalCenterInside();
    }

    /**
     * Only shrinks the image to fit the target and never enlarges it. For example, 800x400 into
     * 200x200 becomes 200x100, while a 100x50 image stays 100x50.
     */
    @Override
    @CheckResult
    public RequestOptions centerInside() {
        return applyCenterInside();
    }

    @Override
    @CheckResult
    public RequestOptions optionalCircleCrop() {
        return applyOptionalCircleCrop();
    }

    @Override
    @CheckResult
    public RequestOptions circleCrop() {
        return applyCircleCrop();
    }

    /**
     * Removes any transformations set earlier on this instance.
     */
    @Override
    @CheckResult
    public RequestOptions dontTransform() {
        return applyNoTransform();
    }

    @Override
    @CheckResult
    public RequestOptions dontAnimate() {
        return applyNoAnimation();
    }

    /**
     * After locking, any setter throws IllegalStateException; copy() returns an unlocked copy that
     * can be changed.
     */
    @Override
    public RequestOptions lock() {
        return lockOptions();
    }

    @Override
    public RequestOptions autoClone() {
        return lockShared();
    }

    /**
     * Each of* factory builds a new unlocked instance and applies one setter, so further chained
     * calls change that same object.
     */
    @CheckResult
    public static ImageRequestOptions ofSizeMultiplier(float multiplier) {
        return new ImageRequestOptions().setSizeMultiplier(multiplier);
    }

    @CheckResult
    public static ImageRequestOptions ofDiskStrategy(DiskCacheStrategy strategy) {
        return new ImageRequestOptions().setDiskStrategy(strategy);
    }

    @CheckResult
    public static ImageRequestOptions ofPriority(Priority priority) {
        return new ImageRequestOptions().setPriority(priority);
    }

    @CheckResult
    public static ImageRequestOptions ofPlaceholder(Drawable drawable) {
        return new ImageRequestOptions().setPlaceholder(drawable);
    }

    @CheckResult
    public static ImageRequestOptions ofPlaceholderResource(int resourceId) {
        return new ImageRequestOptions().setPlaceholderResource(resourceId);
    }

    @CheckResult
    public static ImageRequestOptions ofErrorDrawable(Drawable drawable) {
        return new ImageRequestOptions().setErrorDrawable(drawable);
    }

    @CheckResult
    public static ImageRequestOptions ofErrorResource(int resourceId) {
        return new ImageRequestOptions().setErrorResource(resourceId);
    }

    @CheckResult
    public static ImageRequestOptions ofSkipMemoryCache(boolean flag) {
        return new ImageRequestOptions().setSkipMemoryCache(flag);
    }

    @CheckResult
    public static ImageRequestOptions ofOverrideDimensions(int width, int height) {
        return new ImageRequestOptions().setOverrideDimensions(width, height);
    }

    @CheckResult
    public static ImageRequestOptions ofOverrideSize(int value) {
        return new ImageRequestOptions().setOverrideSize(value);
    }

    @CheckResult
    public static ImageRequestOptions ofSignature(com.bumptech.glide.load.Key signature) {
        return new ImageRequestOptions().setSignature(signature);
    }

    /**
     * The shared centre-crop instance. A setter chained on it returns a new copy and leaves the
     * cached one unchanged.
     */
    @CheckResult
    public static ImageRequestOptions centerCropOptions() {
        if (centerCropOptions == null) {
            centerCropOptions = new ImageRequestOptions().applyCenterCrop().lockShared();
        }
        return centerCropOptions;
    }

    @CheckResult
    public static ImageRequestOptions centerInsideOptions() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new ImageRequestOptions().applyCenterInside().lockShared();
        }
        return centerInsideOptions;
    }

    @CheckResult
    public static ImageRequestOptions fitCenterOptions() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new ImageRequestOptions().applyFitCenter().lockShared();
        }
        return fitCenterOptions;
    }

    @CheckResult
    public static ImageRequestOptions circleCropOptions() {
        if (circleCropOptions == null) {
            circleCropOptions = new ImageRequestOptions().applyCircleCrop().lockShared();
        }
        return circleCropOptions;
    }

    @CheckResult
    public static ImageRequestOptions ofBitmapTransform(Transformation<Bitmap> transformation) {
        return new ImageRequestOptions().setBitmapTransform(transformation);
    }

    @CheckResult
    public static ImageRequestOptions noTransformOptions() {
        if (noTransformOptions == null) {
            noTransformOptions = new ImageRequestOptions().applyNoTransform().lockShared();
        }
        return noTransformOptions;
    }

    @CheckResult
    public static <T> ImageRequestOptions ofOption(Option<T> option, T value) {
        return new ImageRequestOptions().setOption(option, value);
    }

    @CheckResult
    public static ImageRequestOptions ofResourceClass(Class<?> resourceClass) {
        return new ImageRequestOptions().setResourceClass(resourceClass);
    }

    @CheckResult
    public static ImageRequestOptions ofDecodeFormat(com.bumptech.glide.load.DecodeFormat format) {
        return new ImageRequestOptions().setDecodeFormat(format);
    }

    @CheckResult
    public static ImageRequestOptions ofFrame(long frame) {
        return new ImageRequestOptions().setFrame(frame);
    }

    @CheckResult
    public static ImageRequestOptions ofDownsample(DownsampleStrategy strategy) {
        return new ImageRequestOptions().setDownsample(strategy);
    }

    @CheckResult
    public static ImageRequestOptions ofLoadTimeout(int value) {
        return new ImageRequestOptions().setLoadTimeout(value);
    }

    @CheckResult
    public static ImageRequestOptions ofEncodeQuality(int value) {
        return new ImageRequestOptions().setEncodeQuality(value);
    }

    @CheckResult
    public static ImageRequestOptions ofCompressFormat(Bitmap.CompressFormat format) {
        return new ImageRequestOptions().setCompressFormat(format);
    }

    @CheckResult
    public static ImageRequestOptions noAnimationOptions() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new ImageRequestOptions().applyNoAnimation().lockShared();
        }
        return noAnimationOptions;
    }

    /**
     * Every final method from here down calls the parent's version and casts the result. The cast
     * holds because the parent returns either this instance or, once auto-clone is on, a clone
     * that keeps this runtime class.
     */
    @CheckResult
    public final ImageRequestOptions setSizeMultiplier(float multiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(multiplier);
    }

    @CheckResult
    public final ImageRequestOptions setUseUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    public final ImageRequestOptions setOnlyRetrieveFromCache(boolean flag) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    public final ImageRequestOptions setDiskStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    public final ImageRequestOptions setPriority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @CheckResult
    public final ImageRequestOptions setPlaceholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    /**
     * This is a distinct name for the placeholder(int) overload, so drawable and resource-id
     * placeholders each have their own final setter.
     */
    @CheckResult
    public final ImageRequestOptions setPlaceholderResource(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    public final ImageRequestOptions setFallback(Drawable drawable) {
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @CheckResult
    public final ImageRequestOptions setFallbackResource(int resourceId) {
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    @CheckResult
    public final ImageRequestOptions setErrorDrawable(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @CheckResult
    public final ImageRequestOptions setErrorResource(int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @CheckResult
    public final ImageRequestOptions setTheme(Resources.Theme theme) {
        return (ImageRequestOptions) super.theme(theme);
    }

    @CheckResult
    public final ImageRequestOptions setSkipMemoryCache(boolean flag) {
        return (ImageRequestOptions) super.skipMemoryCache(flag);
    }

    @CheckResult
    public final ImageRequestOptions setOverrideDimensions(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @CheckResult
    public final ImageRequestOptions setOverrideSize(int value) {
        return (ImageRequestOptions) super.override(value);
    }

    @CheckResult
    public final ImageRequestOptions setSignature(com.bumptech.glide.load.Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    /**
     * Single point for copying: clone() ends here.
     */
    @CheckResult
    public final ImageRequestOptions copy() {
        // The copy comes back unlocked with auto-clone off, even when taken from a locked or
        // shared instance, so it can then be changed in place.
        return (ImageRequestOptions) super.clone();
    }

    @CheckResult
    public final <T> ImageRequestOptions setOption(Option<T> option, T value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @CheckResult
    public final ImageRequestOptions setResourceClass(Class<?> resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    public final ImageRequestOptions setCompressFormat(Bitmap.CompressFormat format) {
        return (ImageRequestOptions) super.encodeFormat(format);
    }

    @CheckResult
    public final ImageRequestOptions setEncodeQuality(int value) {
        return (ImageRequestOptions) super.encodeQuality(value);
    }

    @CheckResult
    public final ImageRequestOptions setFrame(long frame) {
        return (ImageRequestOptions) super.frame(frame);
    }

    @CheckResult
    public final ImageRequestOptions setDecodeFormat(com.bumptech.glide.load.DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    @CheckResult
    public final ImageRequestOptions restrictBitmapConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    public final ImageRequestOptions setDownsample(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    public final ImageRequestOptions setLoadTimeout(int value) {
        return (ImageRequestOptions) super.timeout(value);
    }

    @CheckResult
    public final ImageRequestOptions applyOptionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    public final ImageRequestOptions applyFitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @CheckResult
    public final ImageRequestOptions applyOptionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    public final ImageRequestOptions applyCenterCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @CheckResult
    public final ImageRequestOptions applyOptionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    public final ImageRequestOptions applyCenterInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @CheckResult
    public final ImageRequestOptions applyOptionalCircleCrop() {
        return (ImageRequestOptions) super.optionalCircleCrop();
    }

    @CheckResult
    public final ImageRequestOptions applyCircleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    /**
     * The Bitmap type parameter restricts this to bitmap transformations. A later call replaces an
     * earlier one for the same resource class.
     */
    @CheckResult
    public final ImageRequestOptions setBitmapTransform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    @CheckResult
    public final ImageRequestOptions setTransforms(Transformation<Bitmap>... transformations) {
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @CheckResult
    public final ImageRequestOptions setOptionalBitmapTransform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.optionalTransform(transformation);
    }

    /**
     * The generic T ties the resource class to the transformation, so a transformation for one
     * type cannot be registered under another class.
     */
    @CheckResult
    public final <T> ImageRequestOptions setOptionalTransform(Class<T> resourceClass, Transformation<T> transformation) {
        return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    public final <T> ImageRequestOptions addTransformation(Class<T> resourceClass, Transformation<T> transformation) {
        return (ImageRequestOptions) super.transform(resourceClass, transformation);
    }

    @CheckResult
    public final ImageRequestOptions applyNoTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @CheckResult
    public final ImageRequestOptions applyNoAnimation() {
        return (ImageRequestOptions) super.dontAnimate();
    }

    /**
     * This is the single point where other options are merged in. apply() forwards here, and the
     * cast holds because super.apply returns this instance or its auto-clone copy.
     */
    @CheckResult
    public final ImageRequestOptions applyOptions(RequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    /**
     * This locks the instance in place without auto-clone, so later setters throw instead of
     * copying.
     */
    public final ImageRequestOptions lockOptions() {
        return (ImageRequestOptions) super.lock();
    }

    /**
     * Locks the instance and turns on auto-clone, so each later setter returns a modified copy.
     * For example, centerCropOptions().setPriority(Priority.HIGH) yields a new instance with both
     * settings, while the shared one stays centre-crop only.
     */
    public final ImageRequestOptions lockShared() {
        return (ImageRequestOptions) super.autoClone();
    }
}
