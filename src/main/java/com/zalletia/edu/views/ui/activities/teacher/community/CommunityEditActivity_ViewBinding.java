/*
 * Binds CommunityEditActivity's two images and two text fields by id, and sends clicks on the
 * cover group to onClicked, which opens the file picker. unbind nulls the four fields, removes the
 * click listener, and throws if it is called twice.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunityEditActivity_ViewBinding implements Unbinder {
    private CommunityEditActivity target;

    /**
     * The cover group has no field in the activity, so it is held here only so that unbind can
     * remove its listener.
     */
    private View coverView;

    @UiThread
    public CommunityEditActivity_ViewBinding(CommunityEditActivity activity) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommunityEditActivity_ViewBinding(final CommunityEditActivity target,
            View source) {

        this.target = target;

        // Each required lookup throws with the field name if its id is missing from the layout.
        target.imgEditCommunityCover = Utils.findRequiredViewAsType(source, R.id.imgEditCommunityCover, "field 'imgEditCommunityCover'", ImageView.class);
        target.imgEditCommunityFlag = Utils.findRequiredViewAsType(source, R.id.imgEditCommunityFlag, "field 'imgEditCommunityFlag'", ImageView.class);
        target.editCommunityName = Utils.findRequiredViewAsType(source, R.id.editCommunityName, "field 'editCommunityName'", EditText.class);
        target.editCommunityDesc = Utils.findRequiredViewAsType(source, R.id.editCommunityDesc, "field 'editCommunityDesc'", EditText.class);
        View view;
        // The description names only the method, because this view is not stored in any field of
        // the activity.
        view = Utils.findRequiredView(source, R.id.viewgroupEditCommunityCover, "method 'onClicked'");
        coverView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap opens only one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityEditActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of touching references that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgEditCommunityCover = null;
        target.imgEditCommunityFlag = null;
        target.editCommunityName = null;
        target.editCommunityDesc = null;

        // Removing the listener stops later clicks from reaching the released activity.
        coverView.setOnClickListener(null);
        coverView = null;

    }
}
