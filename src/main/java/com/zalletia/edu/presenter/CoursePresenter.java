package com.zalletia.edu.presenter;

import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.model.entity.base.Result;
import com.zalletia.edu.model.net.ApiFacade;
import com.zalletia.edu.model.network.ResultObserver;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.base.BaseView;
import com.zalletia.edu.views.contract.CommentView;
import com.zalletia.edu.views.contract.CourseDetailView;
import com.zalletia.edu.views.contract.CourseListView;
import com.zalletia.edu.views.contract.CoursewareView;
import com.zalletia.edu.views.contract.LessonContentView;
import com.zalletia.edu.views.contract.LessonListView;
import com.zalletia.edu.views.contract.LessonSearchView;
import com.zalletia.edu.views.contract.PaymentView;
import com.zalletia.edu.views.course.CourseInfoView;
import com.zalletia.edu.views.course.LessonView;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Course and lesson requests. Each constructor takes the contract of its screen (a PaymentView
 * goes in as CourseDetailView, a LessonListView as CourseListView); the methods cast to it.
 */
public class CoursePresenter {

    private static final int PAGE_SIZE = 10;

    private final BaseView view;

    public CoursePresenter() {
        this.view = null;
    }

    public CoursePresenter(CourseDetailView view) {
        this.view = view;
    }

    public CoursePresenter(CourseListView view) {
        this.view = view;
    }

    public CoursePresenter(CourseInfoView view) {
        this.view = view;
    }

    public CoursePresenter(com.zalletia.edu.views.course.LessonDetailView view) {
        this.view = view;
    }

    public CoursePresenter(LessonView view) {
        this.view = view;
    }

    public CoursePresenter(com.zalletia.edu.views.contract.LessonDetailView view) {
        this.view = view;
    }

    public CoursePresenter(LessonSearchView view) {
        this.view = view;
    }

    public CoursePresenter(LessonContentView view) {
        this.view = view;
    }

    public CoursePresenter(CoursewareView view) {
        this.view = view;
    }

    public CoursePresenter(CommentView view) {
        this.view = view;
    }

    // course detail and purchase (CourseDetailView / PaymentView)

    /**
     * The type (0 detail screen, 1 buy screen) is not sent; both load the same course.
     */
    public void loadCourseDetail(int type) {
        loadCourse(type);
    }

    public void loadCourse(int type) {
        CourseDetailView v = (CourseDetailView) view;
        request(ApiFacade.INSTANCE.getCourseDetailApi(v.getCourseIdentifier()), v::showCourse);
    }

    public void shareToCommunity(String communityId) {
        CourseDetailView v = (CourseDetailView) view;
        send(ApiFacade.INSTANCE.shareCourseToCommunityApi(v.getCourseIdentifier(), communityId), v::onFavorite);
    }

    public void buyCourse() {
        PaymentView v = (PaymentView) view;
        request(ApiFacade.INSTANCE.buyCourseApi(v.getOrderId()), v::showPayInfo);
    }

    public void buyLesson() {
        PaymentView v = (PaymentView) view;
        request(ApiFacade.INSTANCE.buyLessonApi(v.getOrderId()), v::showPayInfo);
    }

    public void collectCourse() {
        PaymentView v = (PaymentView) view;
        send(ApiFacade.INSTANCE.keepApi(v.getOrderId(), "course"), v::onPayClicked);
    }

    public void collectLesson() {
        PaymentView v = (PaymentView) view;
        send(ApiFacade.INSTANCE.keepApi(v.getOrderId(), "class"), v::onPayClicked);
    }

    public void joinCourse() {
        PaymentView v = (PaymentView) view;
        request(ApiFacade.INSTANCE.queryInCourseStatusApi(v.getOrderId()), v::showJoinStatus);
    }

    public void joinLesson() {
        PaymentView v = (PaymentView) view;
        request(ApiFacade.INSTANCE.queryInLessonStatusApi(v.getOrderId()), v::showJoinStatus);
    }

