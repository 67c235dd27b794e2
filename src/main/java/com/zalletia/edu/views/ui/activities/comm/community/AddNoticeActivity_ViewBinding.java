/*
 * Binds AddNoticeActivity's content field and its send button's click handler, and releases them.
 * The constructor finds each required view under the source root. The send button gets a
 * debouncing listener that forwards to target.onClick. That button is kept in this object only so
 * unbind can detach its listener.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class AddNoticeActivity_ViewBinding implements Unbinder {
  private AddNoticeActivity target;

  private View sendButtonView;

  @UiThread
  public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoticeActivity_ViewBinding(final AddNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.addNoticeContent, "field 'noticeContent'", EditText.class);
    // No field holds the send button. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.addNoticeBtnSend, "method 'onClick'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoticeActivity target = this.target;
    // Guards against a second unbind. After the first call the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeContent = null;

    // Detaching the listener drops the anonymous listener's reference to the target.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
