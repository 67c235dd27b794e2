/*
 * Lists files for a single choice. Each row shows the file's name, its formatted size and an icon
 * picked from the name's extension. A tap on a row moves the one checked position, and the whole
 * list is redrawn so only that row stays checked.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.model.entity.FileBean;

import java.util.List;

public class FileSelectAdapter extends BaseQuickAdapter<FileBean, FileSelectAdapter.FileHolder> {

    /**
     * Index of the checked row. It starts at 0, so the first file is checked before any tap. It is
     * not range-checked, so a value past the end leaves no row checked.
     */
    private int selectedPosition = 0;

    public FileSelectAdapter(int layoutResId, @Nullable List<FileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(FileHolder helper, FileBean item) {
        bindFile(helper, item);
    }

    /**
     * notifyDataSetChanged rebinds every row, which unchecks the row that was checked before.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    protected void bindFile(FileHolder helper, FileBean item) {
        helper.fileName.setText(item.getName());
        helper.fileSize.setText(FileUtils.formatFileSize(mContext, item.getSize()));
        // Both branches set the box, because a recycled holder keeps the checked state of its
        // previous row.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.fileCheck.setChecked(true);
        } else {
            helper.fileCheck.setChecked(false);
        }

        // Only a name ending in lowercase ".pdf" gets ic_pdf. A null name, "a.PDF" or any other
        // name gets ic_ppt.
        if (item.getName() != null && item.getName().endsWith(".pdf")) {
            helper.fileCover.setImageResource(R.drawable.ic_pdf);
        } else {
            helper.fileCover.setImageResource(R.drawable.ic_ppt);
        }

    }

    class FileHolder extends BaseViewHolder {
        @BindView(R.id.fileCover)
        ImageView fileCover;
        @BindView(R.id.fileName)
        TextView fileName;
        @BindView(R.id.fileSize)
        TextView fileSize;
        @BindView(R.id.fileCheck)
        CheckBox fileCheck;

        public FileHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A tap reads the holder's layout position at the moment of the tap and passes it to
            // the adapter's setSelectedPosition.
            view.setOnClickListener(v -> setSelectedPosition(getLayoutPosition()));
        }
    }
}