    public void checkCourseJoinStatus() {
        joinCourse();
    }

    public void checkLessonJoinStatus() {
        joinLesson();
    }

    // lists and search

    public void loadCourses() {
        CourseListView v = (CourseListView) view;
        request(ApiFacade.INSTANCE.getCourseListApi(v.getCourseCount()), v::showCourses);
    }

    public void searchCourses() {
        LessonListView v = (LessonListView) view;
        request(ApiFacade.INSTANCE.searchCourseApi(v.getSearchText()), v::showCourses);
    }

    public void searchLessons() {
        LessonListView v = (LessonListView) view;
        request(ApiFacade.INSTANCE.searchLessonApi(v.getSearchText()), v::showLessons);
    }

    /**
     * CourseLessonsFragment may load before it is attached, so this answer uses no loading dialog
     * and no error toast.
     */
    public void loadLessons() {
        LessonSearchView v = (LessonSearchView) view;
        fetch(ApiFacade.INSTANCE.getLessonsApi(v.getKeyword(), v.getPageIndex()), v::showLessons);
    }

    // course editing (CourseInfoView; getCourseName returns the course id)

    public void updateCoursePrice(HashMap<String, String> params) {
        CourseInfoView v = (CourseInfoView) view;
        params.put("courseId", v.getCourseName());
        request(ApiFacade.INSTANCE.editCourseApi(params), v::showCourseDetail);
    }

    public void offlineCourse() {
        CourseInfoView v = (CourseInfoView) view;
        HashMap<String, String> params = new HashMap<>(4);
        params.put("courseId", v.getCourseName());
        params.put("offline", "1");
        request(ApiFacade.INSTANCE.editCourseApi(params), v::showCourseDetail);
    }

    // lesson detail and editing (course.LessonDetailView; getLessonName2 returns the lesson id)

    public void loadLesson() {
        com.zalletia.edu.views.contract.LessonDetailView v = (com.zalletia.edu.views.contract.LessonDetailView) view;
        request(ApiFacade.INSTANCE.getLessonDetailApi(v.getLessonId()), v::showLesson);
    }

    public void editLessonAttr(HashMap<String, String> params) {
        editLesson(params);
    }

    public void offlineLesson() {
        editLesson("offline", "1");
    }

    public void editLessonName(String name) {
        editLesson("className", name);
    }

    public void setOpenUsers(boolean open) {
        editLesson("openUsers", open ? "1" : "0");
    }

    public void setShutUp(boolean shutUp) {
        editLesson("shutUp", shutUp ? "1" : "0");
    }

