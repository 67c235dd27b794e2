/*
 * Gives fragments the same inflate, bind and init sequence as BaseActivity, without the title
 * step. BaseView and Navigator are served by forwarding nearly every call to the hosting
 * BaseActivity, so toasts, the loading dialog, failure handling and navigation are shared with it.
 * The host is captured in onCreate. If the activity is not a BaseActivity, hostActivity stays null
 * and every forwarding call throws NullPointerException.
 */
package com.zalletia.edu.views.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.views.base.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView, Navigator {
    /**
     * The host activity as of onCreate; null before that.
     */
    protected Context hostContext;
    private BaseActivity hostActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = getActivity();
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            hostActivity = (BaseActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the fragment's root view, then runs the subclass hooks in fixed order.
        ButterKnife.bind(this, view);
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    public View createEmptyView(String emptyTips, int... resIds) {
        // Passes the varargs array on unchanged, so only its first icon is used.
        return hostActivity.createEmptyView(emptyTips, resIds);
    }

    public void setUpSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
        hostActivity.setUpSwipeRefresh(swipeRefresh);
    }

    public void cacheExtra(String key, Object value) {
        hostActivity.cacheExtra(key, value);
    }

    public void openImagePreview(View view, String url) {
        hostActivity.openImagePreview(view, url);
    }

    @Override
    public void onRequestFailed(ApiError error) {
        // The host dismisses its loading dialog and shows the error.
        hostActivity.onRequestFailed(error);
    }

    @Override
    public void showLoading(String msg) {
        hostActivity.showLoading(msg);
    }

    @Override
    public void onFinish() {
        hostActivity.onFinish();
    }

    @Override
    public void showToastOnUiThread(String msg) {
        // Unlike the activity, which posts a long toast through its handler, this shows a short
        // toast directly on the calling thread.
        showShortToast(msg);
    }

    @Override
    public void showShortToast(final String msg) {
        hostActivity.showShortToast(msg);
    }

    @Override
    public void showLongToast(final String msg) {
        hostActivity.showLongToast(msg);
    }

    @Override
    public void openActivity(Class<?> activity) {
        hostActivity.openActivity(activity);
    }

    @Override
    public void openActivityWithFlags(Class<?> activity, boolean activityAnim, int... flags) {
        hostActivity.openActivityWithFlags(activity, activityAnim, flags);
    }

    @Override
    public void openActivityForResult(Class<?> activity, int requestCode, int animResId) {
        hostActivity.openActivityForResult(activity, requestCode, animResId);
    }

    @Override
    public void closeActivity() {
        hostActivity.closeActivity();
    }

    @Override
    public void applyFadeTransition() {
        hostActivity.applyFadeTransition();
    }

    @Override
    public void applyFadeTransitionOnFinish() {
        hostActivity.applyFadeTransitionOnFinish();
    }
}
