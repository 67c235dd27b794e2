/*
 * Connects CoursePriceManageActivity's view fields to its layout and later releases them. The
 * constructor looks up each of the eleven views by id in the given root and assigns it to the
 * matching field. The one-argument constructor uses the activity window's decor view as that root.
 * unbind nulls the same eleven fields and drops its target, so a second call throws
 * IllegalStateException.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CoursePriceManageActivity_ViewBinding implements Unbinder {
    private CoursePriceManageActivity target;

    @UiThread
    public CoursePriceManageActivity_ViewBinding(CoursePriceManageActivity target) {
        // Looking up from the decor view finds the views only once the activity's layout has been
        // set on its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursePriceManageActivity_ViewBinding(CoursePriceManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name appears in that error message.
        target.priceManageFree = Utils.findRequiredViewAsType(source, R.id.priceManageFree, "field 'priceManageFree'", CheckBox.class);
        target.priceManageCharge = Utils.findRequiredViewAsType(source, R.id.priceManageCharge, "field 'priceManageCharge'", CheckBox.class);
        target.priceManagePriceParent = Utils.findRequiredViewAsType(source, R.id.priceManagePriceParent, "field 'priceManagePriceParent'", ViewGroup.class);
        target.priceManagePrice = Utils.findRequiredViewAsType(source, R.id.priceManagePrice, "field 'priceManagePrice'", EditText.class);
        target.priceManageFix = Utils.findRequiredViewAsType(source, R.id.priceManageFix, "field 'priceManageFix'", CheckBox.class);
        target.priceManageTiming = Utils.findRequiredViewAsType(source, R.id.priceManageTiming, "field 'priceManageTiming'", CheckBox.class);
        target.priceManageTimeEdit = Utils.findRequiredViewAsType(source, R.id.priceManageTimeEdit, "field 'priceManageTimeEdit'", EditText.class);
        target.priceManageShowDistrbut = Utils.findRequiredViewAsType(source, R.id.priceManageShowDistrbut, "field 'priceManageShowDistrbut'", ViewGroup.class);
        target.priceManageIsDistribut = Utils.findRequiredViewAsType(source, R.id.priceManageIsDistribut, "field 'priceManageIsDistribut'", CheckBox.class);
        target.distributRatioParent = Utils.findRequiredViewAsType(source, R.id.distributRatioParent, "field 'distributRatioParent'", ViewGroup.class);
        target.priceManageDistributRatio = Utils.findRequiredViewAsType(source, R.id.priceManageDistributRatio, "field 'priceManageDistributRatio'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePriceManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind takes the exception path above.
        this.target = null;

        target.priceManageFree = null;
        target.priceManageCharge = null;
        target.priceManagePriceParent = null;
        target.priceManagePrice = null;
        target.priceManageFix = null;
        target.priceManageTiming = null;
        target.priceManageTimeEdit = null;
        target.priceManageShowDistrbut = null;
        target.priceManageIsDistribut = null;
        target.distributRatioParent = null;
        target.priceManageDistributRatio = null;
    }
}
