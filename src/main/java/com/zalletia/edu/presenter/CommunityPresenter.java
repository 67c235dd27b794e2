/*
 * Maps community screen actions onto ICommunityModel requests, casting the view field in each
 * method to the contract the matching constructor supplied. Most calls go through Requests: send
 * calls back with no argument, and request hands the answer's data to its callback. Uploads of
 * topic images and covers take two steps. First a token comes from the inherited getQiNiuInfo,
 * then the screen calls publishTopic, save or createCommunity. checkJoinStatus and report
 * subscribe directly: the first through ResultObserver, the second with logging only.
 */
package com.zalletia.edu.presenter;

import android.text.TextUtils;

import com.zalletia.edu.model.api.ICommunityModel;
import com.zalletia.edu.model.api.impl.CommunityImpl;
import com.zalletia.edu.model.entity.JoinStatusBean;
import com.zalletia.edu.model.entity.PayBean;
import com.zalletia.edu.model.entity.base.Result;
import com.zalletia.edu.model.network.ApiError;
import com.zalletia.edu.model.network.ResultObserver;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.base.BaseView;
import com.zalletia.edu.views.community.CommunityDetailView;
import com.zalletia.edu.views.community.CommunityListView;
import com.zalletia.edu.views.community.CommunityPermissionView;
import com.zalletia.edu.views.community.ShareTempListView;
import com.zalletia.edu.views.contract.CommunityMembersView;
import com.zalletia.edu.views.contract.CommunityView;
import com.zalletia.edu.views.contract.DataView;
import com.zalletia.edu.views.contract.FormView;
import com.zalletia.edu.views.contract.LoginFormView;
import com.zalletia.edu.views.contract.MemberListView;
import com.zalletia.edu.views.contract.ProfileEditView;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Community requests (posts, members, card, permissions, lists, themes, joining, editing and
 * creating). Each constructor takes the contract of its screen; the QiNiu token comes from
 * UploadFilePresenter.
 */
public class CommunityPresenter extends UploadFilePresenter {

    /**
     * Page length sent with every loadThemes request.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Null after the no-argument constructor; report is the only method that never touches it.
     */
    private final BaseView view;
    private final ICommunityModel model = new CommunityImpl();

    public CommunityPresenter() {
        this(null, null);
    }

    /**
     * Constructors that pass the view twice also hand it to UploadFilePresenter as the upload
     * contract; the rest pass null there.
     */
    public CommunityPresenter(com.zalletia.edu.views.contract.BaseView view) {
        this(view, view);
    }

    public CommunityPresenter(CommunityMembersView view) {
        this(view, null);
    }

    public CommunityPresenter(LoginFormView view) {
        this(view, null);
    }

    public CommunityPresenter(CommunityPermissionView view) {
        this(view, null);
    }

    public CommunityPresenter(CommunityView view) {
        this(view, null);
    }

    public CommunityPresenter(MemberListView view) {
        this(view, null);
    }

    public CommunityPresenter(com.zalletia.edu.views.community.CommunityDetailView view) {
        this(view, view);
    }

    public CommunityPresenter(CommunityListView view) {
        this(view, null);
    }

    public CommunityPresenter(com.zalletia.edu.views.contract.CommunityDetailView view) {
        this(view, view);
    }

    public CommunityPresenter(ShareTempListView view) {
        this(view, null);
    }

    public CommunityPresenter(ProfileEditView view) {
        this(view, view);
    }

    /**
     * All constructors end here: uploadView goes to UploadFilePresenter, and view stays for the
     * request methods.
     */
    private CommunityPresenter(BaseView view, DataView uploadView) {
        super(uploadView);
        this.view = view;
    }

    // posts (views.contract.BaseView = FormView; a null getContent means the text is empty)

    public void sendNotice() {
        FormView v = (FormView) view;
        String content = v.getContent();
        // Null content ends the call with no message to the screen, unlike sendTopic.
        if (content == null) return;
        Requests.send(view, model.sendNotice(v.getCommunityId(), content, ""), v::onPosted);
    }

