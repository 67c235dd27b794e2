/*
 * Gives a lesson row holder its cover and file-type images and its name, description, time and
 * status text views, and releases them again in unbind. One instance serves one holder: after
 * unbind the target is gone, and a second unbind throws.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

/**
 * Binds the six lesson-row views by id. Each view must exist with the given type, or binding
 * throws. The time id keeps the "lessson" spelling.
 */
public class CourseDetailLessonsAdapter$DetailLessonHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; the null check in unbind relies on it.
     */
    private CourseDetailLessonsAdapter.DetailLessonHolder target;

    @UiThread
    public CourseDetailLessonsAdapter$DetailLessonHolder_ViewBinding(CourseDetailLessonsAdapter.DetailLessonHolder target, View source) {
        this.target = target;

        target.itemCourseLessonCover = Utils.findRequiredViewAsType(source, R.id.item_course_lesson_cover, "field 'itemCourseLessonCover'", ImageView.class);
        target.itemCourseLessonFileType = Utils.findRequiredViewAsType(source, R.id.item_course_lesson_file_type, "field 'itemCourseLessonFileType'", ImageView.class);
        target.itemCourseLessonName = Utils.findRequiredViewAsType(source, R.id.item_course_lesson_name, "field 'itemCourseLessonName'", TextView.class);
        target.itemCourseLessonDesc = Utils.findRequiredViewAsType(source, R.id.item_course_lesson_desc, "field 'itemCourseLessonDesc'", TextView.class);
        target.itemCourseLessonTime = Utils.findRequiredViewAsType(source, R.id.item_course_lessson_time, "field 'itemCourseLessonTime'", TextView.class);
        target.itemCourseLessonStatus = Utils.findRequiredViewAsType(source, R.id.item_course_lesson_status, "field 'itemCourseLessonStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailLessonsAdapter.DetailLessonHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the IllegalStateException above marks any later unbind call as a
        // repeat.
        this.target = null;

        // After this the holder's view fields are null, so binding a lesson into this holder would
        // throw a NullPointerException.
        target.itemCourseLessonCover = null;
        target.itemCourseLessonFileType = null;
        target.itemCourseLessonName = null;
        target.itemCourseLessonDesc = null;
        target.itemCourseLessonTime = null;
        target.itemCourseLessonStatus = null;
    }
}
