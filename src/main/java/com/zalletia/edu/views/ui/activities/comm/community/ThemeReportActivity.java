/*
 * Lets the user report a post by choosing one of seven reasons and confirming from the options
 * menu. initData takes the post cached by ThemeDetailActivity under "theme", and initListeners
 * creates the presenter. On confirm, onOptionsItemSelected turns the checked radio button into a
 * reason code and text and sends them. The success callback shows a toast and closes the screen.
 */
package com.zalletia.edu.views.ui.activities.comm.community;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.ThemeBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class ThemeReportActivity extends BaseActivity {
  @BindView(R.id.reportGroup)
  RadioGroup reportGroup;
  @BindView(R.id.reportContent)
  EditText reportContent;

  private CommunityPresenter presenter;
  /**
   * Supplied by the caller under the "theme" extra; onOptionsItemSelected uses it without a null
   * check.
   */
  ThemeBean theme;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_theme_report;
  }

  @Override
  protected void initViews() {
    // The free-text input is only shown for the last ("other") option
    reportGroup.setOnCheckedChangeListener((group, checkedId) -> {
      if (checkedId == R.id.reportButton7) {
        reportContent.setVisibility(View.VISIBLE);
      } else {
        reportContent.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_complete, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    String content = "";
    int report = 0;
    // Reasons 1–6 send a fixed label. Reason 7 sends the typed text, or returns false if it is
    // empty. With nothing checked, nothing is sent and the user is asked for a reason.
    switch (reportGroup.getCheckedRadioButtonId()) {
      case R.id.reportButton1:
        report = 1;
        content = "垃圾广告";
        break;
      case R.id.reportButton2:
        report = 2;
        content = "色情内容";
        break;
      case R.id.reportButton3:
        report = 3;
        content = "诈骗行为";
        break;
      case R.id.reportButton4:
        report = 4;
        content = "不实信息";
        break;
      case R.id.reportButton5:
        report = 5;
        content = "违法犯罪";
        break;
      case R.id.reportButton6:
        report = 6;
        content = "抄袭盗版";
        break;
      case R.id.reportButton7:
        content = reportContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
          showToastOnUiThread("请输入举报内容");
          return false;
        }
        report = 7;
        break;
      default:
        showToastOnUiThread("请选择举报原因");
        return false;
    }
    // The report targets the post creator's user id. It sends the code as a string, the label or
    // typed text, and an empty fourth argument.
    presenter.report(theme.getCreatedUserId(), String.valueOf(report), content, "", () -> {
      showToastOnUiThread("举报成功");
      finish();
    });
    // Reached only after a report was sent; the invalid cases above return false.
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void initData() {
    theme = getExtra("theme");
  }

  @Override
  protected void initListeners() {
    // Built without a view, since this screen only needs report and its callback.
    presenter = new CommunityPresenter();
  }

  @Override
  public String getTitleText() {
    return "举报";
  }
}
