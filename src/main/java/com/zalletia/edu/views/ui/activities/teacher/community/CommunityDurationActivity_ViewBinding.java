/*
 * Connects CommunityDurationActivity to its layout. It finds the validity text and both checkboxes
 * by id, stores them in the activity's fields, and sends each checkbox's checked-change event to
 * the activity's checked method. unbind undoes this: it nulls the fields, removes the two
 * listeners, and refuses a second call.
 */
package com.zalletia.edu.views.ui.activities.teacher.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunityDurationActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    private CommunityDurationActivity target;

    /**
     * Kept so that unbind can detach the listener after the activity's own field has been nulled.
     */
    private View fixedCycleView;

    private View fixedTimeView;

    @UiThread
    public CommunityDurationActivity_ViewBinding(CommunityDurationActivity activity) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommunityDurationActivity_ViewBinding(final CommunityDurationActivity target,
            View source) {

        this.target = target;

        // The required-view lookups throw if an id is missing, naming the field in the message,
        // instead of leaving a null field behind.
        target.mCommValidityPeriod = Utils.findRequiredViewAsType(source, R.id.commValidityPeriod, "field 'mCommValidityPeriod'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fixedCycle, "field 'mCbFixedCycle' and method 'checked'");
        target.mCbFixedCycle = Utils.castView(view, R.id.fixedCycle, "field 'mCbFixedCycle'", CheckBox.class);
        fixedCycleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // castParam turns the CompoundButton from the listener into the CheckBox that the
                // activity's checked method expects.
                target.checked(Utils.castParam(buttonView, "onCheckedChanged", 0, "checked", 0, CheckBox.class), isChecked);
            }
        });
        // The same local variable is reused here, because fixedCycleView already holds the first
        // box.
        view = Utils.findRequiredView(source, R.id.fixedTime, "field 'mCbFixedTime' and method 'checked'");
        target.mCbFixedTime = Utils.castView(view, R.id.fixedTime, "field 'mCbFixedTime'", CheckBox.class);
        fixedTimeView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.checked(Utils.castParam(buttonView, "onCheckedChanged", 0, "checked", 0, CheckBox.class), isChecked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityDurationActivity target = this.target;
        if (target == null) {
            // A second unbind fails at once instead of working on references that are already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCommValidityPeriod = null;
        target.mCbFixedCycle = null;
        target.mCbFixedTime = null;

        ((CompoundButton) fixedCycleView).setOnCheckedChangeListener(null);
        fixedCycleView = null;
        ((CompoundButton) fixedTimeView).setOnCheckedChangeListener(null);
        fixedTimeView = null;
    }
}
