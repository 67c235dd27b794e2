/*
 * Shows the community-rules consent dialog. After the base inflates the layout, it styles the
 * consent text and lets the confirm button work only while the agreement box is checked. It hands
 * confirm clicks to the caller's listener and loads the rules page into an embedded WebView.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalletia.edu.R;

public class CommunityAuthDialog extends BaseDialog {

    public CommunityAuthDialog(Context context) {
        super(context);
    }

    public void displayDialog(View.OnClickListener listener) {
        super.show();

        Button btnConfirm = (Button) this.view.findViewById(R.id.commBtnConfirm);
        CheckBox checkBox = (CheckBox) this.view.findViewById(R.id.commCBAddRule);
        TextView tipView = (TextView) this.view.findViewById(R.id.communityManagerRule);
        WebView webView = (WebView) this.view.findViewById(R.id.communityRuleWeb);

        SpannableString spannableString = new SpannableString("我已阅读并同意《示例学堂社群管理规则》");
        // The span starts at index 7, the opening title bracket, and runs to the end, so only the
        // bracketed rule title appears blue.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), 7, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tipView.setText(spannableString);

        // The button's starting enabled state comes from the layout; from here on it follows the
        // checkbox.
        checkBox.setOnCheckedChangeListener((v, isCheck) -> btnConfirm.setEnabled(isCheck));

        // Confirm does not close the dialog here; it stays open unless the listener closes it.
        btnConfirm.setOnClickListener(listener);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl("http://www.campus.example/rule/communityCrtRule.html");

        dialog.show();
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_community_auth;
    }
}