    private void editLesson(String key, String value) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put(key, value);
        editLesson(params);
    }

    private void editLesson(HashMap<String, String> params) {
        com.zalletia.edu.views.course.LessonDetailView v = (com.zalletia.edu.views.course.LessonDetailView) view;
        params.put("classId", v.getLessonName2());
        request(ApiFacade.INSTANCE.editLessonApi(params), lesson -> {
            keepLesson(lesson);
            v.showLessonDetail(lesson);
        });
    }

    public void loadMembers(String lessonId, MembersCallback callback) {
        request(ApiFacade.INSTANCE.getMemberInCourseApi(lessonId), callback::onMembers);
    }

    /**
     * For the view-less constructor.
     */
    public void loadStudents(String lessonId, MembersCallback callback) {
        fetch(ApiFacade.INSTANCE.getMemberInCourseApi(lessonId), callback::onMembers);
    }

    // lesson description (LessonView; getLessonTitle returns the lesson id)

    public void uploadImages() {
        LessonView v = (LessonView) view;
        request(ApiFacade.INSTANCE.getQiNiuInfoApi(), false, info -> v.showResult(info.getToken(), info.getKey()));
    }

    public void editLessonDesc(String content, String imageUrls) {
        LessonView v = (LessonView) view;
        HashMap<String, String> params = new HashMap<>(4);
        params.put("classId", v.getLessonTitle());
        params.put("classDesc", content);
        params.put("classImg", imageUrls);
        request(ApiFacade.INSTANCE.editLessonApi(params), lesson -> {
            keepLesson(lesson);
            v.showLesson(lesson);
        });
    }

    /**
     * The edited lesson replaces the one held for the settings screens, which re-read it on return.
     */
    private void keepLesson(LessonBean lesson) {
        AppState.setLesson(lesson);
        AppState.setLessonSelected(true);
    }

    // lesson room (LessonContentView)

    public void loadLessonContents() {
        LessonContentView v = (LessonContentView) view;
        request(ApiFacade.INSTANCE.getLessonContentApi(v.getLessonId()), v::showContents);
    }

    public void loadInteractiveContents(int page) {
        LessonContentView v = (LessonContentView) view;
        request(ApiFacade.INSTANCE.getInteractiveApi(v.getLessonId(), page * PAGE_SIZE, PAGE_SIZE),
                list -> v.showContentPage(list, page, PAGE_SIZE));
    }

    public void sendTextContent() {
        LessonContentView v = (LessonContentView) view;
        request(ApiFacade.INSTANCE.sendTextLessonApi(v.getLessonId(), v.getLessonTitle()), v::showContents);
    }

    public void requestUploadToken() {
        LessonContentView v = (LessonContentView) view;
        request(ApiFacade.INSTANCE.getQiNiuInfoApi(), false, info -> v.showResult(info.getToken(), info.getKey()));
    }

    public void sendVoiceContent(String url, String seconds) {
        LessonContentView v = (LessonContentView) view;
        request(ApiFacade.INSTANCE.sendVoiceLessonApi(v.getLessonId(), url, seconds), v::showContents);
    }

    // courseware (CoursewareView; getCourseIdentifier returns the lesson id)

    public void loadCoursewares() {
        CoursewareView v = (CoursewareView) view;
        request(ApiFacade.INSTANCE.getCoursewareApi(v.getCourseIdentifier()), v::showCoursewareList);
    }

    public void deleteCourseware(String fileId) {
        CoursewareView v = (CoursewareView) view;
        send(ApiFacade.INSTANCE.delFileApi(v.getCourseIdentifier(), fileId), v::onDelete);
    }

    public void showCourseware(String fileId) {
        CoursewareView v = (CoursewareView) view;
        send(ApiFacade.INSTANCE.setShowFileApi(v.getCourseIdentifier(), fileId), v::onOpen);
    }

    // comments (CommentView; getContent returns the course id)

    public void loadComments() {
        CommentView v = (CommentView) view;
        request(ApiFacade.INSTANCE.getCourseCommentApi(v.getContent()), v::showComments);
    }

    private <T> void request(Observable<Result.Data<T>> observable, Answer<T> answer) {
        request(observable, true, answer);
    }

    /**
     * loading false: no loading dialog (the upload token).
     */
    private <T> void request(Observable<Result.Data<T>> observable, boolean loading, Answer<T> answer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result.Data<T>>(view, loading) {
                    @Override
                    public void onSuccess(Result.Data<T> result) {
                        answer.on(result.getDatas());
                    }
                });
    }

    private void send(Observable<Result> observable, Runnable done) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        done.run();
                    }
                });
    }

    /**
     * Without a view: a failed answer only gets logged.
     */
    private <T> void fetch(Observable<Result.Data<T>> observable, Answer<T> answer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        answer.on(result.getDatas());
                    } else {
                        LogUtil.logError("" + result.getMsg());
                    }
                }, error -> LogUtil.logError("" + error.getMessage()));
    }

    private interface Answer<T> {
        void on(T data);
    }

    public interface MembersCallback {
        void onMembers(List<UserDataBean> members);
    }

    /**
     * Name, description or buy rule of the course (EditCourse* screens); same request as the price.
     */
    public void editCourse(HashMap<String, String> params) {
        updateCoursePrice(params);
    }
}
