/*
 * Retrofit builds the implementation of this interface, and each returned Observable performs the
 * request when subscribed. Paths are relative, so they resolve against the base URL Retrofit is
 * configured with. Methods with parameters are form-encoded; the HashMap ones send every entry as
 * its own field, so callers must use the server's field names as keys. Answers parse into Result,
 * or into Result.Data of the named type.
 */
package com.zalletia.edu.model.net

import com.zalletia.edu.model.entity.AppUpdate
import com.zalletia.edu.model.entity.ApplyBean
import com.zalletia.edu.model.entity.CommentBean
import com.zalletia.edu.model.entity.CommentData
import com.zalletia.edu.model.entity.CommunityBean
import com.zalletia.edu.model.entity.CommunityMemberBean
import com.zalletia.edu.model.entity.CommunityPermissionBean
import com.zalletia.edu.model.entity.CourseBean
import com.zalletia.edu.model.entity.CoursewareBean
import com.zalletia.edu.model.entity.HelpBean
import com.zalletia.edu.model.entity.JoinStatusBean
import com.zalletia.edu.model.entity.KeepBean
import com.zalletia.edu.model.entity.LessonBean
import com.zalletia.edu.model.entity.LessonContentBean
import com.zalletia.edu.model.entity.LikeBean
import com.zalletia.edu.model.entity.MajorBean
import com.zalletia.edu.model.entity.OrderBean
import com.zalletia.edu.model.entity.OrderDetailBean
import com.zalletia.edu.model.entity.OtherInfoBean
import com.zalletia.edu.model.entity.PayBean
import com.zalletia.edu.model.entity.PraiseData
import com.zalletia.edu.model.entity.QiNiuInfoBean
import com.zalletia.edu.model.entity.ShareTempBean
import com.zalletia.edu.model.entity.TeacherBean
import com.zalletia.edu.model.entity.ThemeBean
import com.zalletia.edu.model.entity.UserDataBean
import com.zalletia.edu.model.entity.WithDrawBean
import com.zalletia.edu.model.entity.base.Result
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server's calls: each is a POST to "api/<method name>", form fields named like the parameters.
 */
interface ApiService {
    /**
     * Both ILoginModel login calls have only this endpoint; identifier is non-null, so a phone
     * sign-in still has to pass some string.
     */
    @FormUrlEncoded
    @POST("api/login")
    fun login(@Field("loginType") loginType: String, @Field("loginId") loginId: String, @Field("credential") credential: String, @Field("identifier") identifier: String): Observable<Result.Data<UserDataBean>>

    /**
     * getAuthCode and bindTel answer with only a status.
     */
    @FormUrlEncoded
    @POST("api/getAuthCode")
    fun getAuthCode(@Field("telNum") telNum: String): Observable<Result>

    @FormUrlEncoded
    @POST("api/bindTel")
    fun bindTel(@Field("phone") phone: String, @Field("authCode") authCode: String): Observable<Result>

    /**
     * role comes first here, while IUserModel.addUserInfo starts with nickname; match them by
     * name, not position.
     */
    @FormUrlEncoded
    @POST("api/addUserInfo")
    fun addUserInfo(@Field("role") role: String, @Field("nickname") nickname: String, @Field("gender") gender: String, @Field("headUrl") headUrl: String, @Field("export") export: String): Observable<Result.Data<UserDataBean>>

    /**
     * Also needs a communityId, which IUserModel.getUserInfo does not take.
     */
    @FormUrlEncoded
    @POST("api/getUserInfo")
    fun getUserInfo(@Field("userId") userId: String, @Field("communityId") communityId: String): Observable<Result.Data<UserDataBean>>

    /**
     * Each map entry becomes a field; a null key or value makes Retrofit throw before anything is
     * sent.
     */
    @FormUrlEncoded
    @POST("api/userAuth")
    fun userAuth(@FieldMap params: HashMap<String, String>): Observable<Result.Data<UserDataBean>>

    @POST("api/getExport")
    fun getExport(): Observable<Result>

    @POST("api/getMajors")
    fun getMajors(): Observable<Result.Data<List<MajorBean>>>

