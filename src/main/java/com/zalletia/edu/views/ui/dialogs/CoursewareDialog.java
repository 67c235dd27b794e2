/*
 * Per-file action dialog for a courseware entry. It keeps the file's name and position from
 * construction and, once shown, offers two actions reported through CoursewareListener: delete,
 * which first asks for confirmation, and a show action gated by a switch.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

import com.zalletia.edu.R;
import com.zalletia.edu.util.DialogHelper;

public class CoursewareDialog extends BaseDialog {

    private CoursewareListener listener;

    private String fileName;
    private int fileIndex;

    public CoursewareDialog(Context context, String fileName, int fileIndex, CoursewareListener listener) {
        super(context);
        this.fileIndex = fileIndex;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void show(boolean... cancelOnTouchOutside) {
        super.show(cancelOnTouchOutside);

        SwitchCompat switchBtn = (SwitchCompat) this.view.findViewById(R.id.switchShowFile);

        view.findViewById(R.id.delFileBtn).setOnClickListener(v -> DialogHelper.showConfirm(
                context, "提示", "您确定要删除该文件吗?", "删除", (dialog, which) -> {
                        if (listener != null) {
                            listener.onDeleteFile(fileIndex, fileName);
                            dismissDialog();
                        }
                }));

        view.findViewById(R.id.btnSetShowFile).setOnClickListener(v -> {
                // onShowFile fires only when the switch is on, but the dialog closes either way.
                if (switchBtn.isChecked()) {
                    if (listener != null) {
                        listener.onShowFile(fileName);
                    }
                }
                dismissDialog();
        });
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_courseware;
    }

    public interface CoursewareListener {
        void onDeleteFile(int fileIndex, String fileName);
        void onShowFile(String fileName);
    }

}
