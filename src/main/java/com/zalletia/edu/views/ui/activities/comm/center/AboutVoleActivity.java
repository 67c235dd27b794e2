/*
 * Shows one fixed web page in a WebView inside the base activity's frame, with the layout coming
 * from getLayoutResId and the title from getTitleText.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class AboutVoleActivity extends BaseActivity {
    @BindView(R.id.aboutVoleWeb)
    WebView aboutVoleWeb;

    @Override
    protected void initViews() {
        aboutVoleWeb.loadUrl("http://www.school-site.example/rule/aboutUs.html");
        // The client loads each link the user follows into this same WebView and returns true, so
        // the link opens here rather than in another app.
        aboutVoleWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_vole;
    }

    @Override
    public String getTitleText() {
        return "关于我们";
    }

}
