/*
 * Edits a course name and returns the trimmed text to the caller under the "couurseName" extra.
 * The field is filled from the same extra when it is present. Blank input shows a toast and keeps
 * the screen open.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class CourseNameActivity extends BaseActivity {
    @BindView(R.id.edCourseName)
    EditText edCourseName;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        String courseName = getEnteredName();
        if (TextUtils.isEmpty(courseName)) {
            showToastOnUiThread("请为你的课程起一个贴切的名字");
            return true;
        }
        // The caller's intent is sent back with the name added, together with any extras it
        // already carried.
        Intent resultIntent = getIntent();
        // The key is spelled "couurseName" in both the read and the write, so callers must use
        // this exact spelling.
        resultIntent.putExtra("couurseName", courseName);
        setResult(RESULT_OK, resultIntent);
        finish();

        overridePendingTransition(0, R.anim.active_out);
        return super.onOptionsItemSelected(item);
    }

    protected String getEnteredName() {
        return edCourseName.getText().toString().trim();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        String courseName = getExtra("couurseName");
        if (!TextUtils.isEmpty(courseName)) {
            edCourseName.setText(courseName);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_name;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getTitleText() {
        return "课程名称";
    }
}
