/*
 * Connects SettingActivity's three text fields to their views and routes clicks from six views to
 * its clicked method, each through a DebouncingOnClickListener. Each clickable view is kept in its
 * own field so unbind can remove its listener. unbind also nulls the activity's fields, and a
 * second unbind throws. A required view that is missing or of the wrong type fails during
 * construction.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewChangeRole;

  private View viewExit;

  private View viewClearCache;

  private View viewAboutVole;

  private View viewPhone;

  private View viewAppUpdate;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.settingVersionName = Utils.findRequiredViewAsType(source, R.id.settingVersionName, "field 'settingVersionName'", TextView.class);
    target.settingTvPhone = Utils.findRequiredViewAsType(source, R.id.settingTvPhone, "field 'settingTvPhone'", TextView.class);
    // settingChangeRole is both a bound field and a click source. It is looked up once and then
    // cast to TextView, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.settingChangeRole, "field 'settingChangeRole' and method 'clicked'");
    target.settingChangeRole = Utils.castView(view, R.id.settingChangeRole, "field 'settingChangeRole'", TextView.class);
    viewChangeRole = view;
    // The listener passes the clicked view on, so clicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    // The next five views are click sources only; they are kept here for unbind but are not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.settingExit, "method 'clicked'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache, "method 'clicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingAboutVole, "method 'clicked'");
    viewAboutVole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingPhone, "method 'clicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appUpdate, "method 'clicked'");
    viewAppUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingVersionName = null;
    target.settingTvPhone = null;
    target.settingChangeRole = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // the activity through the anonymous listeners.
    viewChangeRole.setOnClickListener(null);
    viewChangeRole = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAboutVole.setOnClickListener(null);
    viewAboutVole = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAppUpdate.setOnClickListener(null);
    viewAppUpdate = null;
  }
}
