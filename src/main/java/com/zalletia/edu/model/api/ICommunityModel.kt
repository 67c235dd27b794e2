/*
 * Contract for community work: browsing and searching, joining and leaving, managing members,
 * themes with comments and praise, and posting. Calls that only report success answer with a bare
 * Result; the rest carry their payload in Result.Data. Ids, flags and fees travel as strings,
 * matching ApiService's form fields.
 */
package com.zalletia.edu.model.api

import com.zalletia.edu.model.entity.CommentData
import com.zalletia.edu.model.entity.CommunityBean
import com.zalletia.edu.model.entity.CommunityMemberBean
import com.zalletia.edu.model.entity.CommunityPermissionBean
import com.zalletia.edu.model.entity.CourseBean
import com.zalletia.edu.model.entity.JoinStatusBean
import com.zalletia.edu.model.entity.PayBean
import com.zalletia.edu.model.entity.PraiseData
import com.zalletia.edu.model.entity.ShareTempBean
import com.zalletia.edu.model.entity.TeacherBean
import com.zalletia.edu.model.entity.ThemeBean
import com.zalletia.edu.model.entity.UserDataBean
import com.zalletia.edu.model.entity.base.Result
import io.reactivex.Observable

interface ICommunityModel {
    /**
     * Takes no page, although ApiService.getCommunitysWithStudent sends page and limit.
     */
    fun getCommunitysWithStudent(): Observable<Result.Data<List<CommunityBean>>>

    fun getThemeDetail(communityId: String, theme: String, themeId: String): Observable<Result.Data<ThemeBean>>

    fun getCommunityById(communityId: String): Observable<Result.Data<CommunityBean>>

    fun setCommunityPermission(params: HashMap<String, String>): Observable<Result.Data<CommunityPermissionBean>>

    fun answerAsk(communityId: String, themeId: String, answerContent: String): Observable<Result>

    fun userReport(userId: String, reportType: String, reportInfo: String, remark: String): Observable<Result>

    fun queryJoinStatus(communityId: String): Observable<Result.Data<JoinStatusBean>>

    fun exitCommunity(communityId: String): Observable<Result>

    fun searchCommunityList(params: String): Observable<Result.Data<List<CommunityBean>>>

    /**
     * userIds is one string however many users it names.
     */
    fun reviewMember(communityId: String, userIds: String, agreeJoin: String): Observable<Result>

    fun setBlackList(communityId: String, userId: String): Observable<Result>

    fun getBlackList(communityId: String): Observable<Result.Data<List<UserDataBean>>>

    fun delMember(communityId: String, userId: String): Observable<Result>

    fun setManager(communityId: String, userId: String): Observable<Result>

    fun editCommunity(communityId: String, communityName: String, communityCover: String, communityDesc: String): Observable<Result.Data<CommunityBean>>

    fun setNickWithCommunity(communityId: String, nickname: String): Observable<Result.Data<UserDataBean>>

    fun getNickWithCommunity(communityId: String): Observable<Result.Data<UserDataBean>>

    fun getUnreviewedMember(communityId: String): Observable<Result.Data<List<UserDataBean>>>

    fun getCourseOfCommunity(communityId: String): Observable<Result.Data<List<CourseBean>>>

    /**
     * Answers with a PayBean saying whether payment must follow; ApiService.joinCommunity also
     * needs a payType.
     */
    fun joinCommunity(communityId: String, remark: String): Observable<Result.Data<PayBean>>

    fun getCommunityShareTemp(communityId: String): Observable<Result.Data<List<ShareTempBean>>>

    /**
     * Answers with one CommunityMemberBean, not a list.
     */
    fun getCommunityUsers(communityId: String): Observable<Result.Data<CommunityMemberBean>>

    /**
     * Parameter order differs from ApiService.comment, which puts themeType before themeId and
     * commentContent before commentId; toCommentId alone may be null.
     */
    fun comment(communityId: String, themeId: String, themeType: String, commentId: String, toCommentId: String?, commentContent: String): Observable<Result.Data<CommentData>>

    fun praise(communityId: String, themeId: String, themeType: String, praiseId: String): Observable<Result.Data<PraiseData>>

    /**
     * page and limit are Ints here but strings in ApiService.getThemeList, so page 2, for example,
     * is sent as "2".
     */
    fun getThemeList(communityId: String, theme: String, ownerId: String, isPartake: String, page: Int, limit: Int): Observable<Result.Data<List<ThemeBean>>>

    fun sendNotice(communityId: String, noticeContent: String, filePaths: String): Observable<Result>

    fun sendTextContent(communityId: String, contentInfo: String): Observable<Result>

    fun sendFreeAsk(communityId: String, contentInfo: String, toUserId: String): Observable<Result>

    /**
     * Unlike the other senders, answers with a PayBean.
     */
    fun sendPayAsk(communityId: String, contentInfo: String, toUserId: String, questionFee: String): Observable<Result.Data<PayBean>>

    fun sendTopic(communityId: String, contentInfo: String, imageUrl: String): Observable<Result>

    fun sendVoiceContent(communityId: String, voicePath: String, contentLength: String): Observable<Result>

    /**
     * Answers with a bare Result, unlike editCommunity, which returns the community.
     */
    fun createCommunity(params: HashMap<String, String>): Observable<Result>

    /**
     * Takes only a page; ApiService.getCommunityList also sends a limit.
     */
    fun getCommunityList(page: Int): Observable<Result.Data<List<CommunityBean>>>

    /**
     * Answers with teachers, each holding its own communities, rather than a flat community list.
     */
    fun getStudentCommunityList(page: Int): Observable<Result.Data<List<TeacherBean>>>
}
