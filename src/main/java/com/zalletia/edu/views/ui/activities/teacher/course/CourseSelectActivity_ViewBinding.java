/*
 * Binds CourseSelectActivity's RecyclerView field to the view with id recyclerCourseSelect and
 * clears it again. The one-argument constructor searches the window's decor view. unbind nulls the
 * field and the target, so a second unbind throws IllegalStateException.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseSelectActivity_ViewBinding implements Unbinder {
    private CourseSelectActivity target;

    @UiThread
    public CourseSelectActivity_ViewBinding(CourseSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseSelectActivity_ViewBinding(CourseSelectActivity target, View source) {
        this.target = target;

        // Throws if no view has this id or the view found is not a RecyclerView.
        target.recyclerCourseSelect = Utils.findRequiredViewAsType(source, R.id.recyclerCourseSelect, "field 'recyclerCourseSelect'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCourseSelect = null;
    }
}
