/*
 * Connects the views of StudentCommunityFragment's layout to its fields and detaches them again.
 * The constructor looks up six views by id and casts each one to its field type. unbind clears
 * this.target first and then nulls the same six fields, so the fragment holds no view references
 * afterwards.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class StudentCommunityFragment_ViewBinding implements Unbinder {
  private StudentCommunityFragment target;

  @UiThread
  public StudentCommunityFragment_ViewBinding(StudentCommunityFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, quoting the field name, if the id is missing or the view has a
    // different type. The toolbar and title come from the shared globalToolbar and globalTitle
    // ids.
    target.studentCommunityTeachers = Utils.findRequiredViewAsType(source, R.id.studentCommunityTeachers, "field 'studentCommunityTeachers'", ViewGroup.class);
    target.studentCommIsEmpty = Utils.findRequiredViewAsType(source, R.id.studentCommIsEmpty, "field 'studentCommIsEmpty'", ViewGroup.class);
    target.studentCommunityToolbar = Utils.findRequiredViewAsType(source, R.id.globalToolbar, "field 'studentCommunityToolbar'", Toolbar.class);
    target.studentCommunityTitle = Utils.findRequiredViewAsType(source, R.id.globalTitle, "field 'studentCommunityTitle'", TextView.class);
    target.studentCommunityList = Utils.findRequiredViewAsType(source, R.id.studentCommunityList, "field 'studentCommunityList'", RecyclerView.class);
    target.commStudentPageContainer = Utils.findRequiredViewAsType(source, R.id.commStudentPageContainer, "field 'commStudentPageContainer'", PagerContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCommunityFragment target = this.target;
    // A second unbind throws instead of running again, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentCommunityTeachers = null;
    target.studentCommIsEmpty = null;
    target.studentCommunityToolbar = null;
    target.studentCommunityTitle = null;
    target.studentCommunityList = null;
    target.commStudentPageContainer = null;
  }
}