    /**
     * With images the token comes first; the screen uploads them and its onUploaded then calls
     * publishTopic.
     */
    public void sendTopic() {
        FormView v = (FormView) view;
        String content = v.getContent();
        // Nothing is sent: a local check failure, so the screen's send guard is cleared
        if (content == null) {
            // -101 marks a local check in ApiError, keeping it apart from server codes and from
            // -2.
            view.onRequestFailed(new ApiError(-101, "请输入帖子内容"));
            return;
        }
        if (v.hasImages()) {
            getQiNiuInfo();
        } else {
            // Text-only topics post in one step, with onPosted as the success callback.
            Requests.send(view, model.sendTextContent(v.getCommunityId(), content), v::onPosted);
        }
    }

    public void publishTopic() {
        FormView v = (FormView) view;
        // Content is read again here and not null-checked, so the screen must keep it between
        // sendTopic and this call.
        Requests.send(view, model.sendTopic(v.getCommunityId(), v.getContent(), v.getImagePaths()), v::onPosted);
    }

    public void addQuestion(String ownerId) {
        FormView v = (FormView) view;
        // No content check runs here; whatever getContent returns, null included, goes to the
        // server.
        Requests.send(view, model.sendFreeAsk(v.getCommunityId(), v.getContent(), ownerId), v::onPosted);
    }

    public void payQuestion(String ownerId, String fee, PayCallback callback) {
        FormView v = (FormView) view;
        // A paid question answers with PayBean data, which goes to the callback instead of the
        // screen.
        Requests.request(view, model.sendPayAsk(v.getCommunityId(), v.getContent(), ownerId, fee), callback::onPay);
    }

    // members (CommunityMembersView)

    public void loadBlackList() {
        CommunityMembersView v = (CommunityMembersView) view;
        // The blacklist goes to showMembers, while loadMembers uses showMember; keep the two apart
        // when changing either one.
        Requests.request(view, model.getBlackList(v.getCommunityId()), v::showMembers);
    }

    public void loadMembers() {
        CommunityMembersView v = (CommunityMembersView) view;
        Requests.request(view, model.getCommunityUsers(v.getCommunityId()), v::showMember);
    }

    public void toggleManager() {
        CommunityMembersView v = (CommunityMembersView) view;
        // The member acted on is read from getMemberId when the call starts.
        Requests.send(view, model.setManager(v.getCommunityId(), v.getMemberId()), v::onManagerChanged);
    }

    public void addToBlacklist() {
        CommunityMembersView v = (CommunityMembersView) view;
        Requests.send(view, model.setBlackList(v.getCommunityId(), v.getMemberId()), v::onBlacklistChanged);
    }

    /**
     * The blacklist request toggles, so lifting a block sends the same request.
     */
    public void unblock() {
        addToBlacklist();
    }

    public void removeMember() {
        CommunityMembersView v = (CommunityMembersView) view;
        Requests.send(view, model.delMember(v.getCommunityId(), v.getMemberId()), v::onMemberRemoved);
    }

    public void deleteMember() {
        // deleteMember and removeMember send the same delMember request.
        removeMember();
    }

    // card (LoginFormView)

    public void loadCarte() {
        LoginFormView v = (LoginFormView) view;
        // Only the nickname from the answer reaches the screen.
        Requests.request(view, model.getNickWithCommunity(v.getCommunityId()), user -> v.showCarte(user.getNickName()));
    }

    public void saveCarte() {
        LoginFormView v = (LoginFormView) view;
        String carte = v.getCarte();
        // Once the server accepts, the screen shows the carte that was entered, not a value from
        // the answer.
        Requests.request(view, model.setNickWithCommunity(v.getCommunityId(), carte), user -> v.showCarte(carte));
    }

    public void exitCommunity(String communityId, Runnable done) {
        // communityId comes from the caller, so no contract cast is made here.
        Requests.send(view, model.exitCommunity(communityId), done);
    }

    // permissions (CommunityPermissionView)

    public void updateJoinMethod(int value) {
        updatePermission("p1", value);
    }

    public void updateAllowSearch(int value) {
        updatePermission("p2", value);
    }

    public void updateAddThemePermission(int value) {
        updatePermission("p3", value);
    }

    public void updateNewMemberAddTheme(int value) {
        updatePermission("p4", value);
    }

    public void updateChat(int value) {
        updatePermission("p5", value);
    }

    public void updateShowMemberList(int value) {
        updatePermission("p6", value);
    }

    /**
     * Each change sends one request whose map holds communityId plus a single key; e.g.
     * updateChat(1) sends communityId and p5="1".
     */
    private void updatePermission(String key, int value) {
        CommunityPermissionView v = (CommunityPermissionView) view;
        HashMap<String, String> params = new HashMap<>();
        params.put("communityId", v.getCommunityId());
        params.put(key, String.valueOf(value));
        Requests.request(view, model.setCommunityPermission(params), v::showPermission);
    }

