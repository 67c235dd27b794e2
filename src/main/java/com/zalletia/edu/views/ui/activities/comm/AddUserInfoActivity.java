package com.zalletia.edu.views.ui.activities.comm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleGlideModule;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.MajorBean;
import com.zalletia.edu.presenter.ApplyPresenter;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.contract.MajorSelectView;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AddUserInfoActivity extends BaseFileSelectActivity implements MajorSelectView {

    @BindView(R.id.addImgHead)
    ImageView maddHead;

    @BindView(R.id.addEdNickName)
    EditText maddNickname;

    @BindView(R.id.addRbMale)
    RadioButton maddMale;

    @BindView(R.id.addRbFemale)
    RadioButton maddFemale;

    @BindView(R.id.addTvExpert)
    TextView maddExpert;

    @BindView(R.id.expertTagFlow)
    TagFlowLayout mFlowLayout;

    private boolean headUploaded = false;

    private ApplyPresenter presenter;

    /**
     * Current head image value, null until onImageReady runs; getHeadUrl treats null or empty as
     * missing and shows a toast.
     */
    private String headUrl;

    @OnClick({R.id.addBtnComplete, R.id.addImgHead, R.id.addTvExpert})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.addImgHead:
                showFileSelectDialog();
                break;
            case R.id.addTvExpert:
                // The expert text toggles the majors tag flow between visible and gone.
                if (mFlowLayout.getVisibility() == View.VISIBLE) {
                    mFlowLayout.setVisibility(View.GONE);
                } else {
                    mFlowLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.addBtnComplete:
                // Saving is left to the presenter; getNickName and getHeadUrl return null and show
                // a toast when their field is empty.
                presenter.complete();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        String nickName = getExtra("nickName");
        String gender = getExtra("gender");
        String headImageUrl = getExtra("profileImageUrl");
        // Pre-filling happens only when all three extras are non-empty; if any is missing, the
        // form starts blank and no head image is set.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(gender) && !TextUtils.isEmpty(headImageUrl)) {
            maddNickname.setText(nickName);
            // The gender extra "男" checks maddMale, "女" checks maddFemale, and any other value
            // also checks maddMale.
            switch (gender) {
                case "男":
                    maddMale.setChecked(true);
                    break;
                case "女":
                    maddFemale.setChecked(true);
                    break;
                default:
                    maddMale.setChecked(true);
                    break;
            }
            onImageReady(headImageUrl);
        }
    }

    @Override
    protected void initListeners() {
        // The null check keeps a single presenter if initListeners runs again, but the majors are
        // reloaded each time.
        if (presenter == null) {
            presenter = new ApplyPresenter(this);
        }
        presenter.loadMajors();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_user_info;
    }

    @Override
    protected int getCropOutputX() {
        // Output size is 200 by 200, with the 1:1 aspect set below, so the head image comes out
        // square.
        return 200;
    }

    @Override
    protected int getCropOutputY() {
        return 200;
    }

    @Override
    public String getRole() {
        // The role comes from the user held in AppState, not from this form.
        return AppState.getUser().getRole();
    }

    @Override
    public String getNickName() {
        String nick = maddNickname.getText().toString().trim();
        // Trimming comes first, so an all-space nickname counts as empty and yields null plus a
        // toast.
        if (TextUtils.isEmpty(nick)) {
            showToastOnUiThread("请输入昵称");
            return null;
        }
        return nick;
    }

    /**
     * 性别
     */
    @Override
    public String getGender() {
        // Returns "1" when the male button is checked and "0" otherwise, including when neither
        // button is checked.
        return maddMale.isChecked() ? String.valueOf(1) : String.valueOf(0);
    }

    @Override
    public String getHeadUrl() {
        if (TextUtils.isEmpty(headUrl)) {
            showToastOnUiThread("请设置头像");
            return null;
        }
        return headUrl;
    }

    @Override
    public String getMajorId() {
        // The tag holds the major id stored by onSelected; before any selection this returns an
        // empty string rather than null.
        return maddExpert.getTag() != null ? (String) maddExpert.getTag() : "";
    }

    @Override
    protected int getCropAspectX() {
        return 1;
    }

    @Override
    protected int getCropAspectY() {
        return 1;
    }

    @Override
    public void onUploadToken(String token, String directory) {
        super.onUploadToken(token, directory);
        // After the base class handles the token, the current headUrl is passed to uploadImage.
        uploadImage(headUrl);
    }

    @Override
    public void onInfoSaved() {
        showToastOnUiThread("信息完善成功");
        // Finishing after opening MainActivity keeps this form off the back stack.
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public boolean isHeadUploaded() {
        return headUploaded;
    }

    @Override
    public void showMajors(List<MajorBean> majors) {
        LayoutInflater inflater = LayoutInflater.from(hostContext);
        TagAdapter<MajorBean> adapter = new TagAdapter<MajorBean>(majors) {

            @Override
            public View getView(FlowLayout parent, int position, MajorBean major) {
                // Passing false returns the inflated TextView unattached, so the adapter can hand
                // it back as the tag view.
                TextView tv = (TextView) inflater.inflate(R.layout.flow_item_export, mFlowLayout, false);
                tv.setText(major.getMajorName());
                return tv;
            }

            // Besides the base handling, this shows the chosen major and keeps its id as the tag
            // that getMajorId reads.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                maddExpert.setText(majors.get(position).getMajorName());
                maddExpert.setTag(majors.get(position).getMajorId());
            }
        };
        mFlowLayout.setAdapter(adapter);
    }

    @Override
    public void onImageReady(String headImgUrl) {
        headUrl = headImgUrl;
        if (headUrl.startsWith("http://")) {
            headUploaded = true;
        } else {
            headUploaded = false;
        }

        VoleGlideModule.loadCircle(hostContext, headImgUrl, maddHead, R.drawable.ic_default_t_head);
    }

    @Override
    public void onUploaded(String message) {
        // The flag is set together with the new headUrl, so both agree before submitUserInfo runs.
        headUploaded = true;
        LogUtil.logDebug("uploadSuccess=" + message);
        // The returned upload result replaces headUrl before the submit, so getHeadUrl then yields
        // it.
        headUrl = message;
        presenter.submitUserInfo();
    }

}
