/*
 * Shared base for screens. onCreate optionally goes full-screen, builds the content view (the
 * subclass layout inside a toolbar frame unless hasToolbar returns false), binds views, then calls
 * initViews, initData, the title update and initListeners in that fixed order. It also serves the
 * BaseView and Navigator callbacks for presenters and fragments: one reused Toast, a lazily built
 * loading dialog, request-failure handling, and activity launches with fade transitions. Values
 * pass between screens through the AppState cache; getExtra and takeExtra remove an entry from it
 * as they read it.
 */
package com.zalletia.edu.views.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.model.network.NetworkUtils;
import com.zalletia.edu.util.DialogHelper;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.base.BaseView;
import com.zalletia.edu.views.ui.activities.comm.ImagePreviewActivity;
import com.zalletia.edu.views.ui.dialogs.LoadingDialog;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity implements BaseView, Navigator {
    /**
     * Set in onCreate before the layout is built. Inflation, toasts and dialogs all use it, so it
     * is null until onCreate runs.
     */
    protected Context hostContext;
    /**
     * Per-activity memo of values getExtra has resolved. Repeat reads still succeed after the
     * shared cache entry has been removed. Created on the first getExtra call.
     */
    protected HashMap<String, Object> extras;
    /**
     * A single Toast reused by showToast, so a new message replaces the one showing instead of
     * queuing behind it.
     */
    public Toast toast;
    private LoadingDialog loadingDialog;
    private FrameLayout contentContainer;
    /**
     * Assigned only when hasToolbar is true. Without a toolbar it stays null, and updateTitle then
     * does nothing.
     */
    private TextView titleView;

    /**
     * Bound to the thread that creates the activity, the main thread, so messages posted from any
     * thread are handled there. Only what-code 1020, the one showToastOnUiThread sends, is acted
     * on.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1020) {
                showLongToast((String) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flag is set before super.onCreate and before any content view, so the first
        // layout pass is already full-screen.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // Must be assigned before setUpContentView, which inflates with it.
        hostContext = this;
        setUpContentView();
        initViews();
        initData();
        // Runs after initData, so getTitleText can use values that initData set.
        updateTitle();
        initListeners();
    }

    /**
     * Override to return false and the subclass layout becomes the whole content view, with no
     * toolbar or title.
     */
    public boolean hasToolbar() {
        return true;
    }

    private void setUpContentView() {
        if (hasToolbar()) {
            setContentView(R.layout.activity_base);
            Toolbar toolbarBase = (Toolbar) findViewById(R.id.baseToolBar);
            contentContainer = (FrameLayout) findViewById(R.id.baseContainer);
            titleView = (TextView) findViewById(R.id.baseTvTitle);
            titleView.setSelected(true);
            // Inflated without a parent, so the root's layout_ attributes are dropped and addView
            // applies the frame's default match-parent params.
            View contentView = LayoutInflater.from(hostContext).inflate(getLayoutResId(), null, false);
            contentContainer.addView(contentView);
            setUpToolbar(toolbarBase);
        } else {
            setContentView(getLayoutResId());
        }
        // Binding runs after the full hierarchy exists, so both base and subclass views resolve.
        ButterKnife.bind(this);
    }

    public void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        // The built-in title is hidden because titleView shows it instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    public void setUpSwipeRefresh(SwipeRefreshLayout swipeRefresh) {
        swipeRefresh.setColorSchemeColors(
                Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.YELLOW
        );
    }

    private void updateTitle() {
        if (titleView != null) {
            titleView.setText(getTitleText());
        }
    }

    /**
     * Lets subclasses re-read getTitleText after their data changes.
     */
    protected void refreshTitle() {
        updateTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logDebug(hostContext.getClass().getName());
        // Analytics session tracking, paired with the onPause call.
        MobclickAgent.onResume(hostContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(hostContext);
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    public void onRequestFailed(ApiError error) {
        // The loading dialog is dismissed first, whatever the error.
        onFinish();
        // -2: the request failed before reaching the server
        if (error.getCode() != -2) {
            showShortToast(error.getMessage());
        } else {
            // With no network, the dialog's confirm button opens Wi-Fi settings. If a network
            // exists, only a long toast is shown.
            if (!NetworkUtils.isNetworkAvailable(hostContext)) {
                DialogHelper.showConfirmDialog(hostContext,
                        "", "当前网络不可用，请设置网络",
                        "", (dialog, which) -> NetworkUtils.openWifiSettings(hostContext));
            } else {
                showLongToast("");
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        // Built once on first use and reused for later messages.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(hostContext);
        loadingDialog.showMessage(msg);
    }

    @Override
    public void onFinish() {
        // Does nothing if showLoading never ran.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    public boolean isFullScreen() {
        return false;
    }

    public String getTitleText() {
        return "";
    }

    /**
     * Puts a value in the app-wide cache for the next screen. getExtra or takeExtra removes it on
     * read.
     */
    public void cacheExtra(String key, Object value) {
        AppState.getCache().put(key, value);
    }

    /**
     * Looks in the shared cache first and removes the entry. On later calls it tries the extras
     * map, then the launching Intent. Example: the cache holds id→5. The first call returns 5,
     * clears the cache and stores 5 in extras. A second call misses the cache and gets 5 from
     * extras.
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtra(String key) {
        T value = (T) AppState.getCache().get(key);
        AppState.getCache().remove(key);
        if (extras == null) {
            extras = new HashMap<>(16);
        } else if (value == null) {
            value = (T) extras.get(key);
        }
        if (value == null) {
            value = (T) getIntent().getSerializableExtra(key);
        }
        if (value == null) {
            return null;
        }
        // Only the first value stored for a key is kept. A different later value is returned but
        // not stored.
        if (extras.get(key) == null && value != null) {
            extras.put(key, value);
        }
        return value;
    }

    /**
     * Reads only the shared cache and removes the entry, so a second call for the same key returns
     * null.
     */
    @SuppressWarnings("unchecked")
    public <T> T takeExtra(String key) {
        T value = (T) AppState.getCache().get(key);
        AppState.getCache().remove(key);
        return value;
    }

    /**
     * Only the first icon id is used. With none given, the layout's own image background stays.
     */
    public View createEmptyView(String emptyStr, int... emptyIcon) {
        View mEmptyView = LayoutInflater.from(hostContext).inflate(R.layout.view_empty, null, false);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(emptyStr);
        if (emptyIcon != null && emptyIcon.length > 0) {
            mEmptyView.findViewById(R.id.imgEmpty).setBackgroundResource(emptyIcon[0]);
        }
        return mEmptyView;
    }

    @Override
    public void showToastOnUiThread(String msg) {
        Message msgObj = new Message();
        msgObj.obj = msg;
        msgObj.what = 1020;
        handler.sendMessage(msgObj);
    }

    @Override
    public void showShortToast(final String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLongToast(final String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private void showToast(String msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(hostContext, msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }

    @Override
    public void openActivity(Class<?> activity) {
        // A call with no flags passes an empty array, so the intent gets setFlags(0).
        openActivityWithFlags(activity, true);
    }

    @Override
    public void openActivityForResult(Class<?> activity, int requestCode, int animResId) {
        Intent intent = new Intent(hostContext, activity);
        startActivityForResult(intent, requestCode);
        // An animResId of 0 means the default fade is used instead.
        if (animResId != 0) overridePendingTransition(animResId, 0);
        else applyFadeTransition();
    }

    @Override
    public void openActivityWithFlags(Class<?> activity, boolean activityAnim, int... flags) {
        Intent intent = new Intent(hostContext, activity);
        // Flags are OR-ed together, e.g. NEW_TASK | CLEAR_TASK. setFlags replaces any flags the
        // intent already had.
        if (flags != null) {
            int flag = 0;
            for (int aFlag : flags) {
                flag |= aFlag;
            }
            intent.setFlags(flag);
        }
        startActivity(intent);
        if (activityAnim) {
            applyFadeTransition();
        }
    }

    @Override
    public void closeActivity() {
        // Calls super.finish directly, bypassing any finish override in a subclass.
        super.finish();
    }

    @Override
    public void applyFadeTransition() {
        overridePendingTransition(R.anim.slide_in_fade, R.anim.slide_out_fade);
    }

    @Override
    public void applyFadeTransitionOnFinish() {
        overridePendingTransition(R.anim.slide_in_fade, R.anim.slide_out_fade);
    }

    public void openImagePreview(View view, String url) {
        // ImagePreviewActivity reads the URL from the cache under "url". The scale-up starts at
        // the view's centre from zero size.
        cacheExtra("url", url);
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2,
                        0, 0);
        Intent i = new Intent(hostContext, ImagePreviewActivity.class);
        ActivityCompat.startActivity(hostContext, i, options.toBundle());
    }
}
