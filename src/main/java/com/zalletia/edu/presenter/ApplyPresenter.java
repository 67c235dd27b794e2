/*
 * Turns user-centre screen actions into IUserModel requests and routes the answers back to the
 * screen. The single view field is cast to whatever contract a method needs, so a method works
 * only on a presenter built with the matching constructor; a wrong pairing fails with
 * ClassCastException. Requests that have a screen run on the io scheduler and answer on the main
 * thread through ResultObserver. The view-less calls go through fetch and only log failures.
 * Upload flows use the inherited getQiNiuInfo and then wait for the screen to call back.
 */
package com.zalletia.edu.presenter;

import android.content.Context;

import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.api.IUserModel;
import com.zalletia.edu.model.api.impl.UserInfoModelImpl;
import com.zalletia.edu.model.entity.AppUpdate;
import com.zalletia.edu.model.entity.ApplyBean;
import com.zalletia.edu.model.entity.HelpBean;
import com.zalletia.edu.model.entity.KeepBean;
import com.zalletia.edu.model.entity.LikeBean;
import com.zalletia.edu.model.entity.MajorBean;
import com.zalletia.edu.model.entity.OrderBean;
import com.zalletia.edu.model.entity.OrderDetailBean;
import com.zalletia.edu.model.entity.OtherInfoBean;
import com.zalletia.edu.model.entity.UserDataBean;
import com.zalletia.edu.model.entity.WithDrawBean;
import com.zalletia.edu.model.entity.base.Result;
import com.zalletia.edu.model.network.ResultObserver;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.base.BaseView;
import com.zalletia.edu.views.contract.ApplyListView;
import com.zalletia.edu.views.contract.CommunityView;
import com.zalletia.edu.views.contract.DataView;
import com.zalletia.edu.views.contract.DetailView;
import com.zalletia.edu.views.contract.HelpView;
import com.zalletia.edu.views.contract.KeepListView;
import com.zalletia.edu.views.contract.LikeListView;
import com.zalletia.edu.views.contract.MajorSelectView;
import com.zalletia.edu.views.contract.OrderDetailView;
import com.zalletia.edu.views.contract.OrderListView;
import com.zalletia.edu.views.contract.PriceView;
import com.zalletia.edu.views.contract.ProfileSettingsView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * User-centre requests (profile, help, orders, wallet, auth, notices, keeps, update check).
 * Each constructor takes the contract of its screen; the QiNiu token comes from UploadFilePresenter.
 */
public class ApplyPresenter extends UploadFilePresenter {

    /**
     * Holds whichever contract the constructor received; it is null after the no-argument
     * constructor, so only checkUpdate and loadOtherInfo suit that one.
     */
    private final BaseView view;
    private final IUserModel userModel = new UserInfoModelImpl();

    public ApplyPresenter() {
        this(null, null);
    }

    /**
     * MajorSelectView, HelpView and DetailView are also passed to UploadFilePresenter as the
     * upload contract; the other constructors pass null there.
     */
    public ApplyPresenter(MajorSelectView view) {
        this(view, view);
    }

    public ApplyPresenter(HelpView view) {
        this(view, view);
    }

    public ApplyPresenter(DetailView view) {
        this(view, view);
    }

    public ApplyPresenter(OrderDetailView view) {
        this(view, null);
    }

    public ApplyPresenter(OrderListView view) {
        this(view, null);
    }

    public ApplyPresenter(PriceView view) {
        this(view, null);
    }

    public ApplyPresenter(ProfileSettingsView view) {
        this(view, null);
    }

    public ApplyPresenter(ApplyListView view) {
        this(view, null);
    }

    public ApplyPresenter(LikeListView view) {
        this(view, null);
    }

    public ApplyPresenter(KeepListView view) {
        this(view, null);
    }

    public ApplyPresenter(CommunityView view) {
        this(view, null);
    }

    /**
     * Every public constructor lands here: uploadView goes to the superclass, and view stays for
     * the request methods.
     */
    private ApplyPresenter(BaseView view, DataView uploadView) {
        super(uploadView);
        this.view = view;
    }

    public void loadMajors() {
        MajorSelectView v = (MajorSelectView) view;
        request(userModel.getMajors(), new ResultObserver<Result.Data<List<MajorBean>>>(view) {
            @Override
            public void onSuccess(Result.Data<List<MajorBean>> result) {
                v.showMajors(result.getDatas());
            }
        });
    }

