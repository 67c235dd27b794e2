/*
 * Connects FeedbackActivity's four view fields and adds debouncing click listeners that send
 * clicks on the input-mode image and the send button to onClicked. The input-mode image is also a
 * field, so it is looked up once and cast. The send button is only a click source and is kept so
 * its listener can be removed. unbind nulls the fields, detaches both listeners and throws if
 * called a second time.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View inputModeView;

  private View sendView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description in its message, when the id
    // is missing from the layout or the view has another type.
    target.helpRecycler = Utils.findRequiredViewAsType(source, R.id.helpRecycler, "field 'helpRecycler'", RecyclerView.class);
    target.addPlug = Utils.findRequiredViewAsType(source, R.id.addPlug, "field 'addPlug'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgConverInputChange, "field 'imgConverInputChange' and method 'onClicked'");
    target.imgConverInputChange = Utils.castView(view, R.id.imgConverInputChange, "field 'imgConverInputChange'", ImageView.class);
    inputModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.edConverInput = Utils.findRequiredViewAsType(source, R.id.edConverInput, "field 'edConverInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConverSend, "method 'onClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpRecycler = null;
    target.addPlug = null;
    target.imgConverInputChange = null;
    target.edConverInput = null;

    inputModeView.setOnClickListener(null);
    inputModeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
