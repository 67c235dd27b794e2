/*
 * Looks up CommunityShareActivity's preview image and template list by id and stores them in the
 * activity. No listeners are set, so unbind only nulls the two fields and rejects a second call.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunityShareActivity_ViewBinding implements Unbinder {
    private CommunityShareActivity target;

    @UiThread
    public CommunityShareActivity_ViewBinding(CommunityShareActivity activity) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommunityShareActivity_ViewBinding(final CommunityShareActivity target,
            View source) {

        this.target = target;

        // Each lookup throws with the field name if its id is missing from the layout.
        target.communityShareImage = Utils.findRequiredViewAsType(source, R.id.communityShareImage, "field 'communityShareImage'", ImageView.class);
        target.communityShareRecycler = Utils.findRequiredViewAsType(source, R.id.communityShareRecycler, "field 'communityShareRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityShareActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of clearing fields that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.communityShareImage = null;
        target.communityShareRecycler = null;
    }
}
