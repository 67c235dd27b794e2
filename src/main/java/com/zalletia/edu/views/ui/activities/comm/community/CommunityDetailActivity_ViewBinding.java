/*
 * Binds CommunityDetailActivity's views by resource id and routes six clickable views to its
 * onClick method. The constructor finds each required view under the given root. It assigns four
 * of them to the activity's fields, two of those with click listeners, and gives four more views a
 * listener only. Every click passes through a debouncing listener that calls target.onClick with
 * the clicked view. unbind may run only once: it clears the activity's fields, then detaches each
 * listener using the views kept here.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
    private CommunityDetailActivity target;

    /**
     * Each view below got a click listener in the constructor. The last four are not stored on the
     * activity, so these references are the only way unbind can reach them.
     */
    private View imgConverAddView;
    private View rlCommDetailAddOptionView;
    private View addVoicesView;
    private View addArticleView;
    private View addNoticeView;
    private View addAskView;

    @UiThread
    public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
        // Searches from the window's decor view, so any id in the activity's window can be found.
        // The content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from source, and the
        // quoted description names the field and method in that message. castView likewise throws
        // if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.imgConverAdd, "field 'mImgConverAdd' and method 'onClick'");
        target.mImgConverAdd = Utils.castView(view, R.id.imgConverAdd, "field 'mImgConverAdd'", ImageView.class);
        imgConverAddView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCommDetailAddOption, "field 'rlCommDetailAddOption' and method 'onClick'");
        target.rlCommDetailAddOption = Utils.castView(view, R.id.rlCommDetailAddOption, "field 'rlCommDetailAddOption'", RelativeLayout.class);
        rlCommDetailAddOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two are fields only, with no listener, so unbind only has to null them.
        target.mCommDetailTopicList = Utils.findRequiredViewAsType(source, R.id.commDetailTopicList, "field 'mCommDetailTopicList'", RecyclerView.class);
        target.communityRefresh = Utils.findRequiredViewAsType(source, R.id.communityRefresh, "field 'communityRefresh'", SwipeRefreshLayout.class);
        // Bound for the click only. The activity has no field for this view, so the reference kept
        // next is the only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.addVoices, "method 'onClick'");
        addVoicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addArticle, "method 'onClick'");
        addArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addNotice, "method 'onClick'");
        addNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addAsk, "method 'onClick'");
        addAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityDetailActivity target = this.target;
        // A second unbind fails fast here, before it would call setOnClickListener on view fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgConverAdd = null;
        target.rlCommDetailAddOption = null;
        target.mCommDetailTopicList = null;
        target.communityRefresh = null;

        // Detaching each listener stops these views from calling onClick on an activity that has
        // been unbound.
        imgConverAddView.setOnClickListener(null);
        imgConverAddView = null;
        rlCommDetailAddOptionView.setOnClickListener(null);
        rlCommDetailAddOptionView = null;
        addVoicesView.setOnClickListener(null);
        addVoicesView = null;
        addArticleView.setOnClickListener(null);
        addArticleView = null;
        addNoticeView.setOnClickListener(null);
        addNoticeView = null;
        addAskView.setOnClickListener(null);
        addAskView = null;
    }
}