    @POST("api/getQiNiuInfo")
    fun getQiNiuInfo(): Observable<Result.Data<QiNiuInfoBean>>

    @POST("api/checkUpdate")
    fun checkUpdate(): Observable<Result.Data<AppUpdate>>

    /**
     * The path is feedBack with a capital B; msgFeedback and userId have no counterpart in
     * IUserModel.feedback.
     */
    @FormUrlEncoded
    @POST("api/feedBack")
    fun feedBack(@Field("userId") userId: String, @Field("msgType") msgType: String, @Field("msgInfo") msgInfo: String, @Field("msgFeedback") msgFeedback: String): Observable<Result.Data<List<HelpBean>>>

    @POST("api/getOtherInfo")
    fun getOtherInfo(): Observable<Result.Data<List<OtherInfoBean>>>

    @POST("api/getApplyList")
    fun getApplyList(): Observable<Result.Data<List<ApplyBean>>>

    @POST("api/getLikeList")
    fun getLikeList(): Observable<Result.Data<List<LikeBean>>>

    /**
     * IUserModel's two favourite-list calls both answer with this KeepBean list; here keepType
     * travels with userId.
     */
    @FormUrlEncoded
    @POST("api/getKeepList")
    fun getKeepList(@Field("userId") userId: String, @Field("keepType") keepType: String): Observable<Result.Data<List<KeepBean>>>

    /**
     * keepType travels with keepId here too; keep answers with only a status.
     */
    @FormUrlEncoded
    @POST("api/keep")
    fun keep(@Field("keepId") keepId: String, @Field("keepType") keepType: String): Observable<Result>

    @POST("api/getUserWallet")
    fun getUserWallet(): Observable<Result.Data<WithDrawBean>>

    /**
     * Sends a withdrawType that IUserModel.withdraw does not take.
     */
    @FormUrlEncoded
    @POST("api/withdraw")
    fun withdraw(@Field("balance") balance: String, @Field("alipayId") alipayId: String, @Field("withdrawType") withdrawType: String, @Field("phone") phone: String, @Field("smsCode") smsCode: String): Observable<Result>

    /**
     * All four filters are non-null, so each is always sent, an empty one as an empty value.
     */
    @FormUrlEncoded
    @POST("api/getOrderList")
    fun getOrderList(@Field("productType") productType: String, @Field("tradeType") tradeType: String, @Field("orderTimeType") orderTimeType: String, @Field("orderTimestamp") orderTimestamp: String): Observable<Result.Data<List<OrderBean>>>

    /**
     * Takes the orderId of an OrderBean row; IUserModel spells this parameter orderid.
     */
    @FormUrlEncoded
    @POST("api/getOrderDetail")
    fun getOrderDetail(@Field("orderId") orderId: String): Observable<Result.Data<OrderDetailBean>>

    /**
     * page and limit travel as strings, so page 1 with limit 10 goes out as "1" and "10".
     */
    @FormUrlEncoded
    @POST("api/getCommunityList")
    fun getCommunityList(@Field("page") page: String, @Field("limit") limit: String): Observable<Result.Data<List<CommunityBean>>>

    /**
     * Same paging, but the answer groups communities under TeacherBean entries.
     */
    @FormUrlEncoded
    @POST("api/getStudentCommunityList")
    fun getStudentCommunityList(@Field("page") page: String, @Field("limit") limit: String): Observable<Result.Data<List<TeacherBean>>>

    /**
     * Paged here, though ICommunityModel.getCommunitysWithStudent takes no page.
     */
    @FormUrlEncoded
    @POST("api/getCommunitysWithStudent")
    fun getCommunitysWithStudent(@Field("page") page: String, @Field("limit") limit: String): Observable<Result.Data<List<CommunityBean>>>

    /**
     * Same id and answer type as ICommunityModel.getCommunityById, under another name.
     */
    @FormUrlEncoded
    @POST("api/getCommunityInfo")
    fun getCommunityInfo(@Field("communityId") communityId: String): Observable<Result.Data<CommunityBean>>

