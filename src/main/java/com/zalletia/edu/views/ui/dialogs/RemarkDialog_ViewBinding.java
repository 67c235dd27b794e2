/*
 * Connects RemarkDialog's field and two buttons. The constructor stores edRemark into the dialog
 * and routes both buttons to click through debouncing listeners. unbind clears the field, the
 * listeners and the references.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class RemarkDialog_ViewBinding implements Unbinder {
  private RemarkDialog target;

  private View viewRemarkCancel;

  private View viewRemarkSend;

  @UiThread
  public RemarkDialog_ViewBinding(RemarkDialog target) {
    // The one-argument form searches the dialog window's decor view, which is what
    // ButterKnife.bind(this) on a Dialog uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkDialog_ViewBinding(final RemarkDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if edRemark is missing from the layout or is not an EditText.
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.edRemark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnRemarkCancel, "method 'click'");
    viewRemarkCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemarkSend, "method 'click'");
    viewRemarkSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled first while edRemark is still
    // cleared on the dialog.
    RemarkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRemark = null;

    viewRemarkCancel.setOnClickListener(null);
    viewRemarkCancel = null;
    viewRemarkSend.setOnClickListener(null);
    viewRemarkSend = null;
  }
}
