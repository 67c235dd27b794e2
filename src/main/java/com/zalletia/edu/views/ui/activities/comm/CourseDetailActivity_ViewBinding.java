/*
 * Looks up CourseDetailActivity's toolbar, title, cover, tab and pager views in a source view,
 * stores them in the activity's fields, and clears those fields on unbind. No click listeners are
 * set here; the activity sets its own cover listener in initViews.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    private CourseDetailActivity target;

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // Without a source, views are found under the window's decor view, so the content layout
        // must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout missing
        // any of these five views fails at bind time.
        target.courseDetailToolbar = Utils.findRequiredViewAsType(source, R.id.courseDetailToolbar, "field 'courseDetailToolbar'", Toolbar.class);
        target.courseDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.courseDetailTvTitle, "field 'courseDetailTvTitle'", TextView.class);
        target.courseDetailCover = Utils.findRequiredViewAsType(source, R.id.courseDetailCover, "field 'courseDetailCover'", ImageView.class);
        target.courseDetaileTab = Utils.findRequiredViewAsType(source, R.id.courseDetaileTab, "field 'courseDetaileTab'", TabLayout.class);
        target.courseDetailViewpager = Utils.findRequiredViewAsType(source, R.id.courseDetailViewpager, "field 'courseDetailViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseDetailToolbar = null;
        target.courseDetailTvTitle = null;
        target.courseDetailCover = null;
        target.courseDetaileTab = null;
        target.courseDetailViewpager = null;
    }
}
