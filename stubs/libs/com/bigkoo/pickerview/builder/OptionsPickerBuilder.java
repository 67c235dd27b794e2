// Stands in for Android-PickerView's OptionsPickerBuilder: builds a dialog with one option wheel,
// confirm reports the picked index. Colour, size and layout setters only style, so they are ignored.
package com.bigkoo.pickerview.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String submitText = "确定";
    private String cancelText = "取消";
    private String title;
    private boolean cyclic;
    private int option;
    private boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    public OptionsPickerBuilder setSubCalSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        return this;
    }

    public OptionsPickerBuilder setLinkage(boolean linkage) {
        return this;
    }

    // Only the first wheel exists here.
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic = cyclic1;
        return this;
    }

    /**
     * option2 is ignored here and only the first wheel's start index is kept, whereas the library
     * also preselects the second wheel.
     */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        option = option1;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /**
     * The picker is always an AlertDialog in this stub, whatever isDialog says; the library shows
     * it at the bottom of the window unless isDialog is true.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        final NumberPicker wheel = new NumberPicker(context);
        // Confirm always reports 0 for the second and third indices here, since only one wheel
        // exists; the library reports the index picked on each of its wheels.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheel)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, (d, which) ->
                        listener.onOptionsSelect(wheel.getValue(), 0, 0, ((AlertDialog) d).getButton(which)))
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        return new OptionsPickerView<>(dialog, wheel, option, cyclic);
    }
}
