/*
 * Wires a courseware row. It stores the setting icon, type icon, name, creation time, download
 * icon and progress bar in the holder, and routes clicks on the setting icon, the download icon
 * and the whole row to the holder's onClicked. Those three click views are kept in fields so
 * unbind can detach their listeners. unbind clears the holder fields, removes the listeners, and
 * throws if called twice.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletia.edu.R;

public class CoursewareAdapter$CoursewareHolder_ViewBinding implements Unbinder {
    private CoursewareAdapter.CoursewareHolder target;

    /**
     * Views that carry click listeners, remembered so unbind can detach them.
     */
    private View settingView;
    private View downloadView;
    private View rootView;

    @UiThread
    public CoursewareAdapter$CoursewareHolder_ViewBinding(final CoursewareAdapter.CoursewareHolder target, View source) {
        this.target = target;

        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        View viewSetting = Utils.findRequiredView(source, R.id.coursewareSetting, "field 'coursewareSetting' and method 'onClicked'");
        target.coursewareSetting = Utils.castView(viewSetting, R.id.coursewareSetting, "field 'coursewareSetting'", ImageView.class);
        settingView = viewSetting;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself.
        // It passes the clicked view on, and onClicked uses the view's id to tell the three click
        // sources apart.
        viewSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });

        target.coursewareTypeImg = Utils.findRequiredViewAsType(source, R.id.coursewareTypeImg, "field 'coursewareTypeImg'", ImageView.class);
        target.coursewareName = Utils.findRequiredViewAsType(source, R.id.coursewareName, "field 'coursewareName'", TextView.class);
        target.coursewareCreateTime = Utils.findRequiredViewAsType(source, R.id.coursewareCreateTime, "field 'coursewareCreateTime'", TextView.class);

        View viewDownload = Utils.findRequiredView(source, R.id.coursewareDownload, "field 'coursewareDownload' and method 'onClicked'");
        target.coursewareDownload = Utils.castView(viewDownload, R.id.coursewareDownload, "field 'coursewareDownload'", ImageView.class);
        downloadView = viewDownload;
        viewDownload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });

        target.coursewareDownloadProgress = Utils.findRequiredViewAsType(source, R.id.coursewareDownloadProgress, "field 'coursewareDownloadProgress'", ProgressBar.class);

        // The row root is only a click source: it is found here but not stored in any holder
        // field.
        View viewRoot = Utils.findRequiredView(source, R.id.coursewareRoot, "method 'onClicked'");
        rootView = viewRoot;
        viewRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursewareAdapter.CoursewareHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.coursewareSetting = null;
        target.coursewareTypeImg = null;
        target.coursewareName = null;
        target.coursewareCreateTime = null;
        target.coursewareDownload = null;
        target.coursewareDownloadProgress = null;

        // All three listeners are removed so the views no longer reach the holder through the
        // anonymous listeners, which hold it.
        settingView.setOnClickListener(null);
        settingView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
