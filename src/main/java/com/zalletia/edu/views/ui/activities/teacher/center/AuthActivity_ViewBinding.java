/*
 * Fills AuthActivity's view fields from a source view and routes clicks on the paperwork label,
 * both photo views and the submit button to AuthActivity.clicked. Each clicked view is also kept
 * in a private field of this binder so that unbind can detach its listener. unbind clears every
 * field and throws IllegalStateException when it is called a second time.
 */
package com.zalletia.edu.views.ui.activities.teacher.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;

        target.mAuthEdName = Utils.findRequiredViewAsType(source, R.id.authEdName, "field 'mAuthEdName'", EditText.class);
        View view;
        // The description string names both the field and the method; ButterKnife puts it into the
        // exception it throws when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.authTvPaperwork, "field 'mAuthTvPaperwork' and method 'clicked'");
        target.mAuthTvPaperwork = Utils.castView(view, R.id.authTvPaperwork, "field 'mAuthTvPaperwork'", TextView.class);
        // Keeps a reference to the view so unbind can remove this listener later; the same holds
        // for the other three click views.
        paperworkClickView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous
        // one has finished being handled on the main looper, so a quick double tap calls clicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured by the anonymous listener, which is why unbind must remove
                // the listeners and not just null the fields.
                target.clicked(p0);
            }
        });
        target.mAuthEdPaperworkCode = Utils.findRequiredViewAsType(source, R.id.authEdPaperworkCode, "field 'mAuthEdPaperworkCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.authImgPaperworkForeground, "field 'mAuthImgPaperworkForeground' and method 'clicked'");
        target.mAuthImgPaperworkForeground = Utils.castView(view, R.id.authImgPaperworkForeground, "field 'mAuthImgPaperworkForeground'", ImageView.class);
        foregroundClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.authImgPaperworkBackground, "field 'mAuthImgPaperworkBackground' and method 'clicked'");
        target.mAuthImgPaperworkBackground = Utils.castView(view, R.id.authImgPaperworkBackground, "field 'mAuthImgPaperworkBackground'", ImageView.class);
        backgroundClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        // These two groups get no listener; AuthActivity only changes their visibility.
        target.authForeground = Utils.findRequiredViewAsType(source, R.id.authForeground, "field 'authForeground'", ViewGroup.class);
        target.authBackground = Utils.findRequiredViewAsType(source, R.id.authBackground, "field 'authBackground'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.authBtnSubmit, "field 'authBtnSubmit' and method 'clicked'");
        target.authBtnSubmit = Utils.castView(view, R.id.authBtnSubmit, "field 'authBtnSubmit'", Button.class);
        submitClickView = view;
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
        AuthActivity target = this.target;
        // this.target is cleared before anything else, so a repeated unbind fails straight away
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthEdName = null;
        target.mAuthTvPaperwork = null;
        target.mAuthEdPaperworkCode = null;
        target.mAuthImgPaperworkForeground = null;
        target.mAuthImgPaperworkBackground = null;
        target.authForeground = null;
        target.authBackground = null;
        target.authBtnSubmit = null;

        // Removing each listener drops the listener's hold on the activity; the stored views are
        // then released too.
        paperworkClickView.setOnClickListener(null);
        paperworkClickView = null;
        foregroundClickView.setOnClickListener(null);
        foregroundClickView = null;
        backgroundClickView.setOnClickListener(null);
        backgroundClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }

    /**
     * These fields are set only in the two-argument constructor and are read only by unbind.
     */
    private View paperworkClickView;
    private View foregroundClickView;
    private View backgroundClickView;
    private View submitClickView;
}
