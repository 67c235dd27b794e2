/*
 * Sends the course, lesson, courseware and comment requests of many screens and hands each answer
 * back to the screen that asked. One presenter holds one view for its whole life. Each method
 * casts that view to the contract it needs, reads ids or input from it, and passes the request
 * with a callback into Requests, which runs it off the main thread and answers on it. A method
 * whose contract the held view does not implement throws ClassCastException at its cast. Lesson
 * edits also store the returned lesson in AppState for other screens.
 */
package com.zalletia.edu.presenter;

import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.model.net.ApiFacade;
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


/**
 * Course and lesson requests. Each constructor takes the contract of its screen (a PaymentView
 * goes in as CourseDetailView, a LessonListView as CourseListView); the methods cast to it.
 */
public class CoursePresenter {

    /**
     * Rows per page of the interactive feed; loadInteractiveContents turns a page number into an
     * offset with it.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The only state. It is final, so a presenter serves one screen, and it is the view passed to
     * every Requests call that takes one.
     */
    private final BaseView view;

    public CoursePresenter() {
        // With no view, only loadStudents avoids the view entirely; methods that read ids from it
        // throw NullPointerException after their cast.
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

    /**
     * course.LessonDetailView is the type the edit methods cast to, while loadLesson casts to
     * contract.LessonDetailView, so a screen that uses both must implement both.
     */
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
        // Uses the loading form of Requests.request; the course id is read when the request is
        // built, so the screen must hold it before calling.
        Requests.request(view, ApiFacade.INSTANCE.getCourseDetailApi(v.getCourseIdentifier()), v::showCourse);
    }

    public void shareToCommunity(String communityId) {
        CourseDetailView v = (CourseDetailView) view;
        // send is for answers without data: onShared runs only on success and receives nothing.
        Requests.send(view, ApiFacade.INSTANCE.shareCourseToCommunityApi(v.getCourseIdentifier(), communityId), v::onShared);
    }

    public void buyCourse() {
        PaymentView v = (PaymentView) view;
        // buyCourse and buyLesson differ only in the API; both answers go to showPayInfo.
        Requests.request(view, ApiFacade.INSTANCE.buyCourseApi(v.getProductId()), v::showPayInfo);
    }

    public void buyLesson() {
        PaymentView v = (PaymentView) view;
        Requests.request(view, ApiFacade.INSTANCE.buyLessonApi(v.getProductId()), v::showPayInfo);
    }

    public void collectCourse() {
        PaymentView v = (PaymentView) view;
        // The second argument names the kind being kept, "course" here and "class" in
        // collectLesson; both read the same getProductId, so the view must hold the id of that
        // kind.
        Requests.send(view, ApiFacade.INSTANCE.keepApi(v.getProductId(), "course"), v::showKept);
    }

    public void collectLesson() {
        PaymentView v = (PaymentView) view;
        Requests.send(view, ApiFacade.INSTANCE.keepApi(v.getProductId(), "class"), v::showKept);
    }

    public void checkCourseJoinStatus() {
        PaymentView v = (PaymentView) view;
        Requests.request(view, ApiFacade.INSTANCE.queryInCourseStatusApi(v.getProductId()), v::showJoinStatus);
    }

    public void checkLessonJoinStatus() {
        PaymentView v = (PaymentView) view;
        Requests.request(view, ApiFacade.INSTANCE.queryInLessonStatusApi(v.getProductId()), v::showJoinStatus);
    }

    // lists and search

    public void loadCourses() {
        CourseListView v = (CourseListView) view;
        // The page from the view is sent as it is; this method keeps no paging state.
        Requests.request(view, ApiFacade.INSTANCE.getCourseListApi(v.getPage()), v::showCourses);
    }

    public void searchCourses() {
        // Course search goes through a LessonListView, and its answer reaches showCourses rather
        // than showLessons.
        LessonListView v = (LessonListView) view;
        Requests.request(view, ApiFacade.INSTANCE.searchCourseApi(v.getSearchText()), v::showCourses);
    }

    public void searchLessons() {
        LessonListView v = (LessonListView) view;
        Requests.request(view, ApiFacade.INSTANCE.searchLessonApi(v.getSearchText()), v::showLessons);
    }

