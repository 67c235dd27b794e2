/*
 * Binds TeacherCourseFragment's toolbar, title, tab layout, pager and create button to views in
 * the inflated layout, and routes debounced clicks on the button to onClick. unbind nulls those
 * fields and detaches the listener, and it throws if called twice.
 */
package com.zalletia.edu.views.ui.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class TeacherCourseFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private TeacherCourseFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View createCourseOrLessonView;

    @UiThread
    public TeacherCourseFragment_ViewBinding(final TeacherCourseFragment target, View source) {
        this.target = target;

        target.mTeacherCourseToolbar = Utils.findRequiredViewAsType(source, R.id.globalToolbar, "field 'mTeacherCourseToolbar'", Toolbar.class);
        target.mTeacherCourseTitle = Utils.findRequiredViewAsType(source, R.id.globalTitle, "field 'mTeacherCourseTitle'", TextView.class);
        target.courseTab = Utils.findRequiredViewAsType(source, R.id.courseTab, "field 'courseTab'", TabLayout.class);
        target.courseViewPager = Utils.findRequiredViewAsType(source, R.id.courseViewPager, "field 'courseViewPager'", ViewPager.class);
        View view;
        // The create button is bound both as a field and as a click source, and findRequiredView
        // throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.createCourseOrLesson, "field 'createCourseOrLesson' and method 'onClick'");
        target.createCourseOrLesson = Utils.castView(view, R.id.createCourseOrLesson, "field 'createCourseOrLesson'", TextView.class);
        createCourseOrLessonView = view;
        // Rapid repeat taps are filtered before onClick runs, so a quick double tap does not start
        // two create screens.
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
        TeacherCourseFragment target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeacherCourseToolbar = null;
        target.mTeacherCourseTitle = null;
        target.courseTab = null;
        target.courseViewPager = null;
        target.createCourseOrLesson = null;

        // Removing the listener drops the view's reference to the fragment.
        createCourseOrLessonView.setOnClickListener(null);
        createCourseOrLessonView = null;
    }
}
