/*
 * Gives the rest of the app one place to reach the backend service interface, with one function
 * per request. Each function forwards its arguments to a single call on the shared apiService and
 * hands back that call's Observable of Result or Result.Data, without subscribing or choosing
 * threads. Along the way the functions turn Int paging values into strings and supply fixed
 * values: login type "Phone" or "Third", channel "WX_APP", limit "10", and "" for parameters a
 * request leaves unset. initApiService must run before any other function here, because every one
 * of them reads the lateinit apiService.
 */
package com.zalletia.edu.model.net

import com.zalletia.edu.model.AppState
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
import com.zalletia.edu.model.net.generator.ServiceGenerator
import io.reactivex.Observable

/**
 * A Kotlin object, so there is a single apiService for the whole process and every caller shares
 * it. Apart from that field the functions keep no state. The only other outside state read here is
 * AppState.getUser().userId, which getSelfInfoApi reads each time it is called. Several functions
 * pass arguments to the service in a different order from their own parameter lists:
 * addUserInfoApi puts role before nickname, and commentApi puts themeType before themeId and
 * content before the ids. Keep those positions when editing. getOtherInfoApi exists twice, once
 * with a userId and once with none, and Kotlin picks between them by argument count.
 */
object ApiFacade {
/**
 * Public and mutable, so any code can replace it. Each facade function reads it when that function
 * is called. A replacement therefore affects only later calls, and Observables already returned
 * still come from the earlier instance. Reading it before initApiService has assigned it throws
 * UninitializedPropertyAccessException. This is why the init call has to come first.
 */
lateinit var apiService: ApiService

/**
 * Builds a fresh service and stores it in apiService. Nothing guards against repeat calls. A
 * second call builds a new ServiceGenerator and overwrites the field, so calls made after it use
 * the new instance.
 */
public fun initApiService() {
    // Hands the ApiService interface class to ServiceGenerator.create and keeps the instance it
    // returns. Every facade function then goes through this instance.
    apiService = ServiceGenerator().create(ApiService::class.java)
}

/**
 * 获取验证码
 */
fun getAuthCodeApi(telNum: String): Observable<Result> = apiService.getAuthCode(telNum)

/**
 * 手机登录/注册
 */
fun phoneLoginApi(loginId: String, credential: String): Observable<Result.Data<UserDataBean>> =
        apiService.login("Phone", loginId, credential, "")

/**
 * 第三方登录
 * identifier 第三方登录身份标识
 */
fun thirdLoginApi(loginId: String, credential: String, identifier: String): Observable<Result.Data<UserDataBean>> =
        apiService.login("Third", loginId, credential, identifier)

/**
 * 添加用户信息
 */
fun addUserInfoApi(nickname: String, role: String, gender: String,
                   headUrl: String, export: String): Observable<Result.Data<UserDataBean>> =
        apiService.addUserInfo(role, nickname, gender, headUrl, export)

/**
 * 查询当前用户信息
 */
fun getSelfInfoApi(): Observable<Result.Data<UserDataBean>> =
        apiService.getUserInfo(AppState.getUser().userId, "")

/**
 * 根据userId查询用户信息
 */
fun getOtherInfoApi(userId: String): Observable<Result.Data<UserDataBean>> =
        apiService.getUserInfo(userId, "")

/**
 * 获取社区列表
 */
fun getCommunityListApi(page: Int): Observable<Result.Data<List<CommunityBean>>> =
        apiService.getCommunityList(page.toString(), "")

/**
 * 获取学生社区列表
 */
fun getStudentCommunityListApi(page: Int): Observable<Result.Data<List<TeacherBean>>> =
        apiService.getStudentCommunityList(page.toString(), "")

/**
 * 获取七牛云上传信息
 */
fun getQiNiuInfoApi(): Observable<Result.Data<QiNiuInfoBean>> =
        apiService.getQiNiuInfo()

/**
 * 创建社区
 */
fun createCommunityApi(params: HashMap<String, String>): Observable<Result> =
        apiService.createCommunity(params)

/**
 * 发送内容
 */
fun sendContentApi(content: HashMap<String, String>): Observable<Result> =
        apiService.sendContent(content)

/**
 * 发送付费内容
 */
fun sendPayContentApi(content: HashMap<String, String>): Observable<Result.Data<PayBean>> =
        apiService.sendPayContent(content)

/**
 * 我的导出名字
 */
fun getExportApi(): Observable<Result> =
        apiService.getExport()

/**
 * 用户认证
 */
fun userAuthApi(params: HashMap<String, String>): Observable<Result.Data<UserDataBean>> =
        apiService.userAuth(params)

/**
 * 我的动态/发现
 */
fun getThemeListApi(communityId: String, theme: String, ownerId: String,
                    isPartake: String, page: Int, limit: Int): Observable<Result.Data<List<ThemeBean>>> =
        apiService.getThemeList(communityId, theme, ownerId, isPartake, page.toString(), limit.toString())

/**
 * 点赞
 * praiseId 点赞Id
 */
fun praiseApi(communityId: String, themeId: String, themeType: String,
              praiseId: String): Observable<Result.Data<PraiseData>> =
        apiService.praise(communityId, themeId, themeType, praiseId)

/**
 * 评论
 */
fun commentApi(communityId: String, themeId: String, themeType: String,
               commentId: String, toCommentId: String?, commentContent: String): Observable<Result.Data<CommentData>> =
        apiService.comment(communityId, themeType, themeId, commentContent, commentId, toCommentId)

/**
 * 创建课程
 */
fun createCourseApi(params: HashMap<String, String>): Observable<Result.Data<CourseBean>> =
        apiService.createCourse(params)

/**
 * 获取课程列表
 */
fun getCourseListApi(page: Int): Observable<Result.Data<List<CourseBean>>> =
        apiService.getCourseList(page.toString(), "10")

/**
 * 创建节课
 */
fun createLessonApi(params: HashMap<String, String>): Observable<Result> =
        apiService.createLesson(params)

/**
 * 查看课程详情
 */
fun getCourseDetailApi(courseId: String): Observable<Result.Data<CourseBean>> =
        apiService.getCourseDetail(courseId)

/**
 * 查询课下的节课
 */
fun getLessonsApi(courseId: String, page: Int): Observable<Result.Data<List<LessonBean>>> =
        if (page >= 0) {
            // Zero and positive pages send the page number with a fixed limit of "10". For
            // example, page 2 becomes ("courseId", "2", "10") and page 0 becomes ("courseId", "0",
            // "10"). Any negative page takes the else branch, which sends "" for both page and
            // limit, so getLessons receives ("courseId", "", ""). Callers choose between the two
            // forms only through the sign of page.
            apiService.getLessons(courseId, page.toString(), "10")
        } else
            apiService.getLessons(courseId, "", "")

/**
 * 查询社区中的成员
 */
fun getCommunityUsersApi(communityId: String): Observable<Result.Data<CommunityMemberBean>> =
        apiService.getCommunityUsers(communityId)

/**
 * 查询社区分享模板
 */
fun getCommunityShareTempApi(communityId: String): Observable<Result.Data<List<ShareTempBean>>> =
        apiService.getCommunityShareTemp(communityId)

/**
 * 查询节课课件列表
 */
fun getCoursewareApi(lessonId: String): Observable<Result.Data<List<CoursewareBean>>> =
        apiService.courseware(lessonId, "")

/**
 * 上传课件
 */
fun uploadCoursewareApi(lessonId: String, file: String): Observable<Result.Data<List<CoursewareBean>>> =
        apiService.courseware(lessonId, file)

/**
 * 课程分享到社区
 */
fun shareCourseToCommunityApi(courseId: String, communityId: String): Observable<Result> =
        apiService.shareCourseToCommunity(courseId, communityId)

/**
 * 查询节课的演示课件列表
 */
fun getDemonstrationResourcesApi(lessonId: String): Observable<Result.Data<List<CoursewareBean>>> =
        apiService.courseware(lessonId, "")

/**
 * 发送文本课件
 */
fun sendTextLessonApi(lessonId: String, content: String): Observable<Result.Data<List<LessonContentBean>>> =
        apiService.sendLessonContent(lessonId, "text", content, "")

/**
 * 发送语音课件
 */
fun sendVoiceLessonApi(lessonId: String, voiceUrl: String,
                       lecturesLength: String): Observable<Result.Data<List<LessonContentBean>>> =
        apiService.sendLessonContent(lessonId, "voice", voiceUrl, lecturesLength)

/**
 * 拉取课件内容
 */
fun getLessonContentApi(lessonId: String): Observable<Result.Data<List<LessonContentBean>>> =
        apiService.sendLessonContent(lessonId, "", "", "")

/**
 * 加入社区
 */
fun joinCommunityApi(communityId: String, remark: String): Observable<Result.Data<PayBean>> =
        apiService.joinCommunity(communityId, "WX_APP", remark)

/**
 * 获取社区中的课程列表
 */
fun getCourseOfCommunityApi(communityId: String): Observable<Result.Data<List<CourseBean>>> =
        apiService.getCourseOfCommunity(communityId)

/**
 * 获取项目可提现余额和提现列表
 */
fun getUserWalletApi(): Observable<Result.Data<WithDrawBean>> =
        apiService.getUserWallet()

/**
 * 查看社区的黑名单列表
 */
fun getBlackListApi(communityId: String): Observable<Result.Data<List<UserDataBean>>> =
        apiService.getBlackList(communityId)

/**
 * 查询群内昵称
 */
fun getNickWithCommunityApi(communityId: String): Observable<Result.Data<UserDataBean>> =
        apiService.nickWithCommunity(communityId, "")

/**
 * 设置群内昵称
 */
fun setNickWithCommunityApi(communityId: String, nickname: String): Observable<Result.Data<UserDataBean>> =
        apiService.nickWithCommunity(communityId, nickname)

/**
 * 编辑社区
 */
fun editCommunityApi(communityId: String, communityName: String,
                     communityCover: String, communityDesc: String): Observable<Result.Data<CommunityBean>> =
        apiService.editCommunity(communityId, communityName, communityCover, communityDesc)

/**
 * 移出成员
 */
fun delMemberApi(communityId: String, userId: String): Observable<Result> =
        apiService.delMember(communityId, userId)

/**
 * 添加管理员
 */
fun setManagerApi(communityId: String, userId: String): Observable<Result> =
        apiService.setManager(communityId, userId)

/**
 * 审核成员列表
 */
fun getUnreviewedMemberApi(communityId: String): Observable<Result.Data<List<UserDataBean>>> =
        apiService.getUnreviewedMember(communityId)

/**
 * 拉入黑名单
 */
fun setBlackListApi(communityId: String, userId: String): Observable<Result> =
        apiService.setBlackList(communityId, userId)

/**
 * 审核成员申请
 */
fun reviewMemberApi(communityId: String, userIds: String, agreeJoin: String): Observable<Result> =
        apiService.reviewMember(communityId, userIds, agreeJoin)

/**
 * 搜索社区列表
 */
fun searchCommunityListApi(params: String): Observable<Result.Data<List<CommunityBean>>> =
        apiService.searchCommunityList(params)

/**
 * 退出社区
 */
fun exitCommunityApi(communityId: String): Observable<Result> =
        apiService.exitCommunity(communityId)

/**
 * 查询加社区状态
 */
fun queryJoinStatusApi(communityId: String): Observable<Result.Data<JoinStatusBean>> =
        apiService.queryJoinStatus(communityId)

/**
 * 搜索社区课程
 */
fun searchCourseApi(params: String): Observable<Result.Data<List<CourseBean>>> =
        apiService.searchCourse(params)

/**
 * 搜索节课列表
 */
fun searchLessonApi(params: String): Observable<Result.Data<List<LessonBean>>> =
        apiService.searchLesson(params)

/**
 * 购买课程
 */
fun buyCourseApi(courseId: String): Observable<Result.Data<PayBean>> =
        apiService.buyCourse(courseId, "WX_APP")

/**
 * 购买节课
 */
fun buyLessonApi(lessonId: String): Observable<Result.Data<PayBean>> =
        apiService.buyLesson(lessonId, "WX_APP")

/**
 * 举报
 * reportType 举报类型
 * reportInfo 举报内容
 */
fun userReportApi(userId: String, reportType: String, reportInfo: String, remark: String): Observable<Result> =
        apiService.userReport(userId, reportType, reportInfo, remark)

/**
 * 判断是否购买了课程
 */
fun queryInCourseStatusApi(courseId: String): Observable<Result.Data<JoinStatusBean>> =
        apiService.queryInCourseStatus(courseId)

/**
 * 判断是否购买了节课
 */
fun queryInLessonStatusApi(lessonId: String): Observable<Result.Data<JoinStatusBean>> =
        apiService.queryInLessonStatus(lessonId)

/**
 * 删除课件
 */
fun delFileApi(lessonId: String, fileId: String): Observable<Result> =
        apiService.delFile(lessonId, fileId)

/**
 * 设置课件显示
 */
fun setShowFileApi(lessonId: String, fileId: String): Observable<Result> =
        apiService.setShowFile(lessonId, fileId)

/**
 * 订单列表
 */
fun getOrderListApi(productType: String, tradeType: String,
                    orderTimeType: String, orderTimestamp: String): Observable<Result.Data<List<OrderBean>>> =
        apiService.getOrderList(productType, tradeType, orderTimeType, orderTimestamp)

/**
 * 订单详情
 */
fun getOrderDetailApi(orderId: String): Observable<Result.Data<OrderDetailBean>> =
        apiService.getOrderDetail(orderId)

/**
 * 获取喜欢列表
 */
fun getLikeListApi(): Observable<Result.Data<List<LikeBean>>> =
        apiService.getLikeList()

/**
 * 获取申请列表
 */
fun getApplyListApi(): Observable<Result.Data<List<ApplyBean>>> =
        apiService.getApplyList()

/**
 * 课下评论列表
 */
fun getCourseCommentApi(courseId: String): Observable<Result.Data<List<CommentBean>>> =
        apiService.getCourseComment(courseId)

/**
 * 查询课程成员
 */
fun getMemberInCourseApi(lessonId: String): Observable<Result.Data<List<UserDataBean>>> =
        apiService.getMemberInCourse(lessonId)

/**
 * 反馈
 * msgType 反馈类型
 */
fun feedBackApi(msgType: String, msgInfo: String): Observable<Result.Data<List<HelpBean>>> =
        apiService.feedBack("", msgType, msgInfo, "")

/**
 * 获取老师学科
 */
fun getMajorsApi(): Observable<Result.Data<List<MajorBean>>> =
        apiService.getMajors()

/**
 * 回答问题
 * answerContent 回答内容
 */
fun answerAskApi(communityId: String, themeId: String, answerContent: String): Observable<Result> =
        apiService.answerAsk(communityId, themeId, "question", answerContent)

/**
 * 获取其它信息
 */
fun getOtherInfoApi(): Observable<Result.Data<List<OtherInfoBean>>> =
        apiService.getOtherInfo()

/**
 * 绑定手机号码
 */
fun bindTelApi(phone: String, authCode: String): Observable<Result> =
        apiService.bindTel(phone, authCode)

/**
 * 提现
 */
fun withdrawApi(balance: String, alipayId: String, phone: String, smsCode: String): Observable<Result> =
        apiService.withdraw(balance, alipayId, "1", phone, smsCode)

/**
 * 更新APP
 */
fun checkUpdateApi(): Observable<Result.Data<AppUpdate>> =
        apiService.checkUpdate()


/**
 * 社区权限
 */
fun communityPermissionApi(params: HashMap<String, String>): Observable<Result.Data<CommunityPermissionBean>> =
        apiService.communityPermission(params)

/**
 * 获取社区详情
 */
fun getCommunityInfoApi(communityId: String): Observable<Result.Data<CommunityBean>> =
        apiService.getCommunityInfo(communityId)

/**
 * 编辑课程
 */
fun editCourseApi(params: HashMap<String, String>): Observable<Result.Data<CourseBean>> =
        apiService.editCourse(params)

/**
 * 编辑节课
 */
fun editLessonApi(params: HashMap<String, String>): Observable<Result.Data<LessonBean>> =
        apiService.editLesson(params)

/**
 * 点赞（喜欢）（取消赞）
 */
fun keepApi(keepId: String, keepType: String): Observable<Result> =
        apiService.keep(keepId, keepType)

/**
 * 获取互动内容列表
 */
fun getInteractiveApi(lessonId: String, offset: Int, limit: Int): Observable<Result.Data<List<LessonContentBean>>> =
  apiService.getInteractive(lessonId, "S", offset.toString(), limit.toString())

/**
 * 学习列表
 */
fun getCourseKeepApi(): Observable<Result.Data<List<KeepBean>>> =
        apiService.getKeepList("", "course")

/**
 * 获取节课keep列表
 */
fun getLessonKeepApi(): Observable<Result.Data<List<KeepBean>>> =
        apiService.getKeepList("", "class")

/**
 * 获取节课详情
 */
fun getLessonDetailApi(lessonId: String): Observable<Result.Data<LessonBean>> =
        apiService.getLessonDetail(lessonId)

/**
 * 获取动态详情
 */
fun getThemeDetailApi(communityId: String, theme: String, themeId: String): Observable<Result.Data<ThemeBean>> =
        apiService.getThemeDetail(communityId, theme, themeId)

/**
 * Takes no arguments and always sends two empty strings, so callers cannot narrow or page this
 * query. It yields CommunityBean items, whereas getStudentCommunityListApi yields TeacherBean
 * items through a different service call. The two are therefore not interchangeable.
 */
fun getCommunitysWithStudentApi(): Observable<Result.Data<List<CommunityBean>>> =
        apiService.getCommunitysWithStudent("", "")
}
