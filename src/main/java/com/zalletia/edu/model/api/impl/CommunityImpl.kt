/*
 * Implements the community model by handing each call to ApiFacade and returning the Observable it
 * gives back, with no mapping of results or errors. Most methods pass their arguments through
 * unchanged. The posting methods build a fresh string map whose "theme" and "contentType" keys
 * pick the kind of post. Most of them send it through createLessonApi. The paid question goes
 * through sendPayContentApi instead and returns payment data. The class keeps no state, so calls
 * do not depend on each other or on their order.
 */
package com.zalletia.edu.model.api.impl

import com.zalletia.edu.model.api.ICommunityModel
import com.zalletia.edu.model.net.ApiFacade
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

/**
 * Has no fields, so one instance can serve any number of callers and each method's result depends
 * only on its arguments and the facade.
 */
class CommunityImpl : ICommunityModel {
    override fun getCommunitysWithStudent(): Observable<Result.Data<List<CommunityBean>>> {
        return ApiFacade.getCommunitysWithStudentApi()
    }

    override fun getThemeDetail(communityId: String, theme: String, themeId: String): Observable<Result.Data<ThemeBean>> {
        return ApiFacade.getThemeDetailApi(communityId, theme, themeId)
    }

    override fun getCommunityById(communityId: String): Observable<Result.Data<CommunityBean>> {
        return ApiFacade.getCommunityInfoApi(communityId)
    }

    override fun setCommunityPermission(params: HashMap<String, String>): Observable<Result.Data<CommunityPermissionBean>> {
        // Writes into the caller's own map rather than a copy, so the caller sees the "function"
        // entry afterwards. Any "function" value it already held is replaced with "1".
        params["function"] = "1"
        return ApiFacade.communityPermissionApi(params)
    }

    override fun answerAsk(communityId: String, themeId: String, answerContent: String): Observable<Result> {
        return ApiFacade.answerAskApi(communityId, themeId, answerContent)
    }

    override fun userReport(userId: String, reportType: String, reportInfo: String, remark: String): Observable<Result> {
        return ApiFacade.userReportApi(userId,reportType,reportInfo,remark)
    }


    override fun queryJoinStatus(communityId: String): Observable<Result.Data<JoinStatusBean>>{
        return ApiFacade.queryJoinStatusApi(communityId)
    }

    override fun exitCommunity(communityId: String): Observable<Result> {
       return ApiFacade.exitCommunityApi(communityId)
    }

    override fun searchCommunityList(params: String): Observable<Result.Data<List<CommunityBean>>>{
        return ApiFacade.searchCommunityListApi(params)
    }

    override fun reviewMember(communityId: String, userIds: String, agreeJoin: String): Observable<Result> {
        return ApiFacade.reviewMemberApi(communityId,userIds, agreeJoin)
    }

    override fun setBlackList(communityId: String, userId: String): Observable<Result> {
        return ApiFacade.setBlackListApi(communityId, userId)
    }

    override fun getBlackList(communityId: String): Observable<Result.Data<List<UserDataBean>>> {
        return ApiFacade.getBlackListApi(communityId)
    }

    override fun delMember(communityId: String, userId: String): Observable<Result> {
        return ApiFacade.delMemberApi(communityId, userId)
    }

    override fun setManager(communityId: String, userId: String): Observable<Result> {
        return ApiFacade.setManagerApi(communityId, userId)
    }

    override fun editCommunity(
        communityId: String,
        communityName: String,
        communityCover: String,
        communityDesc: String
    ): Observable<Result.Data<CommunityBean>> {
        return ApiFacade.editCommunityApi( communityId, communityName,communityCover,communityDesc)
    }

    override fun setNickWithCommunity(communityId: String, nickname: String): Observable<Result.Data<UserDataBean>> {
        return ApiFacade.setNickWithCommunityApi(communityId,nickname)
    }

    override fun getNickWithCommunity(communityId: String): Observable<Result.Data<UserDataBean>> {
        return ApiFacade.getNickWithCommunityApi(communityId)
    }

    override fun getUnreviewedMember(communityId: String): Observable<Result.Data<List<UserDataBean>>> {
        return ApiFacade.getUnreviewedMemberApi(communityId)
    }

    override fun getCourseOfCommunity(communityId: String): Observable<Result.Data<List<CourseBean>>> {
        return ApiFacade.getCourseOfCommunityApi(communityId)
    }

    /**
     * Joining answers with a PayBean rather than a bare Result, since the facade returns payment
     * data for this call.
     */
    override fun joinCommunity(communityId: String,remark:String): Observable<Result.Data<PayBean>> {
        return ApiFacade.joinCommunityApi(communityId,remark)
    }

    override fun getCommunityShareTemp(communityId: String): Observable<Result.Data<List<ShareTempBean>>> {
        return ApiFacade.getCommunityShareTempApi(communityId)
    }

    override fun getCommunityUsers(communityId: String): Observable<Result.Data<CommunityMemberBean>> {
        return ApiFacade.getCommunityUsersApi(communityId)
    }

    /**
     * toCommentId is the only nullable argument here and reaches the facade as given, null
     * included. The other five must be non-null strings.
     */
    override fun comment(
        communityId: String,
        themeId: String,
        themeType: String,
        commentId: String,
        toCommentId: String?,
        commentContent: String
    ): Observable<Result.Data<CommentData>> {
        return ApiFacade.commentApi(communityId,themeId,themeType,commentId, toCommentId, commentContent)
    }