    /**
     * Checks the form; a head image not yet uploaded gets a token first, and the screen's
     * onUploaded then calls submitUserInfo.
     */
    public void complete() {
        MajorSelectView v = (MajorSelectView) view;
        // A missing nickname or head URL ends the call silently, with no request and no message to
        // the screen.
        if (v.getNickName() == null || v.getHeadUrl() == null) {
            return;
        }
        // A head image that is already uploaded skips the token request and submits at once.
        if (v.isHeadUploaded()) {
            submitUserInfo();
        } else {
            getQiNiuInfo();
        }
    }

    public void submitUserInfo() {
        MajorSelectView v = (MajorSelectView) view;
        String nickName = v.getNickName();
        String headUrl = v.getHeadUrl();
        // Checked again because the screen's onUploaded calls this method directly, not only
        // through complete.
        if (nickName == null || headUrl == null) {
            return;
        }
        request(userModel.addUserInfo(nickName, v.getRole(), v.getGender(), headUrl, v.getMajorId()),
                new ResultObserver<Result.Data<UserDataBean>>(view) {
                    @Override
                    public void onSuccess(Result.Data<UserDataBean> result) {
                        // AppState is updated before the screen hears of the save, so onInfoSaved
                        // already finds the new user there.
                        AppState.updateUser(result.getDatas());
                        v.onInfoSaved();
                    }
                });
    }

    public void sendMessage(String type, String content) {
        HelpView v = (HelpView) view;
        // The feedback request answers with a list of HelpBean, which goes straight to showHelps.
        request(userModel.feedback(type, content), new ResultObserver<Result.Data<List<HelpBean>>>(view) {
            @Override
            public void onSuccess(Result.Data<List<HelpBean>> result) {
                v.showHelps(result.getDatas());
            }
        });
    }

    /**
     * prepareImage and prepareUpload both only call the inherited getQiNiuInfo; they differ in
     * name alone.
     */
    public void prepareImage() {
        getQiNiuInfo();
    }

    public void prepareUpload() {
        getQiNiuInfo();
    }

    public void submitAuth() {
        DetailView v = (DetailView) view;
        // The five auth fields go out exactly as the screen returns them; no local check runs
        // before sending.
        request(userModel.userAuth(v.getRealName(), v.getPaperworkType(), v.getPaperworkCode(),
                v.getForegroundImage(), v.getBackgroundImage()),
                new ResultObserver<Result.Data<UserDataBean>>(view) {
                    @Override
                    public void onSuccess(Result.Data<UserDataBean> result) {
                        // receivers of the screen's broadcast re-show AppState's user
                        AppState.updateUser(result.getDatas());
                        v.onAuthSubmitted();
                    }
                });
    }

    public void loadOrderDetail() {
        OrderDetailView v = (OrderDetailView) view;
        request(userModel.getOrderDetail(v.getOrderId()), new ResultObserver<Result.Data<OrderDetailBean>>(view) {
            @Override
            public void onSuccess(Result.Data<OrderDetailBean> result) {
                v.showOrder(result.getDatas());
            }
        });
    }

    public void loadOrderList() {
        OrderListView v = (OrderListView) view;
        // The four filters are read from the screen when the call starts, so the screen must hold
        // the new values before this is called.
        request(userModel.getOrderList(v.getSortType(), v.getFilterType(), v.getTimeType(), v.getSelectedTime()),
                new ResultObserver<Result.Data<List<OrderBean>>>(view) {
                    @Override
                    public void onSuccess(Result.Data<List<OrderBean>> result) {
                        v.showOrders(result.getDatas());
                    }
                });
    }

    public void loadWalletInfo() {
        PriceView v = (PriceView) view;
        request(userModel.getUserWallet(), new ResultObserver<Result.Data<WithDrawBean>>(view) {
            @Override
            public void onSuccess(Result.Data<WithDrawBean> result) {
                // Balance, limits and wait time arrive as strings, and parseDouble and parseInt
                // turn them into numbers, so each must hold a plain number; e.g. "50" gives 50.
                WithDrawBean wallet = result.getDatas();
                v.showBalance(Double.parseDouble(wallet.getBalance()));
                v.showWithdrawLimits(Integer.parseInt(wallet.getWithdrawCashMax()), Integer.parseInt(wallet.getWithdrawCashMin()),
                        Integer.parseInt(wallet.getWithdrawCashTime()));
                v.showPendingOrder(wallet.getWithdrawOrderId());
            }
        });
    }

