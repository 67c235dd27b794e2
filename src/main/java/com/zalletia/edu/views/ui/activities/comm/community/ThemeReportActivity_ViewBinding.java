/*
 * Connects ThemeReportActivity to its layout. The constructor looks up the reason group and the
 * free-text input by id under the given root and stores them in the activity's fields. unbind
 * clears both fields, and calling it a second time throws.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class ThemeReportActivity_ViewBinding implements Unbinder {
  private ThemeReportActivity target;

  @UiThread
  public ThemeReportActivity_ViewBinding(ThemeReportActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeReportActivity_ViewBinding(ThemeReportActivity target, View source) {
    this.target = target;

    target.reportGroup = Utils.findRequiredViewAsType(source, R.id.reportGroup, "field 'reportGroup'", RadioGroup.class);
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.reportContent, "field 'reportContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeReportActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.reportGroup = null;
    target.reportContent = null;
  }
}
