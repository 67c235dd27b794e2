/*
 * Runs the role selection screen. A tap on the teacher or student option writes "T" or "S" into
 * the cached user and saves it through AppState. It then opens either the profile form or the home
 * screen. The user is read in initListeners. The screen joins VoleApplication's activity list on
 * create and leaves it on destroy.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.app.VoleApplication;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.util.FileNameUtils;
import com.zalletia.edu.views.ui.base.BaseActivity;

/**
 * Description 角色选择界面
 * teacher:教师
 * student:学生
 */

public class RoleSelectActivity extends BaseActivity {
    //用户对象
    private UserDataBean user;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoleApplication.addActivity(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_role_select;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Read once here; clicked relies on it being set before any tap.
        user = AppState.getUser();
    }

    @OnClick({R.id.ll_id_teacher, R.id.ll_id_student})
    void clicked(View view) {
        switch (view.getId()) {
            case R.id.ll_id_teacher://辅导员
                // "T" is the value MainActivity checks to load the teacher pages; any other role
                // gives the student pages.
                user.setRole("T");
                break;
            case R.id.ll_id_student://学生
                user.setRole("S");
                break;
        }
        // Saved before the next screen opens, because MainActivity reads the role back through
        // AppState.getUser().
        AppState.updateUser(user);
        // When the first-login flag is set (profile not completed yet), the profile screen opens
        // instead of the home screen.
        if (FileNameUtils.isFlagSet(user.getFirstLoginFlag())) {
            openActivity(AddUserInfoActivity.class);
        } else {
            openActivity(MainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoleApplication.removeActivity(this);
    }
}
