/*
 * Drives login: it reads input from a view, calls ILoginModel on an IO thread and reports back on
 * the Android main thread. Each instance serves the one view kind its constructor was given.
 * getAuthCode, phoneLogin and bindTel use the phone view, and thirdLogin uses the third-party
 * view. A successful login stores the user in AppState before the view is told.
 */
package com.zalletia.edu.presenter

import com.zalletia.edu.model.AppState
import com.zalletia.edu.model.entity.UserDataBean
import com.zalletia.edu.model.entity.base.Result
import com.zalletia.edu.model.api.ILoginModel
import com.zalletia.edu.model.api.impl.LoginModelImpl
import com.zalletia.edu.model.network.ApiError
import com.zalletia.edu.model.network.ResultObserver
import com.zalletia.edu.util.isMobile
import com.zalletia.edu.views.contract.LoginView
import com.zalletia.edu.views.view.ThirdPartLoginView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginPresenter {
    lateinit private var phoneLoginView: LoginView
    private val loginModel: ILoginModel = LoginModelImpl()
    lateinit private var thirdPartLoginView: ThirdPartLoginView

    /**
     * Leaves thirdPartLoginView unset, so calling thirdLogin on this instance throws
     * UninitializedPropertyAccessException.
     */
    constructor(phoneLoginView: LoginView) {
        this.phoneLoginView = phoneLoginView
    }

    /**
     * Works like the phone constructor but the other way round: phoneLoginView stays unset, so
     * getAuthCode, phoneLogin and bindTel would throw.
     */
    constructor(thirdPartLogin: ThirdPartLoginView) {
        this.thirdPartLoginView = thirdPartLogin
    }

    fun getAuthCode() {
        val telNum = phoneLoginView.phone// 获取输入的手机号码
        // Empty and malformed numbers both fail fast with code -101 and make no network call; only
        // the message differs.
        if (telNum.isEmpty()){
            phoneLoginView.onRequestFailed(ApiError(-101,"请输入手机号"))
            return
        }
        if (!isMobile(telNum)){
            phoneLoginView.onRequestFailed(ApiError(-101,"请输入正确的手机号"))
            return
        }
        // Reached only when both checks pass, so startCountdown never fires for rejected input.
        phoneLoginView.startCountdown()
        val request = loginModel.getAuthCode(telNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Only success is handled here; failures go to ResultObserver, which holds the view.
        request.subscribe(object : ResultObserver<Result>(phoneLoginView) {
            override fun onSuccess(result: Result?) = phoneLoginView.showToastOnUiThread("验证码已发送，请注意查收")
        })
    }

    fun phoneLogin() {
        // A null phone or code returns silently before showLoading, so nothing is shown; unlike
        // getAuthCode, the number's format is not checked.
        val mobile = phoneLoginView.phone ?: return
        val authCode = phoneLoginView.verifyCode ?: return
        phoneLoginView.showLoading("正在登录,请稍后...")
        val request = loginModel.phoneLogin(mobile, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        request.subscribe(object : ResultObserver<Result.Data<UserDataBean>>(phoneLoginView) {
            override fun onSuccess(result: Result.Data<UserDataBean>?) {
                // result?.datas may pass null into setUser; the user is stored before
                // onLoginSuccess runs.
                AppState.setUser(result?.datas)
                phoneLoginView.onLoginSuccess()
            }
        })
    }

    fun thirdLogin() {
        thirdPartLoginView.showLoading("正在登录，请稍后...")
        val token = thirdPartLoginView.token
        val uid = thirdPartLoginView.uid
        val loginType = thirdPartLoginView.loginType
        val request = loginModel.thirdLogin(token, uid, loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        request.subscribe(object : ResultObserver<Result.Data<UserDataBean>>(thirdPartLoginView) {
            override fun onSuccess(result: Result.Data<UserDataBean>?) {
                AppState.setUser(result?.datas)
                thirdPartLoginView.onLoginSuccess()
            }
        })
    }

    fun bindTel() {
        val mobile = phoneLoginView.phone ?: return
        val authCode = phoneLoginView.verifyCode ?: return
        phoneLoginView.showLoading("正在登录,请稍后...")
        // Same inputs and early returns as phoneLogin, but success leaves AppState untouched and
        // only signals onLoginSuccess.
        val request = loginModel.bindTel(mobile, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        request.subscribe(object : ResultObserver<Result>(phoneLoginView) {
            override fun onSuccess(result: Result?) {
                phoneLoginView.onLoginSuccess()
            }
        })
    }

}