    // lists (CommunityView)

    public void loadCommunities() {
        CommunityView v = (CommunityView) view;
        // Only page 1 is requested; no later pages are fetched.
        Requests.request(view, model.getCommunityList(1), v::showCommunities);
    }

    public void loadTeacherCommunities() {
        // Teacher communities reuse the general list request.
        loadCommunities();
    }

    public void loadStudentCommunities() {
        CommunityView v = (CommunityView) view;
        // Student communities come from a separate request that takes no page argument.
        Requests.request(view, model.getCommunitysWithStudent(), v::showCommunities);
    }

    public void loadTeachers() {
        CommunityView v = (CommunityView) view;
        // Only page 1 is requested, as in loadCommunities.
        Requests.request(view, model.getStudentCommunityList(1), v::showTeachers);
    }

    // join requests (MemberListView)

    public void loadUnreviewedMembers() {
        MemberListView v = (MemberListView) view;
        Requests.request(view, model.getUnreviewedMember(v.getCommunityId()), v::showMembers);
    }

    public void reviewMember(String userId, int agree) {
        MemberListView v = (MemberListView) view;
        // agree goes as its decimal string; e.g. 1 becomes "1".
        Requests.send(view, model.reviewMember(v.getCommunityId(), userId, String.valueOf(agree)), v::onReviewed);
    }

    // community and themes (community.CommunityDetailView)

    public void loadCommunity() {
        CommunityDetailView v = (CommunityDetailView) view;
        Requests.request(view, model.getCommunityById(v.getCommunityId()), v::showCommunity);
    }

    /**
     * Page getPageNumber (from 1) of the feed; "" leaves a filter out.
     */
    public void loadThemes(String theme, String ownerId, String isPartake) {
        CommunityDetailView v = (CommunityDetailView) view;
        // The page is read before the request, so the answer is placed by the page it asked for,
        // even if the screen has moved on since.
        int page = v.getPageNumber();
        v.showLoading();
        Requests.request(view, model.getThemeList(v.getCommunityId(), theme, ownerId, isPartake, page, PAGE_SIZE), false, themes -> {
            // Page 1 or lower replaces the list and later pages append; e.g. page 2 goes to
            // showMoreThemes.
            if (page <= 1) {
                v.showThemes(themes);
            } else {
                v.showMoreThemes(themes);
            }
        });
    }

    public void sendVoice(String voicePath, String seconds) {
        CommunityDetailView v = (CommunityDetailView) view;
        // A sent voice post refreshes the whole community instead of inserting the new post.
        Requests.send(view, model.sendVoiceContent(v.getCommunityId(), voicePath, seconds), v::refreshCommunity);
    }

    /**
     * ThemeDetailActivity gives the theme type as getCommunityName.
     */
    public void getThemeDetail(String themeId) {
        CommunityDetailView v = (CommunityDetailView) view;
        Requests.request(view, model.getThemeDetail(v.getCommunityId(), v.getCommunityName(), themeId), v::showTheme);
    }

    public void addComment(int index, String themeId, String themeType, String commentId, String toCommentId, String content) {
        CommunityDetailView v = (CommunityDetailView) view;
        // index names the screen item to update; only the comment part of the answer goes to it.
        Requests.request(view, model.comment(v.getCommunityId(), themeId, themeType, commentId, toCommentId, content),
                data -> v.showComments(index, data.getComment()));
    }

    public void answerQuestion(String communityId, String themeId, String content) {
        CommunityDetailView v = (CommunityDetailView) view;
        // Unlike the other theme methods, communityId comes from the caller here, not from the
        // screen.
        Requests.send(view, model.answerAsk(communityId, themeId, content), v::refreshCommunity);
    }

    /**
     * praiseId "" likes the theme, a like id takes that like back.
     */
    public void toggleLike(int index, String themeId, String themeType, String praiseId) {
        CommunityDetailView v = (CommunityDetailView) view;
        // Only the thumb data of the answer goes back, to the item at index.
        Requests.request(view, model.praise(v.getCommunityId(), themeId, themeType, praiseId), data -> v.showLikes(index, data.getThumb()));
    }

    public void applyToJoin(String remark) {
        CommunityDetailView v = (CommunityDetailView) view;
        Requests.request(view, model.joinCommunity(v.getCommunityId(), remark), v::showPayInfo);
    }

