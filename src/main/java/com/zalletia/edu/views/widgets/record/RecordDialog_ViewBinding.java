/*
 * Wires RecordDialog's views and clicks. The constructor finds each required view in the source
 * view, which fails if one is missing or of the wrong type, and assigns it to the dialog's fields.
 * It also routes clicks on five buttons to onClicked through debouncing listeners. The clicked
 * views are kept so unbind can detach their listeners and clear both its own references and the
 * dialog's; unbind may run only once, and a second call throws.
 */
package com.zalletia.edu.views.widgets.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class RecordDialog_ViewBinding implements Unbinder {
  private RecordDialog target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View recordControllerButton;

  private View keepButton;

  private View resetButton;

  private View auditionButton;

  private View sendButton;

  @UiThread
  public RecordDialog_ViewBinding(RecordDialog target) {
    // Searches the dialog's window decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDialog_ViewBinding(final RecordDialog target, View source) {
    this.target = target;

    View view;
    target.recordControllerView = Utils.findRequiredViewAsType(source, R.id.recordControllerView, "field 'recordControllerView'", ViewGroup.class);
    target.recordOperationView = Utils.findRequiredViewAsType(source, R.id.recordOperationView, "field 'recordOperationView'", ViewGroup.class);
    // recordController is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.recordController, "field 'recordController' and method 'onClicked'");
    target.recordController = Utils.castView(view, R.id.recordController, "field 'recordController'", ImageView.class);
    recordControllerButton = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap calls onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.recordDuration = Utils.findRequiredViewAsType(source, R.id.recordDuration, "field 'recordDuration'", TextView.class);
    target.recorderDBFlag = Utils.findRequiredViewAsType(source, R.id.id_recorder_dialog_voice, "field 'recorderDBFlag'", ImageView.class);
    target.recorderLevelParent = Utils.findRequiredViewAsType(source, R.id.recorderLevelParent, "field 'recorderLevelParent'", ViewGroup.class);
    target.recordedLength = Utils.findRequiredViewAsType(source, R.id.recordedLength, "field 'recordedLength'", TextView.class);
    // The remaining four buttons have no fields in the dialog; only their click listeners are
    // wired.
    view = Utils.findRequiredView(source, R.id.recordKeep, "method 'onClicked'");
    keepButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordReset, "method 'onClicked'");
    resetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordAudition, "method 'onClicked'");
    auditionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordSend, "method 'onClicked'");
    sendButton = view;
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
    RecordDialog target = this.target;
    // A null target marks the bindings as already cleared, which makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordControllerView = null;
    target.recordOperationView = null;
    target.recordController = null;
    target.recordDuration = null;
    target.recorderDBFlag = null;
    target.recorderLevelParent = null;
    target.recordedLength = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener objects.
    recordControllerButton.setOnClickListener(null);
    recordControllerButton = null;
    keepButton.setOnClickListener(null);
    keepButton = null;
    resetButton.setOnClickListener(null);
    resetButton = null;
    auditionButton.setOnClickListener(null);
    auditionButton = null;
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
