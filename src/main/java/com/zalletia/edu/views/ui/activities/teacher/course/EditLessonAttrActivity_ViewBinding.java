/*
 * Butter Knife binding for EditLessonAttrActivity. The constructor looks up each view by id under
 * a root view and writes it into the activity's package-visible fields. unbind drops the reference
 * to the activity and sets all eleven fields back to null.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class EditLessonAttrActivity_ViewBinding implements Unbinder {
    private EditLessonAttrActivity target;

    @UiThread
    public EditLessonAttrActivity_ViewBinding(EditLessonAttrActivity target) {
        // Uses the window's decor view as the root, so any view in the inflated layout can be
        // found. The content view must be set before this is called.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against the given root. findRequiredViewAsType throws if an id is missing or the view
     * is of the wrong type, so the layout must contain all eleven views.
     */
    @UiThread
    public EditLessonAttrActivity_ViewBinding(EditLessonAttrActivity target, View source) {
        this.target = target;

        // Assignments go straight into the activity's fields, which is why those fields cannot be
        // private.
        target.radioGroupLessonPrivate = Utils.findRequiredViewAsType(source, R.id.radioGroupLessonPrivate, "field 'radioGroupLessonPrivate'", RadioGroup.class);
        target.radioButtonLessonPrivate = Utils.findRequiredViewAsType(source, R.id.radioButtonLessonPrivate, "field 'radioButtonLessonPrivate'", RadioButton.class);
        target.radioButtonLessonPublic = Utils.findRequiredViewAsType(source, R.id.radioButtonLessonPublic, "field 'radioButtonLessonPublic'", RadioButton.class);
        target.radioGroupLessonFee = Utils.findRequiredViewAsType(source, R.id.radioGroupLessonFee, "field 'radioGroupLessonFee'", RadioGroup.class);
        target.radioButtonLessonFee = Utils.findRequiredViewAsType(source, R.id.radioButtonLessonFee, "field 'radioButtonLessonFee'", RadioButton.class);
        target.radioButtonLessonCharge = Utils.findRequiredViewAsType(source, R.id.radioButtonLessonCharge, "field 'radioButtonLessonCharge'", RadioButton.class);
        target.viewgroupEditLessonPrice = Utils.findRequiredViewAsType(source, R.id.viewgroupEditLessonPrice, "field 'viewgroupEditLessonPrice'", ViewGroup.class);
        target.editLessonAttrPrice = Utils.findRequiredViewAsType(source, R.id.editLessonAttrPrice, "field 'editLessonAttrPrice'", EditText.class);
        target.editLessonIsDistribution = Utils.findRequiredViewAsType(source, R.id.editLessonIsDistribution, "field 'editLessonIsDistribution'", CheckBox.class);
        target.viewgroupEditLessonDistrbution = Utils.findRequiredViewAsType(source, R.id.viewgroupEditLessonDistrbution, "field 'viewgroupEditLessonDistrbution'", ViewGroup.class);
        target.editLessonDistrbutionScale = Utils.findRequiredViewAsType(source, R.id.editLessonDistrbutionScale, "field 'editLessonDistrbutionScale'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and cleared before the fields are nulled, so a second
        // call finds null and throws.
        EditLessonAttrActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this runs, the activity's view fields are null. Code that touches them after
        // unbinding fails.
        target.radioGroupLessonPrivate = null;
        target.radioButtonLessonPrivate = null;
        target.radioButtonLessonPublic = null;
        target.radioGroupLessonFee = null;
        target.radioButtonLessonFee = null;
        target.radioButtonLessonCharge = null;
        target.viewgroupEditLessonPrice = null;
        target.editLessonAttrPrice = null;
        target.editLessonIsDistribution = null;
        target.viewgroupEditLessonDistrbution = null;
        target.editLessonDistrbutionScale = null;
    }
}
