/*
 * Shows the user agreement page in a WebView under the title 用户协议, with links followed inside the
 * same view.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

/**
 * Description 用户协议界面
 */
public class PactActivity extends BaseActivity {
    @BindView(R.id.pactweb)
    WebView pactweb;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pact;
    }

    @Override
    public String getTitleText() {
        return "用户协议";
    }

    @Override
    protected void initViews() {
        pactweb.loadUrl("http://www.learning-site.example/rule/aboutUs.html");
        // The client overrides link handling: it loads each navigated URL into this WebView and
        // returns true, so links stay in the app instead of going to an external browser.
        pactweb.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);  // 在本WebView中加载url
                return true;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
