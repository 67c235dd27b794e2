/*
 * Butter Knife binding for EditLessonMemberActivity. It finds the two switches and the member list
 * by id under the given root and assigns them to the activity's fields. unbind clears the target
 * first, so a second call throws, and then sets the three fields to null.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class EditLessonMemberActivity_ViewBinding implements Unbinder {
    private EditLessonMemberActivity target;

    @UiThread
    public EditLessonMemberActivity_ViewBinding(EditLessonMemberActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditLessonMemberActivity_ViewBinding(EditLessonMemberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or has the wrong
        // view type.
        target.switchOpenMember = Utils.findRequiredViewAsType(source, R.id.switchOpenMember, "field 'switchOpenMember'", Switch.class);
        target.switchMemberBanned = Utils.findRequiredViewAsType(source, R.id.switchMemberBanned, "field 'switchMemberBanned'", Switch.class);
        target.lessonMemberRecycler = Utils.findRequiredViewAsType(source, R.id.lessonMemberRecycler, "field 'lessonMemberRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditLessonMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchOpenMember = null;
        target.switchMemberBanned = null;
        target.lessonMemberRecycler = null;
    }
}
