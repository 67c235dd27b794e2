/*
 * Butter Knife binding for LessonSettingActivity. It finds four TextViews by id under the given
 * root and assigns them to the activity's fields. unbind clears the target before nulling the
 * fields, so a second call throws.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class LessonSettingActivity_ViewBinding implements Unbinder {
    private LessonSettingActivity target;

    @UiThread
    public LessonSettingActivity_ViewBinding(LessonSettingActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LessonSettingActivity_ViewBinding(LessonSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or is not a TextView.
        target.setLessonName = Utils.findRequiredViewAsType(source, R.id.setLessonName, "field 'setLessonName'", TextView.class);
        target.setLessonDesc = Utils.findRequiredViewAsType(source, R.id.setLessonDesc, "field 'setLessonDesc'", TextView.class);
        target.setLessonPrivateType = Utils.findRequiredViewAsType(source, R.id.setLessonPrivateType, "field 'setLessonPrivateType'", TextView.class);
        target.editLessonOffLine = Utils.findRequiredViewAsType(source, R.id.editLessonOffLine, "field 'editLessonOffLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setLessonName = null;
        target.setLessonDesc = null;
        target.setLessonPrivateType = null;
        target.editLessonOffLine = null;
    }
}
