/*
 * Sign-in contract: getAuthCode and bindTel only report a status, both login calls answer with the
 * user, and ApiService has one login call with an extra loginType field.
 */
package com.zalletia.edu.model.api

import com.zalletia.edu.model.entity.UserDataBean
import com.zalletia.edu.model.entity.base.Result
import io.reactivex.Observable

interface ILoginModel {
    fun getAuthCode(telNum: String): Observable<Result>

    fun phoneLogin(loginId: String, credential: String): Observable<Result.Data<UserDataBean>>

    fun thirdLogin(loginId: String, credential: String, identifier: String): Observable<Result.Data<UserDataBean>>

    fun bindTel(phone: String, authCode: String): Observable<Result>
}
