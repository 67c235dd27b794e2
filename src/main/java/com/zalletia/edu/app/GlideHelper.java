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

import java.io.File;

/**
 * Static-only facade over Glide. The private constructor prevents instantiation.
 */
public final class GlideHelper {

    private GlideHelper() {}

    @Nullable
    public static File getPhotoCacheDir(Context context)
    {
        return Glide.getPhotoCacheDir(context);
    }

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
     * Test-only: replaces the Glide singleton with the given instance.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide)
    {
        Glide.init(glide);
    }

    /**
     * Test-only counterpart to init, releasing the Glide singleton.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown()
    {
        Glide.tearDown();
    }

    /**
     * Each with() overload casts Glide's request manager to ImageRequests. The cast only succeeds
     * when Glide returns that type; otherwise it throws ClassCastException.
     */
    public static ImageRequests with(Context context)
    {
        return (ImageRequests) Glide.with(context);
    }

    public static ImageRequests with(Activity activity)
    {
        return (ImageRequests) Glide.with(activity);
    }

    public static ImageRequests with(FragmentActivity activity)
    {
        return (ImageRequests) Glide.with(activity);
    }

    public static ImageRequests with(Fragment fragment)
    {
        return (ImageRequests) Glide.with(fragment);
    }

    public static ImageRequests with(android.support.v4.app.Fragment fragment)
    {
        return (ImageRequests) Glide.with(fragment);
    }

    public static ImageRequests with(View view)
    {
        return (ImageRequests) Glide.with(view);
    }
}
