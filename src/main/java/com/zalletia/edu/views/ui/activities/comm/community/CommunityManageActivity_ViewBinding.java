/*
 * Binds CommunityManageActivity's label and three switches to its fields. It also routes clicks on
 * the join-method row and the permission entry to its onClick method through debouncing listeners.
 * The two clicked views are kept here, not on the activity, so unbind can remove their listeners
 * after clearing the four fields. unbind may run only once.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunityManageActivity_ViewBinding implements Unbinder {
    private CommunityManageActivity target;

    /**
     * Only views given a click listener are kept here. The four field-only views are reached
     * through the activity until unbind nulls them.
     */
    private View viewgroupJoinMethodView;
    private View communityPermissionView;

    @UiThread
    public CommunityManageActivity_ViewBinding(CommunityManageActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityManageActivity_ViewBinding(final CommunityManageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is missing or the view is not the
        // named type. A layout that drops one of these ids therefore fails at bind time, not later
        // on a null field.
        target.tvJoinMethod = Utils.findRequiredViewAsType(source, R.id.tvJoinMethod, "field 'tvJoinMethod'", TextView.class);
        target.switchAllowSearch = Utils.findRequiredViewAsType(source, R.id.switchAllowSearch, "field 'switchAllowSearch'", Switch.class);
        target.switchShowMemberList = Utils.findRequiredViewAsType(source, R.id.isShowMemberList, "field 'switchShowMemberList'", Switch.class);
        target.switchChat = Utils.findRequiredViewAsType(source, R.id.switchChat, "field 'switchChat'", Switch.class);
        view = Utils.findRequiredView(source, R.id.viewgroupJoinMethod, "method 'onClick'");
        viewgroupJoinMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.communityPermission, "method 'onClick'");
        communityPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityManageActivity target = this.target;
        // Calling unbind twice throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJoinMethod = null;
        target.switchAllowSearch = null;
        target.switchShowMemberList = null;
        target.switchChat = null;

        viewgroupJoinMethodView.setOnClickListener(null);
        viewgroupJoinMethodView = null;
        communityPermissionView.setOnClickListener(null);
        communityPermissionView = null;
    }
}
