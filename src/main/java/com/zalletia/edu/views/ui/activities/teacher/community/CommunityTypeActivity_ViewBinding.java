/*
 * Wires CommunityTypeActivity's four checkboxes. Each box is found by id and stored in its
 * activity field, then given a checked-change listener that calls onChecked with the box cast to
 * CheckBox. The view references are also kept here, so unbind can detach the listeners after
 * nulling the activity's fields. A binding can be unbound only once.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunityTypeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    private CommunityTypeActivity target;

    /**
     * One stored view per checkbox; unbind uses each one only to clear its listener.
     */
    private View chargeView;

    private View freeView;

    private View privateView;

    private View publicView;

    @UiThread
    public CommunityTypeActivity_ViewBinding(CommunityTypeActivity activity) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommunityTypeActivity_ViewBinding(final CommunityTypeActivity target,
            View source) {

        // Boxes are bound one after another in the order charge, free, private, public. A missing
        // id throws from findRequiredView and leaves the later fields unset.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.commCBCharge, "field 'mCommCBCharge' and method 'onChecked'");
        // castView checks that the view really is a CheckBox, and throws with the field name if it
        // is not.
        target.mCommCBCharge = Utils.castView(view, R.id.commCBCharge, "field 'mCommCBCharge'", CheckBox.class);
        chargeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // All four listeners call the same onChecked, which tells the boxes apart by their
                // id.
                target.onChecked(Utils.castParam(buttonView, "onCheckedChanged", 0, "onChecked", 0, CheckBox.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commCBFree, "field 'mCommCBFree' and method 'onChecked'");
        target.mCommCBFree = Utils.castView(view, R.id.commCBFree, "field 'mCommCBFree'", CheckBox.class);
        freeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChecked(Utils.castParam(buttonView, "onCheckedChanged", 0, "onChecked", 0, CheckBox.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commCBPrivate, "field 'mCommCBPrivate' and method 'onChecked'");
        target.mCommCBPrivate = Utils.castView(view, R.id.commCBPrivate, "field 'mCommCBPrivate'", CheckBox.class);
        privateView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChecked(Utils.castParam(buttonView, "onCheckedChanged", 0, "onChecked", 0, CheckBox.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commCBPublic, "field 'mCommCBPublic' and method 'onChecked'");
        target.mCommCBPublic = Utils.castView(view, R.id.commCBPublic, "field 'mCommCBPublic'", CheckBox.class);
        publicView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChecked(Utils.castParam(buttonView, "onCheckedChanged", 0, "onChecked", 0, CheckBox.class), isChecked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityTypeActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of working on references that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's fields are nulled first; the views stored here still allow the listeners
        // to be removed below.
        target.mCommCBCharge = null;
        target.mCommCBFree = null;
        target.mCommCBPrivate = null;
        target.mCommCBPublic = null;

        ((CompoundButton) chargeView).setOnCheckedChangeListener(null);
        // With the listeners removed, later check changes no longer reach the released activity.
        chargeView = null;
        ((CompoundButton) freeView).setOnCheckedChangeListener(null);
        freeView = null;
        ((CompoundButton) privateView).setOnCheckedChangeListener(null);
        privateView = null;
        ((CompoundButton) publicView).setOnCheckedChangeListener(null);
        publicView = null;

    }
}
