/*
 * Connects a StudentListAdapter.StudentListHolder's avatar, nickname and role fields to views
 * under the row layout, and clears them on unbind. ButterKnife.bind in the holder constructor
 * creates this binding.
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

public class StudentListAdapter$StudentListHolder_ViewBinding implements Unbinder {
  private StudentListAdapter.StudentListHolder target;

  @UiThread
  public StudentListAdapter$StudentListHolder_ViewBinding(StudentListAdapter.StudentListHolder target,
      View source) {
    this.target = target;

    // The field names differ from the view ids memberHearImg, memberNickname and memberRole. The
    // quoted names in each lookup refer to the fields.
    target.studentListHeadImg = Utils.findRequiredViewAsType(source, R.id.memberHearImg, "field 'studentListHeadImg'", ImageView.class);
    target.studentListNickname = Utils.findRequiredViewAsType(source, R.id.memberNickname, "field 'studentListNickname'", TextView.class);
    target.studentListRole = Utils.findRequiredViewAsType(source, R.id.memberRole, "field 'studentListRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListAdapter.StudentListHolder target = this.target;
    // Unbinding twice throws. After the first call, both this binding's target and the holder's
    // three view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentListHeadImg = null;
    target.studentListNickname = null;
    target.studentListRole = null;
  }
}
