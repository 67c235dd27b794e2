/*
 * Declares one request whose Observable emits a QiNiuInfoBean wrapped in Result.Data.
 */
package com.zalletia.edu.model.api

import com.zalletia.edu.model.entity.QiNiuInfoBean
import com.zalletia.edu.model.entity.base.Result
import io.reactivex.Observable

interface QiNiuInfoService {
    fun getQiNiuInfo(): Observable<Result.Data<QiNiuInfoBean>>
}
