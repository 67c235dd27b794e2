/*
 * Shows a course's description text and its images in a three-column grid, where tapping an image
 * opens a preview of it. showCourse may be called before the view exists; it then stores the
 * course in pending, and initData shows and clears it once the list and adapter are set up. The
 * image field is one comma-separated string that showCourse splits into the adapter's items.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.views.ui.adapter.DescImageAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.Arrays;

public class CourseDescFragment extends BaseFragment {

    @BindView(R.id.courseDesc)
    TextView courseDesc;
    @BindView(R.id.courseDescImgs)
    RecyclerView courseDescImgs;
    private DescImageAdapter adapter;
    /** A course given before the view was made, shown by initData. */
    private CourseBean pending;
    private static CourseDescFragment instance;

    public static CourseDescFragment getInstance() {
        synchronized (CourseDescFragment.class) {
            if (instance == null) {
                instance = new CourseDescFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_desc;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        GridLayoutManager manager = new GridLayoutManager(hostContext, 3);
        courseDescImgs.setLayoutManager(manager);
        adapter = new DescImageAdapter(R.layout.recycler_item_desc_imgs, null);
        courseDescImgs.setAdapter(adapter);
        // The clicked item is the image string itself, which is passed on to the preview.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openImagePreview(view, (String) adapter.getItem(position));
        });
        // Shows a course that was given early; showCourse ignores null, so nothing happens when no
        // course is waiting.
        showCourse(pending);
        pending = null;
    }

    @Override
    protected void initListeners() {

    }

    private void showDesc(String desc) {
        this.courseDesc.setText(desc);
    }

    public void showCourse(CourseBean course) {
        if (course == null) {
            return;
        }
        // Before the view is made (an off-screen page), it waits for initData.
        if (getView() == null) {
            pending = course;
            return;
        }
        showDesc(course.getCourseDesc());
        String descImgs = course.getCourseDescImgs();
        String[] imgs = null;
        // For example "a.jpg,b.jpg" gives two items and "a.jpg" gives one; String.split also drops
        // trailing empty parts, so "a.jpg," gives one.
        if(!TextUtils.isEmpty(descImgs) && descImgs.contains(",")) {
            imgs = descImgs.split(",");
        } else if(!TextUtils.isEmpty(descImgs)) {
            imgs = new String[]{descImgs};
        }
        // An empty or null image field shows no images, not the ones shown before.
        if(imgs == null) imgs = new String[0];
        // The adapter is normally made by initData; this branch makes one if showCourse runs while
        // the view exists but no adapter does yet.
        if(adapter == null) {
            adapter = new DescImageAdapter(R.layout.recycler_item_desc_imgs, Arrays.asList(imgs));
            this.courseDescImgs.setAdapter(adapter);
        }else {
            adapter.setNewData(Arrays.asList(imgs));
        }
    }
}