    /**
     * Map form like userAuth; answers with only a status.
     */
    @FormUrlEncoded
    @POST("api/createCommunity")
    fun createCommunity(@FieldMap params: HashMap<String, String>): Observable<Result>

    /**
     * Unlike createCommunity, this uses named fields, and the answer carries the edited community.
     */
    @FormUrlEncoded
    @POST("api/editCommunity")
    fun editCommunity(@Field("communityId") communityId: String, @Field("communityName") communityName: String, @Field("communityCover") communityCover: String, @Field("communityDesc") communityDesc: String): Observable<Result.Data<CommunityBean>>

    /**
     * Map form; the answer is the community's settings as a CommunityPermissionBean.
     */
    @FormUrlEncoded
    @POST("api/communityPermission")
    fun communityPermission(@FieldMap params: HashMap<String, String>): Observable<Result.Data<CommunityPermissionBean>>

    /**
     * The whole query goes in one field named params.
     */
    @FormUrlEncoded
    @POST("api/searchCommunityList")
    fun searchCommunityList(@Field("params") params: String): Observable<Result.Data<List<CommunityBean>>>

    @FormUrlEncoded
    @POST("api/queryJoinStatus")
    fun queryJoinStatus(@Field("communityId") communityId: String): Observable<Result.Data<JoinStatusBean>>

    /**
     * payType is required here; the PayBean answer says whether payment must follow.
     */
    @FormUrlEncoded
    @POST("api/joinCommunity")
    fun joinCommunity(@Field("communityId") communityId: String, @Field("payType") payType: String, @Field("remark") remark: String): Observable<Result.Data<PayBean>>

    @FormUrlEncoded
    @POST("api/exitCommunity")
    fun exitCommunity(@Field("communityId") communityId: String): Observable<Result>

    /**
     * Answers with a single CommunityMemberBean, not a list.
     */
    @FormUrlEncoded
    @POST("api/getCommunityUsers")
    fun getCommunityUsers(@Field("communityId") communityId: String): Observable<Result.Data<CommunityMemberBean>>

    /**
     * Answers with UserDataBean entries, the same type the black list uses.
     */
    @FormUrlEncoded
    @POST("api/getUnreviewedMember")
    fun getUnreviewedMember(@Field("communityId") communityId: String): Observable<Result.Data<List<UserDataBean>>>

    /**
     * userIds is one field however many users it names; agreeJoin is sent as text.
     */
    @FormUrlEncoded
    @POST("api/reviewMember")
    fun reviewMember(@Field("communityId") communityId: String, @Field("userIds") userIds: String, @Field("agreeJoin") agreeJoin: String): Observable<Result>

    @FormUrlEncoded
    @POST("api/getBlackList")
    fun getBlackList(@Field("communityId") communityId: String): Observable<Result.Data<List<UserDataBean>>>

    /**
     * setBlackList, delMember and setManager share the communityId and userId pair and answer with
     * only a status.
     */
    @FormUrlEncoded
    @POST("api/setBlackList")
    fun setBlackList(@Field("communityId") communityId: String, @Field("userId") userId: String): Observable<Result>

    @FormUrlEncoded
    @POST("api/delMember")
    fun delMember(@Field("communityId") communityId: String, @Field("userId") userId: String): Observable<Result>

    @FormUrlEncoded
    @POST("api/setManager")
    fun setManager(@Field("communityId") communityId: String, @Field("userId") userId: String): Observable<Result>

    /**
     * Answers with a UserDataBean, as both ICommunityModel nickname calls do.
     */
    @FormUrlEncoded
    @POST("api/nickWithCommunity")
    fun nickWithCommunity(@Field("communityId") communityId: String, @Field("nickname") nickname: String): Observable<Result.Data<UserDataBean>>

    @FormUrlEncoded
    @POST("api/getCommunityShareTemp")
    fun getCommunityShareTemp(@Field("communityId") communityId: String): Observable<Result.Data<List<ShareTempBean>>>

    @FormUrlEncoded
    @POST("api/getCourseOfCommunity")
    fun getCourseOfCommunity(@Field("communityId") communityId: String): Observable<Result.Data<List<CourseBean>>>