    public void applyWithdraw(Context context) {
        ProfileSettingsView v = (ProfileSettingsView) view;
        // Only a null amount stops the call. Account, phone and code go to the server unchecked,
        // and the server reports any error through onRequestFailed.
        String amount = v.getAmount();
        if (amount == null) {
            return;
        }
        request(userModel.withdraw(amount, v.getAliAccount(), v.getPhoneNumber(), v.getSmsCode()),
                new ResultObserver<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        v.onWithdrawApplied();
                    }
                });
    }

    public void loadApplies() {
        ApplyListView v = (ApplyListView) view;
        request(userModel.getApplyList(), new ResultObserver<Result.Data<List<ApplyBean>>>(view) {
            @Override
            public void onSuccess(Result.Data<List<ApplyBean>> result) {
                v.showApplies(result.getDatas());
            }
        });
    }

    public void loadLikes() {
        LikeListView v = (LikeListView) view;
        request(userModel.getLikeList(), new ResultObserver<Result.Data<List<LikeBean>>>(view) {
            @Override
            public void onSuccess(Result.Data<List<LikeBean>> result) {
                v.showLikes(result.getDatas());
            }
        });
    }

    public void loadCourseKeeps() {
        KeepListView v = (KeepListView) view;
        // Course keeps go to showKeeps and lesson keeps go to appendKeeps. The two requests run
        // independently, so their answers can arrive in either order.
        request(userModel.getKeepCourse(), new ResultObserver<Result.Data<List<KeepBean>>>(view) {
            @Override
            public void onSuccess(Result.Data<List<KeepBean>> result) {
                v.showKeeps(result.getDatas());
            }
        });
    }

    public void loadLessonKeeps() {
        KeepListView v = (KeepListView) view;
        request(userModel.getLessonKeepList(), new ResultObserver<Result.Data<List<KeepBean>>>(view) {
            @Override
            public void onSuccess(Result.Data<List<KeepBean>> result) {
                v.appendKeeps(result.getDatas());
            }
        });
    }

    /**
     * load is the CommunityView entry point and only forwards to fetchUserInfo.
     */
    public void load() {
        fetchUserInfo();
    }

    /**
     * Refreshes the stored user from the server and shows it.
     */
    public void fetchUserInfo() {
        CommunityView v = (CommunityView) view;
        request(userModel.getSelfInfo(), new ResultObserver<Result.Data<UserDataBean>>(view) {
            @Override
            public void onSuccess(Result.Data<UserDataBean> result) {
                // The stored user is refreshed before showUser receives the same object.
                AppState.updateUser(result.getDatas());
                v.showUser(result.getDatas());
            }
        });
    }

    public void checkUpdate(UpdateCallback callback) {
        // Method references adapt the callbacks to Consumer; no view and no loading dialog are
        // involved.
        fetch(userModel.checkUpdate(), callback::onUpdate);
    }

    public void loadOtherInfo(DataCallback callback) {
        fetch(userModel.getOtherInfo(), callback::onData);
    }

    /**
     * subscribeOn moves the network call to the io pool, and observeOn delivers to the main
     * thread, where ResultObserver touches the view.
     */
    private <T> void request(Observable<T> observable, ResultObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * For the view-less constructor: a failed answer only gets logged.
     */
    private <T> void fetch(Observable<Result.Data<T>> observable, Consumer<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Code 0 counts as success, as in ResultObserver; the empty-string prefix lets
                    // a null message log as "null".
                    if (result.getCode() == 0) {
                        onData.accept(result.getDatas());
                    } else {
                        LogUtil.logError("" + result.getMsg());
                    }
                }, error -> LogUtil.logError("" + error.getMessage()));
    }

    /**
     * Callback types for the view-less requests; each receives the data of a code-0 answer.
     */
    public interface UpdateCallback {
        void onUpdate(AppUpdate update);
    }

    public interface DataCallback {
        void onData(List<OtherInfoBean> list);
    }
}
