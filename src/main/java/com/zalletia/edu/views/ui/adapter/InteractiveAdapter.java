/*
 * Shows lesson lecture rows, each with a circular speaker avatar and either text or a voice icon.
 * For voice rows, the icon's tag carries the lecture string, and a tap passes it to
 * AudioPlayer.play.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.LessonContentBean;
import com.zalletia.edu.views.widgets.record.AudioPlayer;

import java.util.List;

public class InteractiveAdapter extends BaseQuickAdapter<LessonContentBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, LessonContentBean item) {
        bindLecture(helper, item);
    }

    public InteractiveAdapter(int layoutResId, @Nullable List<LessonContentBean> data) {
        super(layoutResId, data);
    }

    protected void bindLecture(BaseViewHolder helper, LessonContentBean item) {
        TextView textView = helper.getView(R.id.interactiveContent);
        ImageView voice = helper.getView(R.id.interactiveVoice);
        // Only the exact type "text" shows text. Every other type is treated as voice. A null type
        // throws here.
        if (item.getLecturesType().equals("text")) {
            textView.setVisibility(View.VISIBLE);
            voice.setVisibility(View.GONE);
            textView.setText(item.getLectures());
        } else {
            textView.setVisibility(View.GONE);
            voice.setVisibility(View.VISIBLE);
            // The tag is read at tap time, so the click listener below always plays whatever this
            // row was last bound with.
            voice.setTag(item.getLectures());
        }

        //header icon
        ImageView header = helper.getView(R.id.interactiveHead);
        VoleGlideModule.loadCircle(mContext, item.getSpokesmanAvaUrl(), header);

        //听录音
        voice.setOnClickListener(v -> {
            if (null != v.getTag()) {
                AudioPlayer.play((String) v.getTag(), mp -> AudioPlayer.release());
            }
        });
    }
}
