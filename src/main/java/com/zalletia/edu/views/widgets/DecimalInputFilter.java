/*
 * Builds the text as it would read after the edit and keeps the edit only if that text matches the
 * amount pattern.
 */
package com.zalletia.edu.views.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Amount input: digits with at most one dot and two decimals. An edit that would break this is
 * dropped.
 */
public class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Returning null accepts the source unchanged, and returning "" drops it. Example: "12.3"
        // plus "4" gives "12.34", which passes, while "12.34" plus "5" gives "12.345", which is
        // dropped. A lone "." passes.
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }
}
