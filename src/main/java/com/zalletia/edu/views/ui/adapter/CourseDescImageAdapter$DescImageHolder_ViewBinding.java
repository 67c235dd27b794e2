/*
 * Looks up the picture and delete-icon views of one description-image row and stores them in the
 * holder's two fields, then clears them again in unbind. A lookup throws if its id is missing or
 * the view has a different type.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CourseDescImageAdapter$DescImageHolder_ViewBinding implements Unbinder {
    private CourseDescImageAdapter.DescImageHolder target;

    @UiThread
    public CourseDescImageAdapter$DescImageHolder_ViewBinding(CourseDescImageAdapter.DescImageHolder target, View source) {
        this.target = target;

        target.courseItemImg = Utils.findRequiredViewAsType(source, R.id.course_item_img, "field 'courseItemImg'", ImageView.class);
        target.courseItemImgDel = Utils.findRequiredViewAsType(source, R.id.course_item_img_del, "field 'courseItemImgDel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDescImageAdapter.DescImageHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes any second unbind call fail at the null check above
        // instead of clearing the fields twice.
        this.target = null;

        target.courseItemImg = null;
        target.courseItemImgDel = null;
    }
}
