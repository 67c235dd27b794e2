/*
 * Screen that shows the text passed under the "crash" extra of its launching intent. The text is
 * read in onResume, so each resume shows the intent's current message; the other setup hooks are
 * empty.
 */
package com.zalletia.edu.views.ui.activities.comm;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class CrashActivity extends BaseActivity {

    @BindView(R.id.crashText)
    TextView crashText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_crash;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        // A missing extra gives null, which the TextView shows as empty text.
        String message = intent.getStringExtra("crash");
        crashText.setText(message);
    }

    @Override
    protected void initListeners() {

    }
}
