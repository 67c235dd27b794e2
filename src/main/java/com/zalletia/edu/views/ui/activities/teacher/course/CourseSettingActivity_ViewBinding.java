/*
 * Binds CourseSettingActivity's courseOffLine TextView by id, using the window's decor view when
 * no root is given. unbind nulls the field and its target, so a second call throws
 * IllegalStateException.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseSettingActivity_ViewBinding implements Unbinder {
    private CourseSettingActivity target;

    @UiThread
    public CourseSettingActivity_ViewBinding(CourseSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseSettingActivity_ViewBinding(CourseSettingActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view found is not a TextView.
        target.courseOffLine = Utils.findRequiredViewAsType(source, R.id.courseOffLine, "field 'courseOffLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseOffLine = null;
    }
}
