/*
 * Binds each CourseBean to a course card. BaseQuickAdapter creates a CourseHolder per row, and its
 * constructor binds the six view fields. convert passes each row to bindCourse, which writes the
 * name, creation time, lesson count, presenter, charge label and cover.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.util.DateUtil;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, CourseAdapter.CourseHolder> {

    class CourseHolder extends BaseViewHolder{
        @BindView(R.id.item_img_course_cover)
        ImageView itemImgCourseCover;
        @BindView(R.id.item_tv_course_name)
        TextView itemTvCourseName;
        @BindView(R.id.item_tv_course_time)
        TextView itemTvCourseTime;
        @BindView(R.id.item_tv_course_num)
        TextView itemTvCourseNum;
        @BindView(R.id.item_tv_course_presenter)
        TextView itemTvCoursePresenter;
        @BindView(R.id.item_tv_course_price)
        TextView itemTvCoursePrice;

        public CourseHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public CourseAdapter(int layoutResId, @Nullable List<CourseBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(CourseHolder baseViewHolder, CourseBean course) {
        bindCourse(baseViewHolder,course);
    }

    protected void bindCourse(CourseHolder helper,CourseBean course){
        helper.itemTvCourseName.setText(course.getCourseName());
        // The creation time in milliseconds is shown to the minute with the pattern yyyy-MM-dd
        // HH:mm.
        helper.itemTvCourseTime.setText(DateUtil.formatMillis(course.getCoursetCreateTime(),"yyyy-MM-dd HH:mm"));
        // %d inserts the lesson count, so 12 gives 12节课; String.format uses the default locale.
        helper.itemTvCourseNum.setText(String.format("%d节课",course.getLessonNum()));
        // The presenter name is concatenated, so a null name shows as the word null.
        helper.itemTvCoursePresenter.setText("主讲人:"+ course.getTeacherName());
        // 0: free course, 1: paid course
        switch (course.getIsCharge()){
            case 0:
                helper.itemTvCoursePrice.setText("免费");
                break;
            case 1:
                helper.itemTvCoursePrice.setText("收费");
                break;
        }
        // The community default cover resource is passed to loadBitmap along with the course cover
        // path.
        VoleGlideModule.loadBitmap(mContext,course.getCourseCover(),helper.itemImgCourseCover,R.drawable.bg_default_community_cover);
    }
}
