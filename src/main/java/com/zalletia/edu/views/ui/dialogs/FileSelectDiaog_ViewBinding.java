/*
 * Wires the file picker's three buttons to FileSelectDiaog.clicked. The constructor finds each
 * required view in the inflated layout, keeps a reference to it and installs a debouncing click
 * listener. unbind removes those listeners and clears the references. ButterKnife.bind in the
 * dialog's show creates this binding.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class FileSelectDiaog_ViewBinding implements Unbinder {
  private FileSelectDiaog target;

  private View viewTakePicture;

  private View viewAlbumSelect;

  private View viewSelectCancel;

  @UiThread
  public FileSelectDiaog_ViewBinding(final FileSelectDiaog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming "method 'clicked'" if the id is missing
    // from the layout, so a bad layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.takePicture, "method 'clicked'");
    viewTakePicture = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls clicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.albumSelect, "method 'clicked'");
    viewAlbumSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectCancel, "method 'clicked'");
    viewSelectCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewAlbumSelect.setOnClickListener(null);
    viewAlbumSelect = null;
    viewSelectCancel.setOnClickListener(null);
    viewSelectCancel = null;
  }
}
