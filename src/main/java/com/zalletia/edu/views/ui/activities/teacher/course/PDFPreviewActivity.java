/*
 * Shows a local PDF file. initData reads the file name and path from extras. The name becomes the
 * title, and initListeners loads the file from the path into the PDFView.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import butterknife.BindView;

import com.joanzapata.pdfview.PDFView;
import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

import java.io.File;

public class PDFPreviewActivity extends BaseActivity {
    @BindView(R.id.pdfView)
    PDFView pdfView;

    String filePath;
    String fileName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pdfpreview;
    }

    @Override
    public String getTitleText() {
        // Null until initData has set fileName.
        return fileName;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        fileName = getExtra("fileName");
        // Both extras must be Strings. A null filePath makes new File throw in initListeners.
        filePath = getExtra("filePath");
    }

    @Override
    protected void initListeners() {
        // Opens at page 0 with the minimap hidden.
        pdfView.fromFile(new File(filePath))
                .defaultPage(0)
                .showMinimap(false)
                .load();
    }
}
