/*
 * Implements QiNiuInfoService by returning ApiFacade.getQiNiuInfoApi() as it is, so threading and
 * errors are whatever that Observable carries.
 */
package com.zalletia.edu.model.api.impl

import com.zalletia.edu.model.api.QiNiuInfoService
import com.zalletia.edu.model.entity.QiNiuInfoBean
import com.zalletia.edu.model.entity.base.Result
import com.zalletia.edu.model.net.ApiFacade
import io.reactivex.Observable

class CommModel : QiNiuInfoService {
    override fun getQiNiuInfo(): Observable<Result.Data<QiNiuInfoBean>> {
        return ApiFacade.getQiNiuInfoApi()
    }
}
