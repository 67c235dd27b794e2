/*
 * Lists the comments on a course. initData sets up a vertical list with an empty adapter.
 * initListeners creates a CoursePresenter with this fragment as its CommentView and asks it to
 * load comments. The comments arrive through showComments, which replaces the list. The course id
 * is stored by setCourseId and read back through getCourseId.
 */
package com.zalletia.edu.views.ui.fragment.student;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.entity.CommentBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.contract.CommentView;
import com.zalletia.edu.views.ui.adapter.ThemeCommentAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

import java.util.List;

public class CourseCommentFragment extends BaseFragment implements CommentView {

    private static CourseCommentFragment instance;
    private String courseId;

    private CoursePresenter commentLoader;
    private ThemeCommentAdapter commentAdapter;

    @BindView(R.id.commentBuyRecycler) RecyclerView commentBuyRecycler;

    public static CourseCommentFragment getInstance(){
        synchronized (CourseCommentFragment.class){
            if (instance == null){
                instance = new CourseCommentFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_comment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        commentBuyRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        // Null data keeps the list empty until showComments runs, and no empty view is set for
        // this list.
        commentAdapter = new ThemeCommentAdapter(R.layout.recycler_item_comment_theme_detail, null);
        commentBuyRecycler.setAdapter(commentAdapter);
    }

    @Override
    protected void initListeners() {
        commentLoader = new CoursePresenter(this);
        // Passing this makes the fragment the CommentView whose showComments receives the results.
        // No course id is passed to loadComments itself.
        commentLoader.loadComments();
    }

    /**
     * Hands the presenter courseId, which is set only through setCourseId and is null before that.
     */
    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public void showComments(List<CommentBean> comments) {
        // setNewData replaces the items rather than appending them.
        commentAdapter.setNewData(comments);
    }
}
