/*
 * Fills TeachingBeansActivity's status label and auth row, and routes clicks on the row to
 * clicked. unbind nulls both fields, detaches the row's listener and throws IllegalStateException
 * if called twice.
 */
package com.zalletia.edu.views.ui.activities.teacher.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class TeachingBeansActivity_ViewBinding implements Unbinder {
    private TeachingBeansActivity target;

    @UiThread
    public TeachingBeansActivity_ViewBinding(TeachingBeansActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeachingBeansActivity_ViewBinding(final TeachingBeansActivity target, View source) {
        this.target = target;

        target.teacherTvAuthStatus = Utils.findRequiredViewAsType(source, R.id.teacherTvAuthStatus, "field 'teacherTvAuthStatus'", TextView.class);
        View view;
        // The row is looked up once and used both for the field and for the click listener; its
        // description names both.
        view = Utils.findRequiredView(source, R.id.teacherTvAuth, "field 'teacherTvAuth' and method 'clicked'");
        target.teacherTvAuth = Utils.castView(view, R.id.teacherTvAuth, "field 'teacherTvAuth'", ViewGroup.class);
        authClickView = view;
        // ButterKnife's debouncing drops a second tap that comes before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeachingBeansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teacherTvAuthStatus = null;
        target.teacherTvAuth = null;

        // Removing the listener drops the listener's hold on the activity.
        authClickView.setOnClickListener(null);
        authClickView = null;
    }

    private View authClickView;
}