    /**
     * CourseLessonsFragment may load before it is attached, so this answer uses no loading dialog
     * and no error toast.
     */
    public void loadLessons() {
        LessonSearchView v = (LessonSearchView) view;
        // The keyword and page index are still read from the view, so this needs a
        // LessonSearchView even though the answer bypasses it; a failure only reaches the log.
        Requests.fetch(ApiFacade.INSTANCE.getLessonsApi(v.getKeyword(), v.getPageIndex()), v::showLessons);
    }

    // course editing (CourseInfoView)

    public void updateCoursePrice(HashMap<String, String> params) {
        CourseInfoView v = (CourseInfoView) view;
        // Writes courseId into the caller's own map, replacing any courseId already there; the
        // caller sees this change after the call.
        params.put("courseId", v.getCourseId());
        Requests.request(view, ApiFacade.INSTANCE.editCourseApi(params), v::showCourseDetail);
    }

    public void offlineCourse() {
        CourseInfoView v = (CourseInfoView) view;
        HashMap<String, String> params = new HashMap<>(4);
        params.put("courseId", v.getCourseId());
        // Going offline is the same edit request as a price change, with offline set to "1";
        // showCourseDetail gets the edited course.
        params.put("offline", "1");
        Requests.request(view, ApiFacade.INSTANCE.editCourseApi(params), v::showCourseDetail);
    }

    // lesson detail and editing (course.LessonDetailView)

    public void loadLesson() {
        com.zalletia.edu.views.contract.LessonDetailView v = (com.zalletia.edu.views.contract.LessonDetailView) view;
        Requests.request(view, ApiFacade.INSTANCE.getLessonDetailApi(v.getLessonId()), v::showLesson);
    }

    public void editLessonAttr(HashMap<String, String> params) {
        // Goes to the map form, which also adds classId to the caller's map.
        editLesson(params);
    }

    public void offlineLesson() {
        editLesson("offline", "1");
    }

    public void editLessonName(String name) {
        editLesson("className", name);
    }

    public void setOpenUsers(boolean open) {
        // Booleans travel as "1" or "0"; setOpenUsers(true) sends openUsers=1 together with
        // classId.
        editLesson("openUsers", open ? "1" : "0");
    }

    public void setShutUp(boolean shutUp) {
        editLesson("shutUp", shutUp ? "1" : "0");
    }

    /**
     * Wraps one field in a fresh map, so the single-field edits never touch a caller's map;
     * classId is added by the map form.
     */
    private void editLesson(String key, String value) {
        HashMap<String, String> params = new HashMap<>(4);
        params.put(key, value);
        editLesson(params);
    }

    /**
     * Every lesson edit ends here. classId from the view overrides any given, and on success the
     * lesson is stored in AppState before showLessonDetail sees it.
     */
    private void editLesson(HashMap<String, String> params) {
        com.zalletia.edu.views.course.LessonDetailView v = (com.zalletia.edu.views.course.LessonDetailView) view;
        params.put("classId", v.getLessonId());
        Requests.request(view, ApiFacade.INSTANCE.editLessonApi(params), lesson -> {
            keepLesson(lesson);
            v.showLessonDetail(lesson);
        });
    }

    public void loadMembers(String lessonId, MembersCallback callback) {
        // The lesson id comes from the caller, not the view; the view only goes to Requests.
        Requests.request(view, ApiFacade.INSTANCE.getMemberInCourseApi(lessonId), callback::onMembers);
    }

    /**
     * For the view-less constructor.
     */
    public void loadStudents(String lessonId, MembersCallback callback) {
        // Same request as loadMembers, but a failed answer only reaches the log and the callback
        // is not called.
        Requests.fetch(ApiFacade.INSTANCE.getMemberInCourseApi(lessonId), callback::onMembers);
    }

    // lesson description (LessonView)

    public void uploadImages() {
        LessonView v = (LessonView) view;
        // false skips the loading dialog; the token and the key from the upload info go to the
        // view's onUploadToken.
        Requests.request(view, ApiFacade.INSTANCE.getQiNiuInfoApi(), false, info -> v.onUploadToken(info.getToken(), info.getKey()));
    }

