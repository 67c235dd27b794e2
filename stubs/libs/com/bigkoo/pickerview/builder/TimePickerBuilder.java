// Stands in for Android-PickerView's TimePickerBuilder: builds a dialog of NumberPicker wheels
// (year, month, day, hour, minute, second as setType shows them); confirm reports the picked date,
// kept inside setRangDate. Size setters only style, so they are ignored.
package com.bigkoo.pickerview.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int DAY = 2;

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String cancelText = "取消";
    private String title;
    private boolean outSideCancelable = true;
    private boolean cyclic;
    private Calendar date;
    private Calendar start;
    private Calendar end;
    private String[] labels = {"", "", "", "", "", ""};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerView build() {
        final Calendar base = Calendar.getInstance();
        if (date != null) {
            base.setTimeInMillis(date.getTimeInMillis());
        }
        // Only the year wheel follows setRangDate here: months and days in the first or last year
        // are not narrowed as the library narrows them, so a pick outside the range is only pulled
        // back to start or end on confirm.
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 12, base.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        final NumberPicker[] wheels = new NumberPicker[6];
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(base.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setWrapSelectorWheel(cyclic);
            // A new year or month changes the number of days.
            if (i < DAY) {
                wheels[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                    if (wheels[DAY] != null) {
                        wheels[DAY].setMaxValue(read(wheels, base).getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                });
            }
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        // The wheels always sit in an AlertDialog in this stub, whereas the library by default
        // shows its picker at the bottom of the window.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(cancelText, null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = read(wheels, base);
                    if (start != null && picked.before(start)) {
                        picked = start;
                    } else if (end != null && picked.after(end)) {
                        picked = end;
                    }
                    listener.onTimeSelect(picked.getTime(), ((AlertDialog) d).getButton(which));
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        return new TimePickerView(dialog);
    }

    // Shown wheels replace their fields of base; the day is clamped to the month's length.
    private static Calendar read(NumberPicker[] wheels, Calendar base) {
        Calendar c = (Calendar) base.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != DAY) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[DAY] != null ? wheels[DAY].getValue() : base.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }
}
