/*
 * Binds lesson content rows of two view types in one multi-type list. Type 0 shows a speaker
 * avatar, a name and text, and type 2 shows an avatar, a name and a voice button. convert hands
 * each row to bindContent, which picks a branch by the holder's view type and uses bindSpeaker for
 * the shared avatar and name.
 */
package com.zalletia.edu.views.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.LessonContentBean;
import com.zalletia.edu.views.widgets.record.AudioPlayer;

import java.util.List;

/**
 * describe: 课程内容Adapter
 */
public class LessonContentAdapter extends BaseMultiItemQuickAdapter<LessonContentBean, BaseViewHolder> {

    public LessonContentAdapter(List<LessonContentBean> data) {
        super(data);
        // 0: 文字, 2: 语音
        addItemType(0, R.layout.lesson_item_text);
        // Types are registered by value, so only 0 and 2 have layouts here, and value 1 has no
        // mapping.
        addItemType(2, R.layout.lesson_item_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonContentBean item) {
        bindContent(helper, item);
    }

    protected void bindContent(BaseViewHolder holder, final LessonContentBean bean) {
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case 0:
                // The text and voice layouts use different view ids, so bindSpeaker takes the
                // avatar and name ids as arguments instead of fixing them.
                bindSpeaker(holder, bean, R.id.lessonTextHeadImg, R.id.lessonTextName);
                holder.setText(R.id.lessonTextContent, bean.getLectures());
                break;
            case 2:
                bindSpeaker(holder, bean, R.id.lessonVoiceHeadImg, R.id.lessonVoiceName);
                ImageView imgVoice = holder.getView(R.id.lessonVoiceContent);
                // In voice rows getLectures is handed to AudioPlayer.play, where text rows show it
                // as text. The listener captures this row's bean, and the callback given to play
                // calls AudioPlayer.release.
                imgVoice.setOnClickListener(v -> AudioPlayer.play(bean.getLectures(), player -> {
                    AudioPlayer.release();
                }));
                break;
        }
    }

    /**
     * 绑定演讲者信息
     *
     * @param holder     holder
     * @param bean       bean
     * @param headImgId  演讲者头像控件id
     * @param nameId     演讲者名字id
     */
    private void bindSpeaker(BaseViewHolder holder, final LessonContentBean bean, final int headImgId, final int nameId) {
        ImageView imgHead = holder.getView(headImgId);
        VoleGlideModule.loadCircle(mContext, bean.getSpokesmanAvaUrl(), imgHead, R.drawable.ic_default_t_head);
        holder.setText(nameId, bean.getSpokesmanNickname());
    }

}
