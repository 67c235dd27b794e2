/*
 * Looks up CashProgressActivity's eight view fields by id from a source view, without attaching
 * any click handlers. unbind nulls each field and throws IllegalStateException on a second call.
 */
package com.zalletia.edu.views.ui.activities.teacher.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CashProgressActivity_ViewBinding implements Unbinder {
    private CashProgressActivity target;

    @UiThread
    public CashProgressActivity_ViewBinding(CashProgressActivity target) {
        // The decor view is the lookup root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashProgressActivity_ViewBinding(CashProgressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // change that drops one of these ids fails at bind time.
        target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
        target.tvTimeOfArrival = Utils.findRequiredViewAsType(source, R.id.tvTimeOfArrival, "field 'tvTimeOfArrival'", TextView.class);
        // view2 is declared as a plain View, so no type cast is needed and only presence is
        // checked.
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
        target.tvAlreadyAccounted = Utils.findRequiredViewAsType(source, R.id.tvAlreadyAccounted, "field 'tvAlreadyAccounted'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tvServiceFee, "field 'tvServiceFee'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        target.image2 = null;
        target.tvTimeOfArrival = null;
        target.view2 = null;
        target.image3 = null;
        target.tvAlreadyAccounted = null;
        target.tvAmount = null;
        target.tvServiceFee = null;
        target.tvAccount = null;
    }
}
