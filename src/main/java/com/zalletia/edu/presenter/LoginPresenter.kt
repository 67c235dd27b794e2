package com.zalletia.edu.presenter

import com.zalletia.edu.model.AppState
import com.zalletia.edu.model.entity.UserDataBean
import com.zalletia.edu.model.entity.base.Result
import com.zalletia.edu.model.api.ILoginModel
import com.zalletia.edu.model.api.impl.LoginModelImpl
import com.zalletia.edu.model.network.ApiError
import com.zalletia.edu.model.network.ResultObserver
import com.zalletia.edu.util.FileNameUtils
import com.zalletia.edu.views.view.PhoneLoginView
import com.zalletia.edu.views.view.ThirdPartLoginView
import com.zalletia.edu.views.view.base.BaseView

/**
 * Each constructor sets only its own view, so any method that reads the other lateinit view throws
 * UninitializedPropertyAccessException.
 */
class LoginPresenter {
    lateinit private var phoneLoginView: PhoneLoginView
    private val loginModel: ILoginModel = LoginModelImpl()
    lateinit private var thirdPartLoginView: ThirdPartLoginView

    constructor(phoneLoginView: PhoneLoginView) {
        this.phoneLoginView = phoneLoginView
    }

    constructor(thirdPartLogin: ThirdPartLoginView) {
        this.thirdPartLoginView = thirdPartLogin
    }

    fun getAuthCode() {
        val telNum = phoneLoginView.telNum// 获取输入的手机号码
        // Empty input is checked before the format check so the user gets the specific prompt;
        // both failures use code -101 and send no request.
        if (telNum.isEmpty()){
            phoneLoginView.showError(ApiError(-101,"请输入手机号"))
            return
        }
        if (!FileNameUtils.isPhoneNumber(telNum)){
            phoneLoginView.showError(ApiError(-101,"请输入正确的手机号"))
            return
        }
        // Reached only when both checks pass, so onSubmit never fires for rejected input.
        phoneLoginView.onSubmit()
        val disposableChildView = loginModel.getAuthCode(telNum)
                .c(io.a.m.b.b())
                .a(io.a.a.b.a.a())
        // The cast throws ClassCastException unless the view also implements BaseView.
        disposableChildView.subscribe(object : ResultObserver<Result>(phoneLoginView as BaseView) {
            override fun onSuccess(result: Result?) = phoneLoginView.showMessage("验证码已发送，请注意查收")
        })
    }

    fun phoneLogin() {
        // A null number or code returns before the loading indicator is shown, so nothing needs
        // hiding.
        val mobile = phoneLoginView.telNum ?: return
        val authCode = phoneLoginView.updateTitle() ?: return
        phoneLoginView.showLoading("正在登录,请稍后...")
        val disposableChildView = loginModel.phoneLogin(mobile, authCode)
                .c(io.a.m.b.b())
                .a(io.a.a.b.a.a())
        disposableChildView.subscribe(object : ResultObserver<Result.Data<UserDataBean>>(phoneLoginView as BaseView) {
            override fun onSuccess(result: Result.Data<UserDataBean>?) {
                // A null result passes null to setUser; loading is hidden here only on success.
                AppState.setUser(result?.datas)
                phoneLoginView.hideLoading()
            }
        })
    }

    fun thirdLogin() {
        thirdPartLoginView.showLoading("正在登录，请稍后...")
        val token = thirdPartLoginView.token
        val uid = thirdPartLoginView.uid
        val loginType = thirdPartLoginView.loginType
        val disposableChildView = loginModel.thirdLogin(token, uid, loginType)
                .c(io.a.m.b.b())
                .a(io.a.a.b.a.a())
        disposableChildView.subscribe(object : ResultObserver<Result.Data<UserDataBean>>(thirdPartLoginView as BaseView) {
            override fun onSuccess(result: Result.Data<UserDataBean>?) {
                AppState.setUser(result?.datas)
                thirdPartLoginView.hideLoading()
            }
        })
    }

    fun bindTel() {
        val mobile = phoneLoginView.telNum ?: return
        val authCode = phoneLoginView.updateTitle() ?: return
        phoneLoginView.showLoading("正在登录,请稍后...")
        val disposableChildView = loginModel.bindTel(mobile, authCode)
                .c(io.a.m.b.b())
                .a(io.a.a.b.a.a())
        disposableChildView.subscribe(object : ResultObserver<Result>(phoneLoginView as BaseView) {
            override fun onSuccess(result: Result?) {
                phoneLoginView.hideLoading()
            }
        })
    }

}
