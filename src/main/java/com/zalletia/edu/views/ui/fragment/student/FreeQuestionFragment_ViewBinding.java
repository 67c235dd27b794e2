/*
 * Connects the send button in a FreeQuestionFragment layout to its onClicked handler with
 * ButterKnife, and removes that link again in unbind.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

/**
 * FreeQuestionFragment
 */
public class FreeQuestionFragment_ViewBinding implements Unbinder {

    private FreeQuestionFragment target;

    private View sendButton;

    @UiThread
    public FreeQuestionFragment_ViewBinding(final FreeQuestionFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, so a missing button fails when binding
        // rather than when clicked.
        view = Utils.findRequiredView(source, R.id.btnSendFreeAsk, "method 'onClicked'");
        sendButton = view;
        // The debouncing listener drops a click that arrives before the previous one has let
        // clicks through again.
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
        // A second unbind throws because target was already nulled by the first.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        sendButton.setOnClickListener(null);
        sendButton = null;
    }
}
