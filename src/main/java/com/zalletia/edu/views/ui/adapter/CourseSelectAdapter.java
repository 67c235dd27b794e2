/*
 * Lists courses as single-choice rows. A click anywhere on a row stores its layout position in
 * selectedPosition and redraws every row, and bindCourse then ticks only the check box at that
 * position. Each row also shows the cover, the name, the lesson count, the creation time, and
 * either a free label or a price with its charge type. The first row starts selected.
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
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.model.entity.CourseBean;

import java.util.List;

public class CourseSelectAdapter extends BaseQuickAdapter<CourseBean, CourseSelectAdapter.SelectHolder> {

    /**
     * Holds a layout position, starting at the first row, rather than any id from CourseBean.
     */
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CourseSelectAdapter(int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(SelectHolder helper, CourseBean item) {
        bindCourse(helper, item);
    }

    protected void bindCourse(SelectHolder helper, CourseBean item) {
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.itemCourseSelectCheck.setChecked(true);
        } else {
            helper.itemCourseSelectCheck.setChecked(false);
        }
        VoleGlideModule.loadBitmap(mContext, item.getCourseCover(), helper.itemCourseSelectCover, R.drawable.bg_default_community_cover);
        helper.itemCourseSelectName.setText(item.getCourseName());
        helper.itemCourseSelectNum.setText(item.getLessonNum() + "节课");
        helper.itemCourseSelectTime.setText(DateUtil.formatMillis(item.getCoursetCreateTime(), "yyyy-MM-dd HH:mm"));
        // An isCharge of 0 shows "免费". An isCharge of 1 shows "¥" and the price, followed by "/固定"
        // when courseChargeType is 0 and "/按时" otherwise. Any other isCharge value leaves the
        // price text from an earlier bind.
        switch (item.getIsCharge()) {
            case 0:
                helper.itemCourseSelectPrice.setText("免费");
                break;
            case 1:
                String chargeType = item.getCourseChargeType() == 0 ? "/固定" : "/按时";
                helper.itemCourseSelectPrice.setText("¥" + item.getCoursePrice() + chargeType);
                break;
        }
    }

    class SelectHolder extends BaseViewHolder {
        @BindView(R.id.itemCourseSelectCheck)
        CheckBox itemCourseSelectCheck;
        @BindView(R.id.itemCourseSelectCover)
        ImageView itemCourseSelectCover;
        @BindView(R.id.itemCourseSelectName)
        TextView itemCourseSelectName;
        @BindView(R.id.itemCourseSelectPrice)
        TextView itemCourseSelectPrice;
        @BindView(R.id.itemCourseSelectNum)
        TextView itemCourseSelectNum;
        @BindView(R.id.itemCourseSelectTime)
        TextView itemCourseSelectTime;

        public SelectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The position is read at click time, and notifyDataSetChanged rebinds every row, so
            // the row ticked before loses its tick.
            view.setOnClickListener(v -> {
                selectedPosition = getLayoutPosition();
                notifyDataSetChanged();
            });
        }
    }
}
