/*
 * Static helpers that start a Glide request from a context, load a string path or a drawable
 * resource id, and show the result in an ImageView. When varargs are given, the first one is a
 * drawable resource used as both the placeholder and the error image.
 */
package com.zalletia.edu.app;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class VoleGlideModule extends AppGlideModule {

    /**
     * No transformation is set here, so Glide picks one from the ImageView's scale type. Only
     * options[0] is read, so (a, b) uses a. An explicit null array takes the else branch.
     */
    public static void load(Context context, String path, ImageView imageView, int... options) {
        if (options != null && options.length > 0) {
            GlideHelper.with(context).load(path).apply(new RequestOptions().placeholder(options[0]).error(options[0])).into(imageView);
        } else {
            GlideHelper.with(context).load(path).into(imageView);
        }
    }

    /**
     * The same as load(path), but centre crop is fixed regardless of the view's scale type.
     */
    public static void loadBitmap(Context context, String path, ImageView imageView, int... options) {
        if (options != null && options.length > 0) {
            GlideHelper.with(context).load(path).apply(new RequestOptions().centerCrop().placeholder(options[0]).error(options[0])).into(imageView);
        } else {
            GlideHelper.with(context).load(path).apply(new RequestOptions().centerCrop()).into(imageView);
        }
    }

    /**
     * This is the int overload, so passing a resource id picks this method while a String picks
     * the path versions.
     */
    public static void load(Context context, int drawableId, ImageView imageView, int... options) {
        if (options != null && options.length > 0) {
            GlideHelper.with(context).load(drawableId).apply(new RequestOptions().centerCrop().placeholder(options[0]).error(options[0])).into(imageView);
        } else {
            GlideHelper.with(context).load(drawableId).apply(new RequestOptions().centerCrop()).into(imageView);
        }
    }

    /**
     * circleCrop is applied after centerCrop, so the image ends up as a circle.
     */
    public static void loadCircle(Context context, String path, ImageView imageView, int... options) {
        if (options != null && options.length > 0) {
            GlideHelper.with(context).load(path).apply(new RequestOptions().centerCrop().circleCrop().placeholder(options[0]).error(options[0])).into(imageView);
        } else {
            GlideHelper.with(context).load(path).apply(new RequestOptions().centerCrop().circleCrop()).into(imageView);
        }
    }

}
