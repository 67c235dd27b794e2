/*
 * Wires a PaidQuestionFragment to its layout with ButterKnife. It fills the fee text, radio group
 * and three preset button fields, and routes clicks on the fee text and the pay button to
 * onClicked. The two clickable views are also kept in fields of their own, so that unbind can
 * remove their listeners after clearing the fragment's fields.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

/**
 * PaidQuestionFragment
 */
public class PaidQuestionFragment_ViewBinding implements Unbinder {

    private PaidQuestionFragment target;

    private View textAskFeeView;

    private View payButton;

    @UiThread
    public PaidQuestionFragment_ViewBinding(final PaidQuestionFragment target, View source) {
        this.target = target;

        View view;
        // The fee text is both a bound field and a click source. It is found once, cast to
        // TextView for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.textAskFee, "field 'textAskFee' and method 'onClicked'");
            target.textAskFee = Utils.castView(view, R.id.textAskFee, "field 'textAskFee'", TextView.class);
        textAskFeeView = view;
        // The debouncing listener drops a click that arrives before the previous click has let
        // clicks through again, and that block is shared by every debounced view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
            target.askPriceGroup = Utils.findRequiredViewAsType(source, R.id.askPriceGroup, "field 'askPriceGroup'", RadioGroup.class);
            target.askPriceButton1 = Utils.findRequiredViewAsType(source, R.id.askPriceButton1, "field 'askPriceButton1'", RadioButton.class);
            target.askPriceButton2 = Utils.findRequiredViewAsType(source, R.id.askPriceButton2, "field 'askPriceButton2'", RadioButton.class);
            target.askPriceButton3 = Utils.findRequiredViewAsType(source, R.id.askPriceButton3, "field 'askPriceButton3'", RadioButton.class);
        // The pay button is bound for clicks only and has no field in the fragment.
        view = Utils.findRequiredView(source, R.id.btnPayAsk, "method 'onClicked'");
        payButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaidQuestionFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


            target.textAskFee = null;
            target.askPriceGroup = null;
            target.askPriceButton1 = null;
            target.askPriceButton2 = null;
            target.askPriceButton3 = null;


        // Detaching each listener ends the view's hold on the fragment, since both listeners
        // captured target when they were created.
        textAskFeeView.setOnClickListener(null);
        textAskFeeView = null;

        payButton.setOnClickListener(null);
        payButton = null;
    }
}
