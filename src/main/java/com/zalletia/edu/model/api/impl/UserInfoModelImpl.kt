/*
 * Implements IUserModel as a thin layer over ApiFacade, where each method forwards its arguments
 * to one ApiFacade call and returns that Observable unchanged. Only userAuth reshapes its input,
 * packing its fields into a keyed map before sending. The class has no fields, so calls share no
 * state and can run in any order, and reset does nothing.
 */
package com.zalletia.edu.model.api.impl

import com.zalletia.edu.model.api.IUserModel
import com.zalletia.edu.model.net.ApiFacade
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

class UserInfoModelImpl : IUserModel {
    override fun getKeepCourse(): Observable<Result.Data<List<KeepBean>>> {
        return ApiFacade.getCourseKeepApi()
    }

    override fun getLessonKeepList(): Observable<Result.Data<List<KeepBean>>> {
        return ApiFacade.getLessonKeepApi()
    }

    override fun checkUpdate(): Observable<Result.Data<AppUpdate>> {
        return ApiFacade.checkUpdateApi()
    }

    /**
     * The four strings go to withdrawApi by position, balance included as text, so swapping two of
     * them still compiles but sends values in the wrong slots.
     */
    override fun withdraw(balance: String, alipayId: String, phone: String, smsCode: String): Observable<Result> {
        return ApiFacade.withdrawApi(balance, alipayId, phone, smsCode)
    }

    override fun getOtherInfo(): Observable<Result.Data<List<OtherInfoBean>>> {
        return ApiFacade.getOtherInfoApi()
    }

    override fun getMajors(): Observable<Result.Data<List<MajorBean>>> {
        return ApiFacade.getMajorsApi()
    }

    override fun feedback(msgType: String, msgInfo: String): Observable<Result.Data<List<HelpBean>>> {
        return ApiFacade.feedBackApi(msgType, msgInfo)
    }

    override fun getApplyList(): Observable<Result.Data<List<ApplyBean>>> {
        return ApiFacade.getApplyListApi()
    }

    override fun getLikeList(): Observable<Result.Data<List<LikeBean>>> {
        return ApiFacade.getLikeListApi()
    }

    override fun getOrderDetail(orderid: String): Observable<Result.Data<OrderDetailBean>> {
        return ApiFacade.getOrderDetailApi(orderid)
    }

    /**
     * All four filters are strings forwarded in declaration order, with no defaults or checks
     * applied here, so empty strings reach the API unchanged.
     */
    override fun getOrderList(productType: String, tradeType: String, orderTimeType: String, orderTimestamp: String): Observable<Result.Data<List<OrderBean>>> {
        return ApiFacade.getOrderListApi(productType, tradeType, orderTimeType, orderTimestamp)
    }


    override fun getUserWallet(): Observable<Result.Data<WithDrawBean>> {
        return ApiFacade.getUserWalletApi()
    }

    override fun userAuth(name: String, cardType: String, cardNum: String, cardFront: String, cardBack: String): Observable<Result.Data<UserDataBean>> {
        // Each parameter is stored under a key equal to its own name, and userAuthApi receives
        // only the map, so a misspelled key changes the request without a compile error.
        val map = HashMap<String, String>()
        map["name"] = name
        map["cardType"] = cardType
        map["cardNum"] = cardNum
        map["cardFront"] = cardFront
        map["cardBack"] = cardBack
        return ApiFacade.userAuthApi(map)
    }

    override fun getSelfInfo(): Observable<Result.Data<UserDataBean>> {
        return ApiFacade.getSelfInfoApi()
    }

    /**
     * Uses the getOtherInfoApi overload that takes userId, not the no-argument one behind
     * getOtherInfo; the two share a name but differ in arguments and result type.
     */
    override fun getUserInfo(userId: String): Observable<Result.Data<UserDataBean>> {
        return ApiFacade.getOtherInfoApi(userId)
    }

    override fun getExportList(): Observable<Result> {
        return ApiFacade.getExportApi()
    }

    /**
     * Unlike userAuth, these fields go by position rather than through a keyed map.
     */
    override fun addUserInfo(nickname: String, role: String, gender: String, headUrl: String, export: String): Observable<Result.Data<UserDataBean>> {
        return ApiFacade.addUserInfoApi(nickname, role, gender, headUrl, export)
    }

    /**
     * Has an empty body because this class holds no state to clear.
     */
    override fun reset() {

    }

}
