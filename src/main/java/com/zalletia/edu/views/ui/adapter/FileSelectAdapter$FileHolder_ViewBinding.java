/*
 * Wires a FileHolder's four fields to the fileCover, fileName, fileSize and fileCheck views under
 * the row root, and nulls them on unbind.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class FileSelectAdapter$FileHolder_ViewBinding implements Unbinder {
  private FileSelectAdapter.FileHolder target;

  @UiThread
  public FileSelectAdapter$FileHolder_ViewBinding(FileSelectAdapter.FileHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has a different view type. The
    // quoted field name only labels that error.
    target.fileCover = Utils.findRequiredViewAsType(source, R.id.fileCover, "field 'fileCover'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    target.fileCheck = Utils.findRequiredViewAsType(source, R.id.fileCheck, "field 'fileCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSelectAdapter.FileHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileCover = null;
    target.fileName = null;
    target.fileSize = null;
    target.fileCheck = null;
  }
}
