/*
 * Loads the URL passed in the "helpUrl" extra into a WebView that keeps link navigation inside
 * itself. initData reads the extra into helpUrl, and initListeners then loads it, so helpUrl is
 * still null if initListeners runs first.
 */
package com.zalletia.edu.views.ui.activities.comm.center;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class HelpDocActivity extends BaseActivity {

    @BindView(R.id.webHelpDoc)
    WebView webHelpDoc;

    private String helpUrl;

    @Override
    protected void initViews() {
        // JavaScript is enabled and network images are not blocked. Mixed-content compatibility is
        // set only when the SDK level is above LOLLIPOP, so API 21 itself keeps the WebView
        // default.
        webHelpDoc.getSettings().setJavaScriptEnabled(true);
        webHelpDoc.getSettings().setBlockNetworkImage(false);
        webHelpDoc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // MIXED_CONTENT_COMPATIBILITY_MODE: http images still load, http scripts do not
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            webHelpDoc.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    protected void initData() {
        helpUrl = getExtra("helpUrl");
    }

    @Override
    protected void initListeners() {

        webHelpDoc.loadUrl(helpUrl);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_doc;
    }

    @Override
    public String getTitleText() {
        return "帮助文档";
    }


}
