/*
 * Renders help rows of six kinds, picking each row's layout and binding from the item's type.
 * Text, URL and image rows fill one or two views from msgInfo, and right-side rows also load the
 * user's avatar as a circle. Link rows build a nested list from two comma-separated strings, give
 * it a new HelpLinkAdapter, and forward link taps to the listener given to the constructor.
 */
package com.zalletia.edu.views.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.entity.HelpBean;
import com.zalletia.edu.model.entity.HelpLinkBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpAdapter extends BaseMultiItemQuickAdapter<HelpBean, BaseViewHolder> {
    /**
     * Shared by every nested link list. It is passed straight to each HelpLinkAdapter, so the
     * adapter argument of a tap is that nested adapter, not this one.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        bindHelpItem(helper, item);
    }

    public HelpAdapter(List<HelpBean> data, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(data);
        this.itemClickListener = itemClickListener;

        // Registered types are 0 to 5, matching the cases handled in bindHelpItem.
        addItemType(HelpBean.HELP_WEB, R.layout.help_item_web);
        addItemType(HelpBean.HELP_TEXT_LEFT, R.layout.help_item_text_left);
        addItemType(HelpBean.HELP_IMAGE_LEFT, R.layout.help_item_img_left);
        addItemType(HelpBean.HELP_TEXT_RIGHT, R.layout.help_item_text_right);
        addItemType(HelpBean.HELP_IMAGE_RIGHT, R.layout.help_item_img_right);
        addItemType(HelpBean.HELP_URL, R.layout.help_item_url);
    }

    /**
     * An item type with no case below binds nothing and leaves the row as inflated.
     */
    protected void bindHelpItem(BaseViewHolder helper, HelpBean item) {
        switch (item.getItemType()) {
            case HelpBean.HELP_WEB:
                //web link
                String msgInfo = item.getMsgInfo();
                // msgInfo and msgFeedback are comma-separated lists paired by index: "a,b" with
                // "x,y" yields HelpLinkBean(a, x) and HelpLinkBean(b, y); a link with no
                // description entry gets an empty one.
                String msgFeedback = item.getMsgFeedback();
                // If either string is empty, the row shows no links.
                if (TextUtils.isEmpty(msgInfo) || TextUtils.isEmpty(msgFeedback)) {
                    ((RecyclerView) helper.getView(R.id.helpWebLink)).setAdapter(null);
                    // Clearing the adapter removes links left over from a recycled row. The return
                    // ends the whole method, not just the switch.
                    return;
                }
                // String.split drops trailing empty parts, so "a,b," gives two links. A leading
                // comma gives an empty first link.
                List<String> linksList = Arrays.asList(msgInfo.split(","));
                List<String> descList = Arrays.asList(msgFeedback.split(","));
                List<HelpLinkBean> dataList = new ArrayList<>();
                // The loop runs over links only. Descriptions beyond the link count are ignored.
                // For example, links "a,b,c" with descriptions "x" pair c and b with "".
                for (int index = 0; index < linksList.size(); index++) {
                    dataList.add(new HelpLinkBean(linksList.get(index), index < descList.size() ? descList.get(index) : ""));
                }
                RecyclerView linkRecycler = helper.getView(R.id.helpWebLink);
                // A fresh layout manager and adapter are created on every bind of a link row.
                linkRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                HelpLinkAdapter linkAdapter = new HelpLinkAdapter(R.layout.recycler_item_help_link, dataList);
                linkRecycler.setAdapter(linkAdapter);
                linkAdapter.setOnItemClickListener(itemClickListener);
                break;

            // Text and URL rows differ only in the view id that receives msgInfo.
            case HelpBean.HELP_TEXT_LEFT:
                //text left
                helper.setText(R.id.helpTextLeftContent, item.getMsgInfo());
                break;

            // For image rows, msgInfo holds the image source, not display text.
            case HelpBean.HELP_IMAGE_LEFT:
                //image left
                VoleGlideModule.load(mContext, item.getMsgInfo(), helper.getView(R.id.helpImgLeftContent), R.drawable.ic_default_image);
                break;

            case HelpBean.HELP_TEXT_RIGHT:
                //text right
                ImageView rightUser = helper.getView(R.id.helpTextRightImg);
                // Avatars go through loadCircle with no placeholder argument. Content images get
                // ic_default_image.
                VoleGlideModule.loadCircle(mContext, item.getUserAva(), rightUser);
                helper.setText(R.id.helpTextRightContent, item.getMsgInfo());
                break;

            case HelpBean.HELP_IMAGE_RIGHT:
                //image right
                ImageView rightHead = helper.getView(R.id.helpImgRightHead);
                ImageView rightContent = helper.getView(R.id.helpImgRightContent);
                VoleGlideModule.loadCircle(mContext, item.getUserAva(), rightHead);
                VoleGlideModule.load(mContext, item.getMsgInfo(), rightContent, R.drawable.ic_default_image);
                break;

            case HelpBean.HELP_URL:
                //url left
                helper.setText(R.id.helpUrlLeftContent, item.getMsgInfo());
                break;
        }
    }
}
