/*
 * Reuses the teacher course screen for students as one shared instance, with isCreateEnabled
 * returning false so whatever TeacherCourseFragment gates on that flag stays off.
 */
package com.zalletia.edu.views.ui.fragment.student;

import com.zalletia.edu.views.ui.fragment.teacher.TeacherCourseFragment;

public class StudentCourseFragment extends TeacherCourseFragment {

    private static StudentCourseFragment instance;

    /**
     * Lock-guarded lazy creation; every call returns the one StudentCourseFragment.
     */
    public static StudentCourseFragment getInstance() {
        synchronized (StudentCourseFragment.class) {
            if (null == instance) {
                instance = new StudentCourseFragment();
            }
        }
        return instance;
    }

    @Override
    protected boolean isCreateEnabled() {
        return false;
    }
}
