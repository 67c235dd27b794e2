/*
 * Connects AddUserInfoActivity's annotated fields and its clicked handler to views looked up in a
 * source view, and undoes the wiring on unbind. The head image, the expert text and the complete
 * button forward clicks to clicked through debouncing listeners. Those three clickable views are
 * kept in fields so unbind can remove their listeners after clearing the activity's view fields.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddUserInfoActivity_ViewBinding implements Unbinder {
    private AddUserInfoActivity target;

    private View view2131230756;

    private View view2131230758;

    private View view2131230769;

    @UiThread
    public AddUserInfoActivity_ViewBinding(AddUserInfoActivity target) {
        // With no source given, lookups run against the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddUserInfoActivity_ViewBinding(final AddUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Lookup throws when the id is absent, and castView throws when the view is not an
        // ImageView; the description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.addImgHead, "field 'maddHead' and method 'clicked'");
        target.maddHead = Utils.castView(view, R.id.addImgHead, "field 'maddHead'", ImageView.class);
        view2131230756 = view;
        // A debouncing listener drops clicks that arrive before its posted reset runs, across all
        // such listeners. It then calls clicked with the tapped view, and the switch on the view's
        // id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked(v);
            }
        });
        target.maddNickname = Utils.findRequiredViewAsType(source, R.id.addEdNickName, "field 'maddNickname'", EditText.class);
        target.maddMale = Utils.findRequiredViewAsType(source, R.id.addRbMale, "field 'maddMale'", RadioButton.class);
        target.maddFemale = Utils.findRequiredViewAsType(source, R.id.addRbFemale, "field 'maddFemale'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.addTvExpert, "field 'maddExpert' and method 'clicked'");
        target.maddExpert = Utils.castView(view, R.id.addTvExpert, "field 'maddExpert'", TextView.class);
        view2131230758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked(v);
            }
        });
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.expertTagFlow, "field 'mFlowLayout'", TagFlowLayout.class);
        // The complete button has no field in the activity; only its listener is set, and its view
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.addBtnComplete, "method 'clicked'");
        view2131230769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddUserInfoActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maddHead = null;
        target.maddNickname = null;
        target.maddMale = null;
        target.maddFemale = null;
        target.maddExpert = null;
        target.mFlowLayout = null;

        // Listeners are removed from the kept views so clicks no longer reach the activity after
        // unbind.
        view2131230756.setOnClickListener(null);
        view2131230756 = null;
        view2131230758.setOnClickListener(null);
        view2131230758 = null;
        view2131230769.setOnClickListener(null);
        view2131230769 = null;
    }
}
