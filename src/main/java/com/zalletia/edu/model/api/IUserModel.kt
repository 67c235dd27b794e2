/*
 * Contract for the user's own data: favourites, wallet, orders, profile, verification, help and
 * the update check. No call takes the user's own id, although ApiService.getKeepList and feedBack
 * send a userId field.
 */
package com.zalletia.edu.model.api

import com.zalletia.edu.model.entity.AppUpdate
import com.zalletia.edu.model.entity.ApplyBean
import com.zalletia.edu.model.entity.HelpBean
import com.zalletia.edu.model.entity.KeepBean
import com.zalletia.edu.model.entity.LikeBean
import com.zalletia.edu.model.entity.MajorBean
import com.zalletia.edu.model.entity.OrderBean
import com.zalletia.edu.model.entity.OrderDetailBean
import com.zalletia.edu.model.entity.OtherInfoBean
import com.zalletia.edu.model.entity.UserDataBean
import com.zalletia.edu.model.entity.WithDrawBean
import com.zalletia.edu.model.entity.base.Result
import io.reactivex.Observable

interface IUserModel {
    fun getKeepCourse(): Observable<Result.Data<List<KeepBean>>>

    /**
     * Like getKeepCourse, answers with a KeepBean list; ApiService has one getKeepList that adds
     * keepType.
     */
    fun getLessonKeepList(): Observable<Result.Data<List<KeepBean>>>

    fun checkUpdate(): Observable<Result.Data<AppUpdate>>

    /**
     * ApiService.withdraw also sends a withdrawType, which this call does not take.
     */
    fun withdraw(balance: String, alipayId: String, phone: String, smsCode: String): Observable<Result>

    fun getOtherInfo(): Observable<Result.Data<List<OtherInfoBean>>>

    fun getMajors(): Observable<Result.Data<List<MajorBean>>>

    /**
     * Answers with a HelpBean list rather than a bare status.
     */
    fun feedback(msgType: String, msgInfo: String): Observable<Result.Data<List<HelpBean>>>

    fun getApplyList(): Observable<Result.Data<List<ApplyBean>>>

    fun getLikeList(): Observable<Result.Data<List<LikeBean>>>

    fun getOrderDetail(orderid: String): Observable<Result.Data<OrderDetailBean>>

    fun getOrderList(productType: String, tradeType: String, orderTimeType: String, orderTimestamp: String): Observable<Result.Data<List<OrderBean>>>

    fun getUserWallet(): Observable<Result.Data<WithDrawBean>>

    /**
     * Takes fixed parameters here, while ApiService.userAuth takes a field map.
     */
    fun userAuth(name: String, cardType: String, cardNum: String, cardFront: String, cardBack: String): Observable<Result.Data<UserDataBean>>

    fun getSelfInfo(): Observable<Result.Data<UserDataBean>>

    fun getUserInfo(userId: String): Observable<Result.Data<UserDataBean>>

    fun getExportList(): Observable<Result>

    /**
     * Parameter order differs from ApiService.addUserInfo, which puts role first.
     */
    fun addUserInfo(nickname: String, role: String, gender: String, headUrl: String, export: String): Observable<Result.Data<UserDataBean>>

    /**
     * Returns nothing, so no result or error reaches the caller.
     */
    fun reset()
}