    override fun praise(
        communityId: String,
        themeId: String,
        themeType: String,
        praiseId: String
    ): Observable<Result.Data<PraiseData>> {
        return ApiFacade.praiseApi(communityId,themeId,themeType,praiseId)
    }


    /**
     * page and limit go through unchanged as numbers, so any paging rule, such as whether the
     * first page is 0 or 1, is the facade's.
     */
    override fun getThemeList(
        communityId: String,
        theme: String,
        ownerId: String,
        isPartake: String,
        page: Int,
        limit: Int
    ): Observable<Result.Data<List<ThemeBean>>> {
        return ApiFacade.getThemeListApi(communityId,theme, ownerId, isPartake, page, limit)
    }

    /**
     * Posts a notice with "notice" as both theme and contentType. The text goes under "noticeInfo"
     * and the image paths under "noticeImg" as one string.
     */
    override fun sendNotice(communityId: String, noticeContent: String, filePaths: String): Observable<Result> {
        // A new map is built on every call, so keys from one post never carry into the next.
        val map = HashMap<String,String>()
        map["theme"] = "notice"
        map["contentType"] = "notice"
        map["noticeInfo"]  = noticeContent
        map["communityId"]  = communityId
        map["noticeImg"]  = filePaths
        return ApiFacade.createLessonApi(map)
    }

    /**
     * Plain text post, with theme "content" and contentType "text". It has no image or length key,
     * unlike sendTopic and sendVoiceContent.
     */
    override fun sendTextContent(communityId: String, contentInfo: String): Observable<Result> {
        val map = HashMap<String,String>()
        map["theme"] = "content"
        map["contentType"] = "text"
        map["contentInfo"]  = contentInfo
        map["communityId"]  = communityId
        return ApiFacade.createLessonApi(map)
    }

    /**
     * Builds the same question keys as sendPayAsk, but the fee is fixed and there is no "payType".
     * It goes to createLessonApi, so it returns a bare Result and no payment data.
     */
    override fun sendFreeAsk(communityId: String, contentInfo: String,toUserId:String
                             ): Observable<Result> {
        val map = HashMap<String,String>()
        map["theme"] = "question"
        map["contentType"] = "question"
        map["toUserId"] = toUserId
        map["questionInfo"]  = contentInfo
        map["communityId"]  = communityId
        // 0.toString() gives "0", so a free question still sends an explicit "questionFee" entry
        // with the value "0".
        map["questionFee"] = 0.toString()
        return ApiFacade.createLessonApi(map)

    }

    /**
     * Paid question: the fee string from the caller is sent unchanged, with no parsing or range
     * check, for example "9.9" stays "9.9".
     */
    override fun sendPayAsk(
        communityId: String,
        contentInfo: String,
        toUserId: String,
        questionFee: String
    ): Observable<Result.Data<PayBean>>{
        val map = HashMap<String,String>()
        map["theme"] = "question"
        map["contentType"] = "question"
        map["toUserId"] = toUserId
        map["questionInfo"]  = contentInfo
        map["communityId"]  = communityId
        map["questionFee"] = questionFee
        // The payment type is always "WX_APP" here, whatever the caller passes.
        map["payType"] = "WX_APP"
        // The map goes to sendPayContentApi rather than createLessonApi, and the call returns a
        // PayBean.
        return ApiFacade.sendPayContentApi(map)
    }

    /**
     * Text with image: contentType "text_image", with the image URL under "contentImg" beside the
     * text in "contentInfo".
     */
    override fun sendTopic(communityId: String, contentInfo: String, imageUrl: String): Observable<Result> {
        val map = HashMap<String,String>()
        map["theme"] = "content"
        map["contentType"] = "text_image"
        map["contentInfo"]  = contentInfo
        map["contentImg"] = imageUrl
        map["communityId"]  = communityId
        return ApiFacade.createLessonApi(map)
    }

    /**
     * For voice posts, "contentInfo" holds the voice path rather than text. The length travels as
     * the string the caller passes in "contentLength".
     */
    override fun sendVoiceContent(communityId: String, voicePath: String, contentLength: String): Observable<Result> {
        val map = HashMap<String,String>()
        map["theme"] = "content"
        map["contentType"] = "voice"
        map["contentInfo"]  = voicePath
        map["communityId"]  = communityId
        map["contentLength"] = contentLength
        return ApiFacade.createLessonApi(map)
    }



    /**
     * Unlike setCommunityPermission, this passes the caller's map on without adding or changing
     * any key.
     */
    override fun createCommunity(params: HashMap<String, String>): Observable<Result> {
        return ApiFacade.createCommunityApi(params)
    }

    /**
     * The page number goes through unchanged. The facade call takes no limit, so page size is not
     * set here.
     */
    override fun getCommunityList(page:Int): Observable<Result.Data<List<CommunityBean>>> {
        return ApiFacade.getCommunityListApi(page)
    }

    override fun getStudentCommunityList(page: Int): Observable<Result.Data<List<TeacherBean>>> {
        return ApiFacade.getStudentCommunityListApi(page)
    }

}
