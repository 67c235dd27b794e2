/*
 * Shows the free-question panel, whose send button hands the submission to the enclosing
 * AskDialogFragment.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.view.View;

import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseFragment;

/**
 * 免费提问
 */

public class FreeQuestionFragment extends BaseFragment {

    private static FreeQuestionFragment instance;

    /**
     * Returns one shared instance, created on first call under a lock on the class.
     */
    public static FreeQuestionFragment getInstance() {
        synchronized (FreeQuestionFragment.class) {
            if (instance == null) {
                instance = new FreeQuestionFragment();
            }
        }
        return instance;
    }

    @OnClick(R.id.btnSendFreeAsk)
    void onClicked(View v) {
        if (v.getId() == R.id.btnSendFreeAsk) {
            // Submission is done by the parent, so this fragment must be nested inside an
            // AskDialogFragment; any other parent makes this cast throw.
            AskDialogFragment dialog = (AskDialogFragment)getParentFragment();
            dialog.submitQuestion();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_free_question;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {

    }

}
