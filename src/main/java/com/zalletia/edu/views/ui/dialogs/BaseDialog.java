/*
 * Shared base for the full-screen dialogs. show builds one themed Dialog on first use, fills it
 * with the subclass layout and shows it, and dismissDialog closes and drops it so the next show
 * starts fresh. Subclasses read widgets from view right after super.show returns.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalletia.edu.R;

abstract public class BaseDialog {

    public Context context;
    public View view;
    public Dialog dialog;

    BaseDialog(Context context) {
        this.context = context;
    }

    // The optional first flag sets whether touching outside cancels the dialog.
    protected void show(boolean... cancelOnTouchOutside) {
        if (this.dialog == null) {
            this.dialog = new Dialog(context, R.style.Theme_Light_FullScreenDialogAct);
        }

        // The layout is inflated anew on each call, so listeners set on an earlier view are lost.
        this.view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        this.dialog.setContentView(view);

        if (cancelOnTouchOutside != null && cancelOnTouchOutside.length > 0) {
            this.dialog.setCanceledOnTouchOutside(cancelOnTouchOutside[0]);
        }

        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    public void dismissDialog() {
        // Only a showing dialog is dropped; a hidden one is kept and reused by the next show.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Package-private, so only subclasses in this package can supply the layout.
     */
    abstract int getLayoutId();
}
