/*
 * A plain AppCompatTextView subclass that adds no behaviour. It has only the two-argument
 * constructor that layout inflation uses.
 */
package com.zalletia.edu.views.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view for theme and comment content, declared in layouts.
 */
public class ExpandTextView extends AppCompatTextView {

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
