/*
 * Static pass-through to Glide's entry points: every method calls the Glide static method of the
 * same name with the same arguments and returns its result. Callers can reach the singleton, the
 * photo cache directory and request managers without calling Glide directly, and no state is kept
 * here.
 */
package com.zalletia.edu.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class GlideHelper {

    /**
     * The private constructor means the class is never instantiated; it only has static members.
     */
    private GlideHelper() {}

    /**
     * Glide gives back null when the platform offers no cache directory, so callers must check the
     * result before using it as a file.
     */
    @Nullable
    public static File getPhotoCacheDir(Context context)
    {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * The cacheName argument is used as a sub-directory under the app's cache directory.
     */
    @Nullable
    public static File getPhotoCacheDir(Context context, String cacheName)
    {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    public static Glide get(Context context)
    {
        return Glide.get(context);
    }

    /**
     * init replaces Glide's singleton with the given instance and tearDown clears it, so tests can
     * swap it out between cases.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide)
    {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown()
    {
        Glide.tearDown();
    }

    /**
     * Each with() overload returns Glide's request manager; options go in through apply().
     */
    public static RequestManager with(Context context)
    {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity)
    {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity)
    {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment)
    {
        return Glide.with(fragment);
    }

    public static RequestManager with(android.support.v4.app.Fragment fragment)
    {
        return Glide.with(fragment);
    }

    /**
     * Glide looks for the fragment or activity holding the view and ties the request to that
     * component's lifecycle.
     */
    public static RequestManager with(View view)
    {
        return Glide.with(view);
    }
}
