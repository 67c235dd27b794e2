/*
 * Binds CommunityPermissionActivity's switch, radio group and three radio buttons to its fields by
 * resource id, with no click listeners. unbind clears those five fields and may run only once.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunityPermissionActivity_ViewBinding implements Unbinder {

    /**
     * With no listeners to remove, the target is the only reference this binding keeps.
     */
    private CommunityPermissionActivity target;

    @UiThread
    public CommunityPermissionActivity_ViewBinding(CommunityPermissionActivity target) {
        // Looks up views from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityPermissionActivity_ViewBinding(CommunityPermissionActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws IllegalStateException here with the
        // field named in the message.
        target.switchNewMemberAddTheme = Utils.findRequiredViewAsType(source, R.id.switchNewMemberAddTheme, "field 'switchNewMemberAddTheme'", Switch.class);
        target.radioGroupAddTheme = Utils.findRequiredViewAsType(source, R.id.radioGroupAddTheme, "field 'radioGroupAddTheme'", RadioGroup.class);
        target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
        target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
        target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityPermissionActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchNewMemberAddTheme = null;
        target.radioGroupAddTheme = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
    }
}
