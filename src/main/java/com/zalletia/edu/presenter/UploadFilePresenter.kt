/*
 * Fetches upload credentials from CommModel on an IO thread and hands the token and key to a
 * DataView on the main thread.
 */
package com.zalletia.edu.presenter

import com.zalletia.edu.model.entity.QiNiuInfoBean
import com.zalletia.edu.model.entity.base.Result
import com.zalletia.edu.model.api.QiNiuInfoService
import com.zalletia.edu.model.api.impl.CommModel
import com.zalletia.edu.model.network.ResultObserver
import com.zalletia.edu.views.contract.DataView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class UploadFilePresenter constructor(uploadFileView: DataView?) {
    lateinit var uploadFileView: DataView
    private lateinit var commModel: QiNiuInfoService

    /**
     * A null view leaves both lateinit fields unset, so getQiNiuInfo then throws unless a subclass
     * overrides it.
     */
    init {
        if (uploadFileView != null) {
            this.uploadFileView = uploadFileView
            commModel = CommModel()
        }
    }

    open fun getQiNiuInfo() {
        val request = commModel.getQiNiuInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        request.subscribe(object : ResultObserver<Result.Data<QiNiuInfoBean>>(uploadFileView, false) {
            // Either argument is null when the result or its datas is null.
            override fun onSuccess(result: Result.Data<QiNiuInfoBean>?) = uploadFileView.onUploadToken(result?.datas?.token, result?.datas?.key)
        })
    }
}