    public void editLessonDesc(String content, String imageUrls) {
        LessonView v = (LessonView) view;
        HashMap<String, String> params = new HashMap<>(4);
        // classImg takes the image urls as one string, in whatever form the caller built it.
        params.put("classId", v.getLessonId());
        params.put("classDesc", content);
        params.put("classImg", imageUrls);
        Requests.request(view, ApiFacade.INSTANCE.editLessonApi(params), lesson -> {
            keepLesson(lesson);
            v.showLesson(lesson);
        });
    }

    /**
     * The edited lesson replaces the one held for the settings screens, which re-read it on return.
     */
    private void keepLesson(LessonBean lesson) {
        // Both steps run on the main thread inside the answer callback, so the lesson is in place
        // before the flag is seen as true.
        AppState.setLesson(lesson);
        AppState.setLessonChanged(true);
    }

    // lesson room (LessonContentView)

    public void loadLessonContents() {
        LessonContentView v = (LessonContentView) view;
        Requests.request(view, ApiFacade.INSTANCE.getLessonContentApi(v.getLessonId()), v::showContents);
    }

    public void loadInteractiveContents(int page) {
        LessonContentView v = (LessonContentView) view;
        // The feed is paged by offset: page 0 asks for offset 0 and 10 rows, page 2 for offset 20
        // and 10 rows; showContentPage also gets the page and size.
        Requests.request(view, ApiFacade.INSTANCE.getInteractiveApi(v.getLessonId(), page * PAGE_SIZE, PAGE_SIZE),
                list -> v.showContentPage(list, page, PAGE_SIZE));
    }

    public void sendTextContent() {
        LessonContentView v = (LessonContentView) view;
        // The input text is read when the request is built; the answer goes to showContents, the
        // same as for loadLessonContents.
        Requests.request(view, ApiFacade.INSTANCE.sendTextLessonApi(v.getLessonId(), v.getInputText()), v::showContents);
    }

    public void requestUploadToken() {
        LessonContentView v = (LessonContentView) view;
        // Same token request as uploadImages, without a loading dialog, answered to this screen's
        // onUploadToken.
        Requests.request(view, ApiFacade.INSTANCE.getQiNiuInfoApi(), false, info -> v.onUploadToken(info.getToken(), info.getKey()));
    }

    public void sendVoiceContent(String url, String seconds) {
        LessonContentView v = (LessonContentView) view;
        // seconds is passed as a string, together with the url of the uploaded voice.
        Requests.request(view, ApiFacade.INSTANCE.sendVoiceLessonApi(v.getLessonId(), url, seconds), v::showContents);
    }

    // courseware (CoursewareView)

    public void loadCoursewares() {
        CoursewareView v = (CoursewareView) view;
        Requests.request(view, ApiFacade.INSTANCE.getCoursewareApi(v.getLessonId()), v::showCoursewareList);
    }

    public void deleteCourseware(String fileId) {
        CoursewareView v = (CoursewareView) view;
        // send: onDelete gets no data, only the signal that the request succeeded.
        Requests.send(view, ApiFacade.INSTANCE.delFileApi(v.getLessonId(), fileId), v::onDelete);
    }

    public void showCourseware(String fileId) {
        CoursewareView v = (CoursewareView) view;
        // Like deleteCourseware, onFileShown runs only on success and receives nothing.
        Requests.send(view, ApiFacade.INSTANCE.setShowFileApi(v.getLessonId(), fileId), v::onFileShown);
    }

    // comments (CommentView)

    public void loadComments() {
        CommentView v = (CommentView) view;
        // The course id is read from the view; the comment list goes to showComments.
        Requests.request(view, ApiFacade.INSTANCE.getCourseCommentApi(v.getCourseId()), v::showComments);
    }

    /**
     * Callback for loadMembers and loadStudents, so a caller that is not a view can take the
     * member list.
     */
    public interface MembersCallback {
        void onMembers(List<UserDataBean> members);
    }

    /**
     * Name, description or buy rule of the course (EditCourse* screens); same request as the price.
     */
    public void editCourse(HashMap<String, String> params) {
        // Shares updateCoursePrice, so it also writes courseId into the caller's map and answers
        // to showCourseDetail of a CourseInfoView.
        updateCoursePrice(params);
    }
}
