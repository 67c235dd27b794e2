/*
 * Binds CommunitySelectActivity's community list view to its recyclerCommunitySelect field by
 * resource id, and clears that field in unbind, which may run only once.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunitySelectActivity_ViewBinding implements Unbinder {
    private CommunitySelectActivity target;

    @UiThread
    public CommunitySelectActivity_ViewBinding(CommunitySelectActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunitySelectActivity_ViewBinding(CommunitySelectActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is missing or the view is not a RecyclerView.
        target.recyclerCommunitySelect = Utils.findRequiredViewAsType(source, R.id.recyclerCommunitySelect, "field 'recyclerCommunitySelect'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunitySelectActivity target = this.target;
        // A repeated unbind fails here, before the field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCommunitySelect = null;
    }
}
