/*
 * Binds TeacherCommunityFragment's annotated fields to views found in the inflated layout and
 * routes clicks on the head image and the add-community button to onClicked. unbind reverses the
 * binding: it nulls the fields and removes both click listeners, and a second call throws.
 */
package com.zalletia.edu.views.ui.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class TeacherCommunityFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so that a repeated unbind can be detected.
     */
    private TeacherCommunityFragment target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View commImgHeadView;
    private View commBtnAddCommunityView;

    @UiThread
    public TeacherCommunityFragment_ViewBinding(final TeacherCommunityFragment target, View source) {
        this.target = target;

        target.mCommRecycler = Utils.findRequiredViewAsType(source, R.id.commRecycler, "field 'mCommRecycler'", RecyclerView.class);
        View view;
        // findRequiredView throws if the id is absent; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.commImgHead, "field 'mCommImgHead' and method 'onClicked'");
        target.mCommImgHead = Utils.castView(view, R.id.commImgHead, "field 'mCommImgHead'", ImageView.class);
        commImgHeadView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.mCommImgAuthStatus = Utils.findRequiredViewAsType(source, R.id.commImgAuthStatus, "field 'mCommImgAuthStatus'", ImageView.class);
        target.mCommTvTeacherName = Utils.findRequiredViewAsType(source, R.id.commTvTeacherName, "field 'mCommTvTeacherName'", TextView.class);
        target.mCommTvTeacherID = Utils.findRequiredViewAsType(source, R.id.commTvTeacherID, "field 'mCommTvTeacherID'", TextView.class);
        target.mCommTvTeacherAuthStatus = Utils.findRequiredViewAsType(source, R.id.commTvTeacherAuthStatus, "field 'mCommTvTeacherAuthStatus'", TextView.class);
        target.teacherCommunityToolbar = Utils.findRequiredViewAsType(source, R.id.globalToolbar, "field 'teacherCommunityToolbar'", Toolbar.class);
        target.globalTitle = Utils.findRequiredViewAsType(source, R.id.globalTitle, "field 'globalTitle'", TextView.class);
        // The add button is bound only for its click; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.commBtnAddCommunity, "method 'onClicked'");
        commBtnAddCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherCommunityFragment target = this.target;
        // A second unbind fails loudly instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommRecycler = null;
        target.mCommImgHead = null;
        target.mCommImgAuthStatus = null;
        target.mCommTvTeacherName = null;
        target.mCommTvTeacherID = null;
        target.mCommTvTeacherAuthStatus = null;
        target.teacherCommunityToolbar = null;
        target.globalTitle = null;

        // Detaching the listeners drops the views' references to the fragment through the
        // anonymous listeners.
        commImgHeadView.setOnClickListener(null);
        commImgHeadView = null;
        commBtnAddCommunityView.setOnClickListener(null);
        commBtnAddCommunityView = null;
    }
}
