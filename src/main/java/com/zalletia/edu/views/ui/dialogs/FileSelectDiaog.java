/*
 * Picker offering camera, album or cancel. show inflates the layout and then binds the click
 * handler, and clicked forwards the choice to FileSelectListener before closing the dialog.
 */
package com.zalletia.edu.views.ui.dialogs;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.edu.R;

public class FileSelectDiaog extends BaseDialog {

    private FileSelectListener listener;

    public FileSelectDiaog(Context context, FileSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show(boolean... cancelOnTouchOutside) {
        super.show(cancelOnTouchOutside);
        // Binding must follow super.show, because view is only inflated there; each show binds the
        // new view again.
        ButterKnife.bind(this, this.view);
    }

    @Override
    int getLayoutId() {
        return R.layout.dialog_file_select;
    }

    @OnClick({R.id.takePicture, R.id.albumSelect, R.id.selectCancel})
    void clicked(View v) {
        switch (v.getId()) {
            case R.id.takePicture:
                if (listener != null) {
                    listener.onTakePicture();
                }
                break;

            case R.id.albumSelect:
                if (listener != null) {
                    listener.onAlbumSelect();
                }
                break;
        }
        // This runs for every bound id, so cancel, which has no case, just closes the dialog.
        dismissDialog();
    }

    public interface FileSelectListener {
        void onTakePicture();
        void onAlbumSelect();
    }

}
