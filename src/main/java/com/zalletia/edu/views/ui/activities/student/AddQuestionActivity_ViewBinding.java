/*
 * Connects AddQuestionActivity's layout to its question EditText field and its onClicked handler.
 * The constructor looks both views up in the source view and routes send-button clicks through a
 * debouncing listener. unbind clears the field and the listener, and a second call throws.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class AddQuestionActivity_ViewBinding implements Unbinder {
  private AddQuestionActivity target;

  private View viewAddAskBtnSend;

  @UiThread
  public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
    // With no source view given, lookups run against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.addAskContent = Utils.findRequiredViewAsType(source, R.id.addAskContent, "field 'addAskContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addAskBtnSend, "method 'onClicked'");
    viewAddAskBtnSend = view;
    // The debouncing listener filters rapid repeat clicks, so one tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuestionActivity target = this.target;
    // The target is cleared first, so a second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAskContent = null;

    viewAddAskBtnSend.setOnClickListener(null);
    viewAddAskBtnSend = null;
  }
}
