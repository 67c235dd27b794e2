/*
 * Finds CrashActivity's crashText view in a source view, by default the window's decor view, and
 * clears it on unbind.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CrashActivity_ViewBinding implements Unbinder {
    private CrashActivity target;

    @UiThread
    public CrashActivity_ViewBinding(CrashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrashActivity_ViewBinding(CrashActivity target, View source) {
        this.target = target;

        target.crashText = Utils.findRequiredViewAsType(source, R.id.crashText, "field 'crashText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrashActivity target = this.target;
        // A second unbind throws because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.crashText = null;
    }
}
