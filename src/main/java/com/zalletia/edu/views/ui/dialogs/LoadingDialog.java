/*
 * Modal progress dialog whose message can be replaced on each call.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalletia.edu.R;

public class LoadingDialog extends BaseDialog {

    private TextView loadingTextView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public void showMessage(String msg, boolean... cancelOnTouchOutside) {
        // Passes false, so touching outside never cancels the loading dialog.
        super.show(false);

        this.loadingTextView = (TextView) this.view.findViewById(R.id.loadingText);

        // An empty or null msg keeps the layout's default text.
        if (!TextUtils.isEmpty(msg)) {
            this.loadingTextView.setText(msg);
        }

    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_loading;
    }

}