    /**
     * Asks whether the join went through; status 2 means joined.
     */
    public void checkJoinStatus(JoinCallback callback) {
        CommunityDetailView v = (CommunityDetailView) view;
        // Subscribes with its own ResultObserver, so the answer's message can go to the callback
        // together with the status.
        model.queryJoinStatus(v.getCommunityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result.Data<JoinStatusBean>>(view) {
                    @Override
                    public void onSuccess(Result.Data<JoinStatusBean> result) {
                        // userJoinStat arrives as a string and is parsed, e.g. "2" gives status 2;
                        // a value that is not a number throws inside onSuccess.
                        callback.onJoinStatus(Integer.parseInt(result.getDatas().getUserJoinStat()), result.getMsg());
                    }
                });
    }

    /**
     * Without a view: a failed answer only gets logged.
     */
    public void report(String userId, String reportType, String content, String remark, Runnable done) {
        // Runs without the view and without a loading dialog; done runs only for code 0.
        model.userReport(userId, reportType, content, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        done.run();
                    } else {
                        // The empty-string prefix keeps a null message printable.
                        LogUtil.logError("" + result.getMsg());
                    }
                }, error -> LogUtil.logError("" + error.getMessage()));
    }

    // search (CommunityListView)

    public void searchCommunities() {
        CommunityListView v = (CommunityListView) view;
        Requests.request(view, model.searchCommunityList(v.getKeyword()), v::showCommunityList);
    }

    // edit (contract.CommunityDetailView: "" name or cover keeps the old one)

    public void save() {
        com.zalletia.edu.views.contract.CommunityDetailView v = (com.zalletia.edu.views.contract.CommunityDetailView) view;
        // The edited community's answer goes to showCommunity, the same method loadCommunity uses.
        Requests.request(view, model.editCommunity(v.getCommunityId(), v.getCommunityName(), v.getCommunityCover(), v.getCommunityDesc()), v::showCommunity);
    }

    /**
     * A new cover goes up first; the screen's onUploaded then calls save.
     */
    public void update() {
        getQiNiuInfo();
    }

    // share templates (ShareTempListView)

    public void loadShareTemplates() {
        ShareTempListView v = (ShareTempListView) view;
        Requests.request(view, model.getCommunityShareTemp(v.getCommunityId()), v::showShareTempList);
    }

    // create (ProfileEditView)

    /**
     * Checks name and cover, then asks for the token to upload the cover; the screen's
     * onUploaded then calls createCommunity.
     */
    public boolean checkInput() {
        ProfileEditView v = (ProfileEditView) view;
        // TextUtils.isEmpty treats null and "" alike, so either one stops creation with a toast
        // and a false result.
        if (TextUtils.isEmpty(v.getCommunityName())) {
            v.showToastOnUiThread("请输入社群名称");
            return false;
        }
        if (TextUtils.isEmpty(v.getCommunityCover())) {
            v.showToastOnUiThread("请选择社群封面");
            return false;
        }
        // The token is requested only after both checks pass; true tells the caller the upload
        // step has begun.
        getQiNiuInfo();
        return true;
    }

    /**
     * The keys are CommunityBean's JSON names; flags go as "1"/"0".
     */
    public void createCommunity() {
        ProfileEditView v = (ProfileEditView) view;
        // Values go out as the screen returns them, all as strings, the fee and period included;
        // no further check runs here.
        HashMap<String, String> params = new HashMap<>();
        params.put("communityName", v.getCommunityName());
        params.put("communityImg", v.getCommunityCover());
        params.put("communityDesc", v.getCommunityDesc());
        params.put("getJoinFee", v.getJoinFee());
        params.put("isCharge", v.getChargeFlag());
        params.put("commValidityPeriod", v.getValidityPeriod());
        params.put("communityPriv", v.getCommunityPriv());
        params.put("isDefaultComm", v.getDefaultFlag());
        // onCreated runs with no data from the answer.
        Requests.send(view, model.createCommunity(params), v::onCreated);
    }

    /**
     * Callback that receives the PayBean from payQuestion.
     */
    public interface PayCallback {
        void onPay(PayBean payBean);
    }

    /**
     * Callback for checkJoinStatus with the parsed status and the server's message.
     */
    public interface JoinCallback {
        void onJoinStatus(int status, String message);
    }
}
