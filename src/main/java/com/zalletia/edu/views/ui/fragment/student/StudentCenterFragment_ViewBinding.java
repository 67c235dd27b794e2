/*
 * Wires a StudentCenterFragment to its layout with ButterKnife. The head image, nickname, toolbar
 * and id text are bound to fields. Ten views, including the head image, get a debounced listener
 * that calls the fragment's click method. Each clickable view is held in its own field so that
 * unbind can detach its listener. unbind clears the fragment's fields first, then the listeners,
 * and refuses a second call.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

/**
 * StudentCenterFragment
 */
public class StudentCenterFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks a binding that has already
     * been cleared.
     */
    private StudentCenterFragment target;

    /**
     * Each of these view fields exists only so unbind can remove the listener set on it. Of these
     * views, the fragment also holds only the head image.
     */
    private View headImgView;

    private View walletView;

    private View cardPackageView;

    private View invateCodeView;

    private View giftCardView;

    private View settingView;

    private View helpView;

    private View relatedMeView;

    private View orderDetailView;

    private View relatedKeepView;

    @UiThread
    public StudentCenterFragment_ViewBinding(final StudentCenterFragment target, View source) {
        this.target = target;

        View view;
        // The head image is both a bound field and a click source, so the found view is cast for
        // the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.studentCenterHeadImg, "field 'studentCenterHeadImg' and method 'click'");
            target.studentCenterHeadImg = Utils.castView(view, R.id.studentCenterHeadImg, "field 'studentCenterHeadImg'", ImageView.class);
        headImgView = view;
        // The debouncing listener drops a click that arrives before the previous click has let
        // clicks through again. That block is shared by all debounced views, not kept per view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
            // The nickname, toolbar and id views are bound as fields only and get no click
            // handler.
            target.studentCenterNickname = Utils.findRequiredViewAsType(source, R.id.studentCenterNickname, "field 'studentCenterNickname'", TextView.class);
            target.studentCenterToolbar = Utils.findRequiredViewAsType(source, R.id.globalToolbar, "field 'studentCenterToolbar'", Toolbar.class);
            target.studentCenterId = Utils.findRequiredViewAsType(source, R.id.studentCenterId, "field 'studentCenterId'", TextView.class);
        // The remaining nine entries are bound for clicks only, each in the same steps: find the
        // view, keep it in its field, and attach a listener that forwards to click.
        view = Utils.findRequiredView(source, R.id.centerWallet, "method 'click'");
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerCardPackage, "method 'click'");
        cardPackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerInvateCode, "method 'click'");
        invateCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerGiftCard, "method 'click'");
        giftCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerSetting, "method 'click'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerHelp, "method 'click'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerRelatedMe, "method 'click'");
        relatedMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerOrderDeatil, "method 'click'");
        orderDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.centerRelatedKeep, "method 'click'");
        relatedKeepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentCenterFragment target = this.target;
        // Throws on a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


            // The fragment's view fields are cleared through the local copy, because this.target
            // is already null by this point.
            target.studentCenterHeadImg = null;
            target.studentCenterNickname = null;
            target.studentCenterToolbar = null;
            target.studentCenterId = null;


        // Detaching each listener ends the view's hold on the fragment, since every listener
        // captured target when it was created.
        headImgView.setOnClickListener(null);
        headImgView = null;

        walletView.setOnClickListener(null);
        walletView = null;

        cardPackageView.setOnClickListener(null);
        cardPackageView = null;

        invateCodeView.setOnClickListener(null);
        invateCodeView = null;

        giftCardView.setOnClickListener(null);
        giftCardView = null;

        settingView.setOnClickListener(null);
        settingView = null;

        helpView.setOnClickListener(null);
        helpView = null;

        relatedMeView.setOnClickListener(null);
        relatedMeView = null;

        orderDetailView.setOnClickListener(null);
        orderDetailView = null;

        relatedKeepView.setOnClickListener(null);
        relatedKeepView = null;
    }
}