    /**
     * Paged like the lists above; theme, ownerId and isPartake are plain string filters.
     */
    @FormUrlEncoded
    @POST("api/getThemeList")
    fun getThemeList(@Field("communityId") communityId: String, @Field("theme") theme: String, @Field("ownerId") ownerId: String, @Field("isPartake") isPartake: String, @Field("page") page: String, @Field("limit") limit: String): Observable<Result.Data<List<ThemeBean>>>

    /**
     * Same communityId and theme pair as getThemeList, plus one themeId.
     */
    @FormUrlEncoded
    @POST("api/getThemeDetail")
    fun getThemeDetail(@Field("communityId") communityId: String, @Field("theme") theme: String, @Field("themeId") themeId: String): Observable<Result.Data<ThemeBean>>

    /**
     * Field order matches ICommunityModel.praise; answers with PraiseData.
     */
    @FormUrlEncoded
    @POST("api/praise")
    fun praise(@Field("communityId") communityId: String, @Field("themeId") themeId: String, @Field("themeType") themeType: String, @Field("praiseId") praiseId: String): Observable<Result.Data<PraiseData>>

    @FormUrlEncoded
    @POST("api/comment")
    fun comment(@Field("communityId") communityId: String, @Field("themeType") themeType: String, @Field("themeId") themeId: String, @Field("commentContent") commentContent: String, @Field("commentId") commentId: String, @Field("toCommentId") toCommentId: String?): Observable<Result.Data<CommentData>>

    /**
     * Also sends a theme field that ICommunityModel.answerAsk does not take.
     */
    @FormUrlEncoded
    @POST("api/answerAsk")
    fun answerAsk(@Field("communityId") communityId: String, @Field("themeId") themeId: String, @Field("theme") theme: String, @Field("answerContent") answerContent: String): Observable<Result>

    @FormUrlEncoded
    @POST("api/userReport")
    fun userReport(@Field("userId") userId: String, @Field("reportType") reportType: String, @Field("reportInfo") reportInfo: String, @Field("remark") remark: String): Observable<Result>

    /**
     * ICommunityModel's notice, text, free-question, topic and voice senders have no endpoint of
     * their own here; this one accepts any fields as a map.
     */
    @FormUrlEncoded
    @POST("api/sendContent")
    fun sendContent(@FieldMap params: HashMap<String, String>): Observable<Result>

    /**
     * Same map form, but the answer carries a PayBean, as the answer of ICommunityModel.sendPayAsk
     * does.
     */
    @FormUrlEncoded
    @POST("api/sendPayContent")
    fun sendPayContent(@FieldMap params: HashMap<String, String>): Observable<Result.Data<PayBean>>

    /**
     * Answers with only a status, while createCourse returns a CourseBean.
     */
    @FormUrlEncoded
    @POST("api/createLesson")
    fun createLesson(@FieldMap params: HashMap<String, String>): Observable<Result>

    @FormUrlEncoded
    @POST("api/createCourse")
    fun createCourse(@FieldMap params: HashMap<String, String>): Observable<Result.Data<CourseBean>>

    /**
     * Edits answer with the saved course or lesson; all four create and edit calls use the map
     * form.
     */
    @FormUrlEncoded
    @POST("api/editCourse")
    fun editCourse(@FieldMap params: HashMap<String, String>): Observable<Result.Data<CourseBean>>

    @FormUrlEncoded
    @POST("api/editLesson")
    fun editLesson(@FieldMap params: HashMap<String, String>): Observable<Result.Data<LessonBean>>

    /**
     * Same string paging as getCommunityList.
     */
    @FormUrlEncoded
    @POST("api/getCourseList")
    fun getCourseList(@Field("page") page: String, @Field("limit") limit: String): Observable<Result.Data<List<CourseBean>>>

    @FormUrlEncoded
    @POST("api/getCourseDetail")
    fun getCourseDetail(@Field("courseId") courseId: String): Observable<Result.Data<CourseBean>>

    /**
     * Paged within one course.
     */
    @FormUrlEncoded
    @POST("api/getLessons")
    fun getLessons(@Field("courseId") courseId: String, @Field("page") page: String, @Field("limit") limit: String): Observable<Result.Data<List<LessonBean>>>

