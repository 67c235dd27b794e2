// Stands in for Android-PickerView's OptionsPickerView: one wheel of options in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final NumberPicker wheel;
    private final int option;
    private final boolean cyclic;

    public OptionsPickerView(Dialog dialog, NumberPicker wheel, int option, boolean cyclic) {
        this.dialog = dialog;
        this.wheel = wheel;
        this.option = option;
        this.cyclic = cyclic;
    }

    public void setPicker(List<T> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            // Every item is shown by its String.valueOf text here; the library shows
            // getPickerViewText for items that implement IPickerViewData.
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) {
            wheel.setDisplayedValues(names);
        }
        wheel.setValue(option);
        wheel.setWrapSelectorWheel(cyclic);
    }

    public void show() {
        dialog.show();
    }
}
