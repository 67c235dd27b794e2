/*
 * Dialog that shows a given view at the bottom of its window and asks for the soft keyboard to be
 * visible. The caller decides whether a tap outside cancels it.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zalletia.edu.R;

/**
 * Full-width dialog at the bottom of the screen holding an input view; the keyboard opens with it.
 */
public class InputDialog extends Dialog {

    public InputDialog(Context context, View contentView, boolean cancelOnTouchOutside) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        getWindow().setGravity(Gravity.BOTTOM);
        // SOFT_INPUT_STATE_VISIBLE asks the system to show the keyboard when the dialog's window
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
