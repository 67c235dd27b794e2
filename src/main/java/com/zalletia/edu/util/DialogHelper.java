/*
 * Builds and shows AlertDialog confirms and BottomSheetDialogs. Every public form funnels into the
 * seven-argument showConfirmDialog or into showBottomSheet, so a change there reaches all callers.
 */
package com.zalletia.edu.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * Confirm dialogs and bottom sheets. The confirm forms are synonyms: the five-argument ones add a
 * "取消" button that only closes the dialog.
 */
public class DialogHelper {

    public static void showConfirmDialog(Context context, String title, String msg, String okText,
                                         DialogInterface.OnClickListener ok) {
        // Passes "取消" with no listener to the full form; okText still gets its fallback there.
        showConfirmDialog(context, title, msg, okText, ok, "取消", null);
    }

    /**
     * cancelText gets no fallback, so a null or empty one leaves only the positive button.
     */
    public static void showConfirmDialog(Context context, String title, String msg, String okText,
                                         DialogInterface.OnClickListener ok, String cancelText,
                                         DialogInterface.OnClickListener cancel) {
        // An empty button text would hide the button, so it falls back to "确定".
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(TextUtils.isEmpty(okText) ? "确定" : okText, ok)
                .setNegativeButton(cancelText, cancel)
                .show();
    }

    public static void showConfirm(Context context, String title, String msg, String okText,
                                   DialogInterface.OnClickListener ok) {
        showConfirmDialog(context, title, msg, okText, ok);
    }

    public static void showConfirm(Context context, String title, String msg, String okText,
                                   DialogInterface.OnClickListener ok, String cancelText,
                                   DialogInterface.OnClickListener cancel) {
        showConfirmDialog(context, title, msg, okText, ok, cancelText, cancel);
    }

    /**
     * Only another name; the cancel text and listener are whatever the caller passes.
     */
    public static void showTwoButtonDialog(Context context, String title, String msg, String okText,
                                           DialogInterface.OnClickListener ok, String cancelText,
                                           DialogInterface.OnClickListener cancel) {
        showConfirmDialog(context, title, msg, okText, ok, cancelText, cancel);
    }

    /**
     * Shows the view in a bottom sheet. Every bottom-sheet form shows it; a later show() is harmless.
     */
    public static BottomSheetDialog showBottomSheet(Context context, View view) {
        // Returned already showing, so callers can dismiss it or add listeners without calling
        // show.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    public static BottomSheetDialog createBottomSheet(Context context, View view) {
        return showBottomSheet(context, view);
    }

    public static BottomSheetDialog createBottomSheetDialog(Context context, View view) {
        return showBottomSheet(context, view);
    }

    public static BottomSheetDialog showView(Context context, View view) {
        return showBottomSheet(context, view);
    }
}
