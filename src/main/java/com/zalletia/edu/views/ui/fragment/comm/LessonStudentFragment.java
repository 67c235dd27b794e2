/*
 * Shows the students of one lesson as a count and a divided vertical list. initData builds the
 * list and its adapter. initListeners asks CoursePresenter for the students of lessonId, and the
 * callback fills both views. setLessonId has to be called before initListeners, because the id is
 * read only there.
 */
package com.zalletia.edu.views.ui.fragment.comm;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.ui.adapter.StudentListAdapter;
import com.zalletia.edu.views.ui.base.BaseFragment;

public class LessonStudentFragment extends BaseFragment {

    /**
     * Shared by getInstance, so every caller gets the same fragment, created on the first call
     * under the class lock.
     */
    private static LessonStudentFragment instance;
    private String lessonId;

    private CoursePresenter studentLoader;

    @BindView(R.id.lessonStudentNum) TextView lessonStudentNum;
    @BindView(R.id.lessonStudentList) RecyclerView lessonStudentList;

    private StudentListAdapter studentAdapter;

    public static LessonStudentFragment getInstance(){
        synchronized (LessonStudentFragment.class){
            if (instance == null){
                instance = new LessonStudentFragment();
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lesson_student;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        lessonStudentList.setLayoutManager(new LinearLayoutManager(hostContext));
        lessonStudentList.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL));
        // Null data starts the adapter empty, so the empty view shows until students arrive.
        studentAdapter = new StudentListAdapter(R.layout.recycler_item_student_list, null);
        studentAdapter.setEmptyView(createEmptyView("还没有学员加入课堂"));
        lessonStudentList.setAdapter(studentAdapter);
    }

    @Override
    protected void initListeners() {
        studentLoader = new CoursePresenter();
        // lessonId is read at this point and is null if setLessonId has not run yet.
        studentLoader.loadStudents(lessonId, students -> {
            // The count is the list size, so three students show "3".
            lessonStudentNum.setText(String.valueOf(students.size()));
            studentAdapter.setNewData(students);
        });
    }

    public void setLessonId(String lessonId){
        this.lessonId = lessonId;
    }
}
