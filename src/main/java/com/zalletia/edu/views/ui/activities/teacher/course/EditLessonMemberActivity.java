/*
 * Manages a lesson's member settings: two switches for the open-users flag and the shut-up flag,
 * and a list of students. initData takes the lesson from AppState. initListeners needs it to set
 * the switches, attach their listener and ask the presenter for members, whose callback fills the
 * adapter. Each switch change is sent to the presenter at once.
 */
package com.zalletia.edu.views.ui.activities.teacher.course;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.zalletia.edu.R;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.presenter.CoursePresenter;
import com.zalletia.edu.views.course.LessonDetailView;
import com.zalletia.edu.views.ui.adapter.StudentListAdapter;
import com.zalletia.edu.views.ui.base.BaseActivity;

public class EditLessonMemberActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, LessonDetailView {
    @BindView(R.id.switchOpenMember)
    Switch switchOpenMember;
    @BindView(R.id.switchMemberBanned)
    Switch switchMemberBanned;
    @BindView(R.id.lessonMemberRecycler)
    RecyclerView lessonMemberRecycler;

    /**
     * Created in initListeners. onCheckedChanged relies on that having run before the user can
     * toggle.
     */
    private CoursePresenter presenter;

    private StudentListAdapter memberAdapter;
    private LessonBean lesson;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_lesson_member;
    }

    @Override
    protected void initViews() {
        lessonMemberRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        lessonMemberRecycler.addItemDecoration(
                new DividerItemDecoration(hostContext,
                        OrientationHelper.VERTICAL));
        // Starts with no data. The member list is set when loadMembers calls back.
        memberAdapter = new StudentListAdapter(R.layout.recycler_item_student_list, null);
        lessonMemberRecycler.setAdapter(memberAdapter);
    }

    @Override
    protected void initData() {
        this.lesson = AppState.getLesson();
    }

    @Override
    protected void initListeners() {
        presenter = new CoursePresenter(this);
        // Only a value of 1 turns a switch on. Any other value leaves it off.
        switchOpenMember.setChecked(lesson.getOpenUsers() == 1);
        switchMemberBanned.setChecked(lesson.getShutUp() == 1);
        // Attached after the initial state is set, so only the user's changes reach the presenter.
        switchOpenMember.setOnCheckedChangeListener(this);
        switchMemberBanned.setOnCheckedChangeListener(this);

        // Each result replaces the adapter's data instead of appending to it.
        presenter.loadMembers(
                lesson.getLessonId(),
                (members) -> {
                    memberAdapter.setNewData(members);
                }
        );
    }

    @Override
    public String getTitleText() {
        return "课堂成员";
    }

    /**
     * Every toggle is sent immediately. The switch is not reverted here if the request fails.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switchOpenMember:
                presenter.setOpenUsers(isChecked);
                break;
            case R.id.switchMemberBanned:
                presenter.setShutUp(isChecked);
                break;
        }
    }

    @Override
    public String getLessonId() {
        return lesson.getLessonId();
    }

    /**
     * The callback is empty, so toggle results produce no change on screen.
     */
    @Override
    public void showLessonDetail(LessonBean lesson) {

    }
}
