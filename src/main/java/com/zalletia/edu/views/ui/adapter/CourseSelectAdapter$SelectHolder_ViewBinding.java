/*
 * Looks up the check box, cover image, and the name, price, lesson-count and time text views of a
 * course selection row, storing each in the holder, and nulls them again in unbind. Each lookup
 * throws if its id is absent or the view has a different type, and unbind throws on a second call.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseSelectAdapter$SelectHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; it is the only state that a second unbind
     * checks.
     */
    private CourseSelectAdapter.SelectHolder target;

    @UiThread
    public CourseSelectAdapter$SelectHolder_ViewBinding(CourseSelectAdapter.SelectHolder target, View source) {
        this.target = target;

        // The check box gets no listener here; selection is driven by the click listener the
        // holder sets on the whole row.
        target.itemCourseSelectCheck = Utils.findRequiredViewAsType(source, R.id.itemCourseSelectCheck, "field 'itemCourseSelectCheck'", CheckBox.class);
        target.itemCourseSelectCover = Utils.findRequiredViewAsType(source, R.id.itemCourseSelectCover, "field 'itemCourseSelectCover'", ImageView.class);
        target.itemCourseSelectName = Utils.findRequiredViewAsType(source, R.id.itemCourseSelectName, "field 'itemCourseSelectName'", TextView.class);
        target.itemCourseSelectPrice = Utils.findRequiredViewAsType(source, R.id.itemCourseSelectPrice, "field 'itemCourseSelectPrice'", TextView.class);
        target.itemCourseSelectNum = Utils.findRequiredViewAsType(source, R.id.itemCourseSelectNum, "field 'itemCourseSelectNum'", TextView.class);
        target.itemCourseSelectTime = Utils.findRequiredViewAsType(source, R.id.itemCourseSelectTime, "field 'itemCourseSelectTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSelectAdapter.SelectHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the holder's references are dropped; the views themselves stay in the row's layout.
        target.itemCourseSelectCheck = null;
        target.itemCourseSelectCover = null;
        target.itemCourseSelectName = null;
        target.itemCourseSelectPrice = null;
        target.itemCourseSelectNum = null;
        target.itemCourseSelectTime = null;
    }
}
