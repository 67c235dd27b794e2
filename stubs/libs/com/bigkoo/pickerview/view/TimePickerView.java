// Stands in for Android-PickerView's TimePickerView: holds the dialog TimePickerBuilder made.
package com.bigkoo.pickerview.view;

import android.app.Dialog;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }
}
