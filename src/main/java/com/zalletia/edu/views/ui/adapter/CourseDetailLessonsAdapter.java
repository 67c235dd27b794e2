/*
 * Fills each lesson row from a LessonBean: a cover image with a default drawable, the name, the
 * description, an optional start time and an icon for the courseware kind. BaseQuickAdapter calls
 * convert for each row, and convert passes the work to bindLesson. bindLesson is protected, so
 * subclasses may override it.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.model.entity.LessonBean;

import java.util.List;

/**
 * Lesson rows for a course, bound through DetailLessonHolder.
 */
public class CourseDetailLessonsAdapter extends BaseQuickAdapter<LessonBean, CourseDetailLessonsAdapter.DetailLessonHolder> {

    public CourseDetailLessonsAdapter(int layoutResId, @Nullable List<LessonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(DetailLessonHolder helper, LessonBean item) {
        bindLesson(helper, item);
    }

    protected void bindLesson(DetailLessonHolder helper, LessonBean item) {
        VoleGlideModule.loadBitmap(mContext, item.getLessonCover(), helper.itemCourseLessonCover, R.drawable.bg_default_community_cover);
        helper.itemCourseLessonName.setText(item.getLessonName());
        helper.itemCourseLessonDesc.setText(item.getLessonDesc());
        // The start time is parsed with Long.valueOf, which throws NumberFormatException on
        // anything other than a whole number, and is formatted as "yyyy-MM-dd HH:mm" after the
        // "开课时间:" prefix. When the time is empty, setText is skipped and the view keeps its
        // previous text.
        if (!TextUtils.isEmpty(item.getLessonStartTime())) {
            helper.itemCourseLessonTime.setText("开课时间:" + DateUtil.formatMillis(Long.valueOf(item.getLessonStartTime()), "yyyy-MM-dd HH:mm"));
        }
        // The courseware kind is a string code: "0", "1" and "2" pick the none, PPT and video
        // icons. Any other value leaves the previous icon, and a null value makes the string
        // switch throw NullPointerException.
        switch (item.getLessonWare()) {
            case "0":
                helper.itemCourseLessonFileType.setImageResource(R.drawable.ic_model_lesson_none);
                break;
            case "1":
                helper.itemCourseLessonFileType.setImageResource(R.drawable.ic_model_lesson_ppt);
                break;
            case "2":
                helper.itemCourseLessonFileType.setImageResource(R.drawable.ic_model_lesson_video);
                break;
        }
    }

    /**
     * The id spelled "lessson" must match the layout as written.
     */
    class DetailLessonHolder extends BaseViewHolder {
        @BindView(R.id.item_course_lesson_cover)
        ImageView itemCourseLessonCover;
        @BindView(R.id.item_course_lesson_file_type)
        ImageView itemCourseLessonFileType;
        @BindView(R.id.item_course_lesson_name)
        TextView itemCourseLessonName;
        @BindView(R.id.item_course_lesson_desc)
        TextView itemCourseLessonDesc;
        @BindView(R.id.item_course_lessson_time)
        TextView itemCourseLessonTime;
        @BindView(R.id.item_course_lesson_status)
        TextView itemCourseLessonStatus;

        public DetailLessonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
