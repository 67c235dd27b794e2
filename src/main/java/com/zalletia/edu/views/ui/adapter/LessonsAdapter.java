/*
 * Lists lessons with a holder whose views are bound by annotation. Each row shows the cover image,
 * the name, the presenter, an optional update time and an icon for the lesson ware code. convert
 * delegates each visible row to bindLesson.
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

public class LessonsAdapter extends BaseQuickAdapter<LessonBean, LessonsAdapter.LessonHolder> {
    /**
     * The data list is raw and may be null, as the annotation allows. The layout must contain
     * every id that LessonHolder binds.
     */
    public LessonsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(LessonHolder helper, LessonBean item) {
        bindLesson(helper, item);
    }

    protected void bindLesson(LessonHolder holder, LessonBean bean) {
        VoleGlideModule.loadBitmap(mContext, bean.getLessonCover(),holder.itemImgLessonCover, R.drawable.bg_default_community_cover);
        holder.itemTvLessonName.setText(bean.getLessonName());
        holder.itemTvLessonPresenter.setText("主讲人:" + bean.getTeacherName());
        // The start time text is parsed with Long.valueOf and formatted as yyyy-MM-dd HH:mm. When
        // it is null or empty, the time view is left as it is.
        if (!TextUtils.isEmpty(bean.getLessonStartTime()))
            holder.itemTvLessonTime.setText("更新时间:" + DateUtil.formatMillis(Long.valueOf(bean.getLessonStartTime()), "yyyy-MM-dd HH:mm"));
        String lessonModel = bean.getLessonWare();
        // Maps ware codes to icons: "0" to ic_model_lesson_none, "1" to ic_model_lesson_ppt and
        // "2" to ic_model_lesson_video. Any other code leaves the icon unchanged.
        switch (lessonModel) {
            case "0":
                holder.imgLessonModel.setImageResource(R.drawable.ic_model_lesson_none);
                break;
            case "1":
                holder.imgLessonModel.setImageResource(R.drawable.ic_model_lesson_ppt);
                break;
            case "2":
                holder.imgLessonModel.setImageResource(R.drawable.ic_model_lesson_video);
                break;
        }
    }

    class LessonHolder extends BaseViewHolder {
        @BindView(R.id.item_img_lesson_cover)
        ImageView itemImgLessonCover;
        @BindView(R.id.item_tv_lesson_name)
        TextView itemTvLessonName;
        @BindView(R.id.imgLessonModel)
        ImageView imgLessonModel;
        @BindView(R.id.item_tv_lesson_presenter)
        TextView itemTvLessonPresenter;
        @BindView(R.id.item_tv_lessson_time)
        TextView itemTvLessonTime;

        /**
         * Binding in the constructor fills the annotated fields once per holder, so bindLesson can
         * use them directly each time the holder is reused.
         */
        public LessonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