    @FormUrlEncoded
    @POST("api/getLessonDetail")
    fun getLessonDetail(@Field("lessonId") lessonId: String): Observable<Result.Data<LessonBean>>

    /**
     * Same single params field as searchCommunityList.
     */
    @FormUrlEncoded
    @POST("api/searchCourse")
    fun searchCourse(@Field("params") params: String): Observable<Result.Data<List<CourseBean>>>

    @FormUrlEncoded
    @POST("api/searchLesson")
    fun searchLesson(@Field("params") params: String): Observable<Result.Data<List<LessonBean>>>

    /**
     * Like joinCommunity: payType is sent, and the PayBean answer says whether payment must
     * follow.
     */
    @FormUrlEncoded
    @POST("api/buyCourse")
    fun buyCourse(@Field("courseId") courseId: String, @Field("payType") payType: String): Observable<Result.Data<PayBean>>

    @FormUrlEncoded
    @POST("api/buyLesson")
    fun buyLesson(@Field("lessonId") lessonId: String, @Field("payType") payType: String): Observable<Result.Data<PayBean>>

    /**
     * Same JoinStatusBean answer as queryJoinStatus, keyed by course here and by lesson below.
     */
    @FormUrlEncoded
    @POST("api/queryInCourseStatus")
    fun queryInCourseStatus(@Field("courseId") courseId: String): Observable<Result.Data<JoinStatusBean>>

    @FormUrlEncoded
    @POST("api/queryInLessonStatus")
    fun queryInLessonStatus(@Field("lessonId") lessonId: String): Observable<Result.Data<JoinStatusBean>>

    /**
     * Sends one file value and answers with a CoursewareBean list.
     */
    @FormUrlEncoded
    @POST("api/courseware")
    fun courseware(@Field("lessonId") lessonId: String, @Field("file") file: String): Observable<Result.Data<List<CoursewareBean>>>

    /**
     * The field is named fieldId although the parameter is fileId; the server only ever sees
     * fieldId.
     */
    @FormUrlEncoded
    @POST("api/delFile")
    fun delFile(@Field("lessonId") lessonId: String, @Field("fieldId") fileId: String): Observable<Result>

    /**
     * Same lessonId and fieldId pair as delFile.
     */
    @FormUrlEncoded
    @POST("api/setShowFile")
    fun setShowFile(@Field("lessonId") lessonId: String, @Field("fieldId") fileId: String): Observable<Result>

    /**
     * Sends a course id and a community id; answers with only a status.
     */
    @FormUrlEncoded
    @POST("api/shareCourseToCommunity")
    fun shareCourseToCommunity(@Field("courseId") courseId: String, @Field("communityId") communityId: String): Observable<Result>

    /**
     * All four values are strings, lecturesLength included; the answer is a LessonContentBean
     * list.
     */
    @FormUrlEncoded
    @POST("api/sendLessonContent")
    fun sendLessonContent(@Field("lessonId") lessonId: String, @Field("contentType") contentType: String, @Field("content") content: String, @Field("lecturesLength") lecturesLength: String): Observable<Result.Data<List<LessonContentBean>>>

    /**
     * Paged by offset and limit, where the other lists use page and limit.
     */
    @FormUrlEncoded
    @POST("api/getInteractive")
    fun getInteractive(@Field("lessonId") lessonId: String, @Field("role") role: String, @Field("offset") offset: String, @Field("limit") limit: String): Observable<Result.Data<List<LessonContentBean>>>

    /**
     * Answers with CommentBean entries directly, where comment wraps them in CommentData.
     */
    @FormUrlEncoded
    @POST("api/getCourseComment")
    fun getCourseComment(@Field("courseId") courseId: String): Observable<Result.Data<List<CommentBean>>>

    /**
     * Named for courses but keyed by a lessonId.
     */
    @FormUrlEncoded
    @POST("api/getMemberInCourse")
    fun getMemberInCourse(@Field("lessonId") lessonId: String): Observable<Result.Data<List<UserDataBean>>>
}
