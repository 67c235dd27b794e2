/*
 * A plain Dialog, not a BaseDialog, for entering a remark. onCreate sets the layout and binds
 * edRemark and both buttons. click either closes the dialog or, on send, checks the trimmed text
 * before handing it to RemarkListener and closing.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.edu.R;

public class RemarkDialog extends Dialog {

    private Context context;

    /**
     * Filled by ButterKnife.bind in onCreate; null before the dialog is first created.
     */
    @BindView(R.id.edRemark)
    EditText edRemark;

    private RemarkListener listener;

    public RemarkDialog(@NonNull Context context, RemarkListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remark);

        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnRemarkCancel, R.id.btnRemarkSend})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btnRemarkCancel:
                dismiss();
                break;

            case R.id.btnRemarkSend:
                String content = edRemark.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and returns early, leaving the
                // dialog open so the user can keep editing.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, "请输入备注信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onRemarkSend(content);
                }
                dismiss();
                break;
        }
    }


    public interface RemarkListener {
        void onRemarkSend(String content);
    }
}
