/*
 * Static fields shared across the process. Only the user is also written to AppInit storage and
 * reloaded lazily; everything else lasts only as long as the process. A changed flag stays true
 * until some caller sets it back to false.
 */
package com.zalletia.edu.model;

import com.zalletia.edu.model.entity.CommunityBean;
import com.zalletia.edu.model.entity.CourseBean;
import com.zalletia.edu.model.entity.LessonBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.util.AppInit;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide state: the signed-in user (kept across starts), the extras passed between
 * screens, the community/course/lesson being edited, and change flags read on resume.
 */
public class AppState {

    private static final String KEY_USER = "user";

    /**
     * null means either signed out or not yet loaded from storage.
     */
    private static UserDataBean user;
    /**
     * One map for every screen, so keys must not clash; entries stay until someone removes them.
     */
    private static final Map<String, Object> cache = new HashMap<>();
    private static CommunityBean community;
    private static CourseBean course;
    private static LessonBean lesson;
    private static boolean courseListChanged;
    private static boolean communityChanged;//members or community changed
    private static boolean courseChanged;
    private static boolean lessonChanged;
    private static StateListener payListener;

    public static UserDataBean getUser() {
        // After a restart the first call reads storage; while storage also yields null, every call
        // reads it again.
        if (user == null) user = AppInit.getObject(KEY_USER);
        return user;
    }

    public static void setUser(UserDataBean user) {
        AppState.user = user;
        // Memory and storage are written together, so the user survives a restart.
        AppInit.putObject(KEY_USER, user);
    }

    public static void updateUser(UserDataBean user) {
        setUser(user);
    }

    /**
     * Both copies are cleared; clearing only the field would let getUser reload the old user from
     * storage.
     */
    public static void clearUser() {
        user = null;
        AppInit.remove(KEY_USER);
    }

    public static boolean isTeacher() {
        // Only role "T" counts; a null user or any other role gives false.
        return getUser() != null && "T".equals(getUser().getRole());
    }

    /**
     * Hands out the live map, not a copy, so a put by one caller is seen by all.
     */
    public static Map<String, Object> getCache() {
        return cache;
    }

    public static CommunityBean getCommunity() {
        return community;
    }

    public static void setCommunity(CommunityBean community) {
        AppState.community = community;
    }

    public static CourseBean getCourse() {
        return course;
    }

    public static void setCourse(CourseBean course) {
        AppState.course = course;
    }

    public static LessonBean getLesson() {
        return lesson;
    }

    public static void setLesson(LessonBean lesson) {
        AppState.lesson = lesson;
    }

    public static boolean isCourseListChanged() {
        return courseListChanged;
    }

    public static void setCourseListChanged(boolean changed) {
        courseListChanged = changed;
    }

    public static boolean isCommunityChanged() {
        return communityChanged;
    }

    public static void setCommunityChanged(boolean changed) {
        communityChanged = changed;
    }

    public static boolean isCourseChanged() {
        return courseChanged;
    }

    public static void setCourseChanged(boolean changed) {
        courseChanged = changed;
    }

    public static boolean isLessonChanged() {
        return lessonChanged;
    }

    public static void setLessonChanged(boolean changed) {
        lessonChanged = changed;
    }

    public static StateListener getPayListener() {
        return payListener;
    }

    public static void setPayListener(StateListener listener) {
        // One listener at a time; setting a new one replaces the old.
        payListener = listener;
    }

    /**
     * The answer to a payment (see ShareManager.pay).
     */
    public interface StateListener {
        void onPaid();

        void onPayFailed();

        void onPayCancelled();
    }
}
