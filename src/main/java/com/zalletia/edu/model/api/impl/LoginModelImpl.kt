/*
 * Implements ILoginModel by passing each call straight to the matching ApiFacade function and
 * returning that Observable as is. It adds no logic and no caching, and it holds no state, so the
 * methods can be called in any order.
 */
package com.zalletia.edu.model.api.impl

import com.zalletia.edu.model.api.ILoginModel
import com.zalletia.edu.model.net.ApiFacade
import com.zalletia.edu.model.entity.UserDataBean
import com.zalletia.edu.model.entity.base.Result
import io.reactivex.Observable

class LoginModelImpl : ILoginModel {
    /**
     * Returns a plain Result rather than Result.Data, so no typed payload comes back to the
     * caller.
     */
    override fun getAuthCode(telNum: String): Observable<Result> {
        return ApiFacade.getAuthCodeApi(telNum)
    }

    override fun phoneLogin(loginId: String, credential: String): Observable<Result.Data<UserDataBean>> {
        return ApiFacade.phoneLoginApi(loginId, credential)
    }

    /**
     * Takes the same loginId and credential pair as phoneLogin, plus identifier as a third
     * argument.
     */
    override fun thirdLogin(loginId: String, credential: String, identifier: String): Observable<Result.Data<UserDataBean>> {
        return ApiFacade.thirdLoginApi(loginId, credential, identifier)
    }

    override fun bindTel(phone: String, authCode: String): Observable<Result> {
        return ApiFacade.bindTelApi(phone, authCode)
    }

}
