/*
 * Binds the recyclerKeep field of a KeepBaseFragment to the RecyclerView in the given layout, and
 * clears that field in unbind.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

/**
 * KeepBaseFragment
 */
public class KeepBaseFragment_ViewBinding implements Unbinder {

    private KeepBaseFragment target;

    @UiThread
    public KeepBaseFragment_ViewBinding(KeepBaseFragment target, View source) {
        this.target = target;

            // Fails at once if the view is missing or is not a RecyclerView.
            target.recyclerKeep = Utils.findRequiredViewAsType(source, R.id.recyclerKeep, "field 'recyclerKeep'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeepBaseFragment target = this.target;
        // Guards against a second unbind, which would find the target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


            target.recyclerKeep = null;


    }
}
