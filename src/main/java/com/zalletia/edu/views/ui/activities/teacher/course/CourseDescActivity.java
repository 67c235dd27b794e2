/*
 * Edits a description made of text plus a grid of images and returns both to the calling screen as
 * extras. initData fills the adapter and the text box from the incoming extras and picks the title
 * from descType. Tapping a cell records its position and opens the file dialog, and onImageReady
 * later either places the chosen path at that position or appends it. A long press removes the
 * image at that position. joinImageUrls gathers the leading remote URLs and sets hasLocalImage
 * when it reaches a local file.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalletia.edu.R;
import com.zalletia.edu.views.ui.adapter.CourseDescImageAdapter;
import com.zalletia.edu.views.ui.base.BaseFileSelectActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseDescActivity extends BaseFileSelectActivity {
    protected CourseDescImageAdapter adapter;
    @BindView(R.id.courseDescRecycler)
    RecyclerView courseDescRecycler;
    @BindView(R.id.courseDescContent)
    EditText courseDescContent;
    /**
     * Position of the last tapped cell. It starts at 0, so an image that arrives before any tap is
     * appended to an empty list or replaces the first image.
     */
    private int selectedIndex = 0;
    String title = "课程简介";
    /**
     * Set by joinImageUrls when it meets an entry that does not start with "http"; nothing in this
     * class sets it back to false.
     */
    protected boolean hasLocalImage = false;

    @Override
    protected void initViews() {
        // Five cells per row.
        courseDescRecycler.setLayoutManager(new GridLayoutManager(hostContext, 5));
        adapter = new CourseDescImageAdapter(hostContext);
        courseDescRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //调出图片选择
                selectedIndex = position;
                showFileSelectDialog();
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field instead of the callback parameter; both refer
                // to the adapter set above.
                CourseDescActivity.this.adapter.removeImage(position);
            }
        });
    }

    @Override
    protected void initData() {
        // Any descType other than 1 keeps the course title. The cast unboxes the extra, so it must
        // be a non-null Integer.
        int type = (int) getExtra("descType");
        if (type == 1) {
            title = "课堂简介";
        } else {
            title = "课程简介";
        }
        // The list is handed straight to the adapter.
        ArrayList<String> images = getExtra("courseImgDesc");
        adapter.setImagePaths(images);
        String content = getExtra("courseDescContent");
        if (!TextUtils.isEmpty(content)) {
            courseDescContent.setText(content);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        String content = getContent();
        if (TextUtils.isEmpty(content)) {
            showToastOnUiThread("请输入内容");
            return true;
        }

        List<String> imgList = adapter.getImagePaths();
        Intent resultIntent = getIntent();
        // The cast needs the adapter's list to be Serializable at runtime, or it throws
        // ClassCastException. Only the text is required; an empty image list is still returned.
        resultIntent.putExtra("courseImgDesc", (Serializable) imgList);//图片列表
        resultIntent.putExtra("courseDescContent", content);//文本内容

        setResult(RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(0, R.anim.active_out);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onImageReady(String path) {
        List<String> images = adapter.getImagePaths();
        // Example: with three images, tapping position 3 appends a fourth image, while tapping
        // position 1 replaces the second one. A null list counts as empty and the image is
        // appended.
        if (images == null || selectedIndex == images.size()) {
            adapter.addImage(path);
        } else {
            adapter.updateImage(selectedIndex, path);
        }
    }

    protected String getContent() {
        return courseDescContent.getText().toString().trim();
    }

    protected StringBuffer joinImageUrls() {
        List<String> imageList = adapter.getImagePaths();
        StringBuffer imageUrls = new StringBuffer();
        // Example: for remote entries A and B, then local C, then remote D, the result is "A,B,"
        // with a trailing comma and hasLocalImage becomes true. D is never read, because the loop
        // stops at C. The "http" prefix test also accepts "https" entries.
        for (String s : imageList) {
            if (s.startsWith("http")) {
                imageUrls.append(s);
                imageUrls.append(",");
            } else {
                hasLocalImage = true;
                break;
            }
        }
        return imageUrls;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_desc;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public String getTitleText() {
        return title;
    }
}
