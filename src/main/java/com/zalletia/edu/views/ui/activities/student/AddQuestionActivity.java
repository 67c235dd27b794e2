/*
 * Collects a question's text for a community owner and sends it as a free or paid question. A
 * click on the send button rejects blank text with a toast, and otherwise opens AskDialogFragment.
 * submitQuestion and submitPaidQuestion pass ownerId to the presenter; ownerId is read in initData
 * from the "community" extra. A finished post (onPosted) and a finished payment (onPaid) both
 * return RESULT_OK and close the screen, while a failed payment only shows a toast.
 */
package com.zalletia.edu.views.ui.activities.student;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.share.ShareManager;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.presenter.CommunityPresenter;
import com.zalletia.edu.views.contract.BaseView;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;
import com.zalletia.edu.views.ui.fragment.student.AskDialogFragment;

public class AddQuestionActivity extends BaseFileSelectActivity implements AppState.StateListener, BaseView {

    private CommunityPresenter presenter;
    /**
     * Taken from the community bean in initData and sent by both submit methods.
     */
    private String ownerId;

    @BindView(R.id.addAskContent)
    EditText addAskContent;
    @OnClick(R.id.addAskBtnSend)
    void onClicked(View view) {
        if (view.getId() == R.id.addAskBtnSend) {
            // The text is trimmed first, so input of only spaces counts as empty: "  " becomes "",
            // a toast is shown and no dialog opens.
            if (TextUtils.isEmpty(getQuestionText())) {
                showToastOnUiThread("请输入提问内容");
                return;
            }
            showAskDialog();
        }
    }

    /**
     * Returns the same trimmed text as getContent.
     */
    public String getQuestionText() {
        return addAskContent.getText().toString().trim();
    }

    private void showAskDialog() {
        AskDialogFragment dialog = new AskDialogFragment();
        dialog.show(getSupportFragmentManager(), "Dialog");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Requires the starting screen to have supplied a "community" extra; a null bean here
        // fails on getOwnerId.
        CommunityBean community = getExtra("community");
        ownerId = community.getOwnerId();
    }

    @Override
    protected void initListeners() {
        // The presenter is created here. submitQuestion and submitPaidQuestion assume initListeners
        // has already run.
        presenter = new CommunityPresenter(this);
    }

    public void submitQuestion() {
        presenter.addQuestion(ownerId);
    }
    public void submitPaidQuestion(String fee) {
        // The callback receives the pay bean from the presenter and starts platform 0's payment
        // with this activity as host.
        presenter.payQuestion(ownerId, fee, bean -> ShareManager.getInstance()
                .with((Activity) hostContext).setPlatform(0).pay(bean));
        // The listener is set after the payment request. onPaid below then returns
        // RESULT_OK and closes the screen.
        AppState.setPayListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_question;
    }

    @Override
    public String getTitleText() {
        return "提问";
    }

    @Override
    public String getImagePaths() {
        // This screen attaches no images, so it reports no paths and hasImages returns false.
        return null;
    }

    @Override
    public boolean hasImages() {
        return false;
    }

    @Override
    public String getCommunityId() {
        // Read straight from the intent, unlike ownerId, which comes from the cached community
        // bean.
        return getIntent().getStringExtra("communityId");
    }

    @Override
    public String getContent() {
        return addAskContent.getText().toString().trim();
    }

    @Override
    public void onImageReady(String imgPath) {

    }

    @Override
    public void onPosted() {
        // RESULT_OK tells the calling screen that a question was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayCancelled() {

    }

    @Override
    public void onPayFailed() {
        showToastOnUiThread("支付失败，请稍后重试");
    }

    @Override
    public void onPaid() {
        setResult(RESULT_OK);
        finish();
    }
}
