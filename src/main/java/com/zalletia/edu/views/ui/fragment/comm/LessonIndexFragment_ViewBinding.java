/*
 * Attaches six view fields of LessonIndexFragment and the click handling for its send and
 * input-change buttons, and unbind undoes both. The constructor resolves each id inside source and
 * fails if any is absent. Both buttons call the same onClicked method, which tells them apart by
 * view id. The two button views are kept so unbind can remove their listeners, which otherwise
 * would still reach the fragment.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class LessonIndexFragment_ViewBinding implements Unbinder {
  private LessonIndexFragment target;

  private View viewConverSend;

  private View viewInputChange;

  @UiThread
  public LessonIndexFragment_ViewBinding(final LessonIndexFragment target, View source) {
    this.target = target;

    target.edConverInput = Utils.findRequiredViewAsType(source, R.id.edConverInput, "field 'edConverInput'", EditText.class);
    target.recyclerLessonContent = Utils.findRequiredViewAsType(source, R.id.recyclerLessonContent, "field 'recyclerLessonContent'", RecyclerView.class);
    target.llConversationInput = Utils.findRequiredViewAsType(source, R.id.llConversationInput, "field 'llConversationInput'", ViewGroup.class);
    // The field imgConverAdd is bound to the view with id addPlug. The description string names
    // the field, not the id.
    target.imgConverAdd = Utils.findRequiredViewAsType(source, R.id.addPlug, "field 'imgConverAdd'", ImageView.class);
    target.checkSpeak = Utils.findRequiredViewAsType(source, R.id.checkSpeak, "field 'checkSpeak'", CheckBox.class);
    target.recyclerInteractive = Utils.findRequiredViewAsType(source, R.id.recyclerInteractive, "field 'recyclerInteractive'", RecyclerView.class);
    viewConverSend = Utils.findRequiredView(source, R.id.btnConverSend, "method 'onClicked'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted after the first
    // click runs, so a fast double tap reaches onClicked once.
    viewConverSend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    viewInputChange = Utils.findRequiredView(source, R.id.imgConverInputChange, "method 'onClicked'");
    viewInputChange.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.edConverInput = null;
    target.recyclerLessonContent = null;
    target.llConversationInput = null;
    target.imgConverAdd = null;
    target.checkSpeak = null;
    target.recyclerInteractive = null;

    // The listeners are removed before the view references are dropped, so the buttons no longer
    // reach the fragment.
    viewConverSend.setOnClickListener(null);
    viewConverSend = null;
    viewInputChange.setOnClickListener(null);
    viewInputChange = null;
  }
}
