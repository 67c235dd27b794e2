/*
 * Shows the text of one notice. initData takes the ThemeBean passed under the "notice" extra, and
 * initListeners writes its content into noticeContent, a view that
 * NoticeDetailActivity_ViewBinding assigns.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.ThemeBean;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class NoticeDetailActivity extends BaseActivity {

	@BindView(R.id.noticeContent)
	TextView noticeContent;
	ThemeBean notice;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_notice_detail;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		// initListeners reads this without a null check, so a ThemeBean must be supplied under
		// "notice".
		notice = getExtra("notice");
	}

	@Override
	protected void initListeners() {
		noticeContent.setText(notice.getContentInfo());
	}

	@Override
	public String getTitleText() {
		// Fixed title for this screen, whatever the notice holds.
		return "通知";
	}
}
