/*
 * Binds CarteSettingActivity's single text field and clears it on unbind. The field is looked up
 * as a required EditText under the source root, which defaults to the window's decor view. unbind
 * nulls the target reference first, so a second call throws.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CarteSettingActivity_ViewBinding implements Unbinder {
  private CarteSettingActivity target;

  @UiThread
  public CarteSettingActivity_ViewBinding(CarteSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarteSettingActivity_ViewBinding(CarteSettingActivity target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks edCarte or it is not an EditText.
    target.edCarte = Utils.findRequiredViewAsType(source, R.id.edCarte, "field 'edCarte'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarteSettingActivity target = this.target;
    // A repeated unbind is rejected because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCarte = null;
  }
}
