package com.zalletia.edu.presenter

import com.zalletia.edu.model.entity.QiNiuInfoBean
import com.zalletia.edu.model.entity.base.Result
import com.zalletia.edu.model.models.ICommModel
import com.zalletia.edu.model.api.impl.CommModel
import com.zalletia.edu.model.network.ResultObserver
import com.zalletia.edu.views.view.UploadFileView
import com.zalletia.edu.views.view.base.BaseView

open class UploadFilePresenter constructor(uploadFileView: UploadFileView?) {
    lateinit var uploadFileView: UploadFileView
    private lateinit var commModel: ICommModel

    /**
     * With a null view neither lateinit is set, so getQiNiuInfo then throws
     * UninitializedPropertyAccessException.
     */
    init {
        if (uploadFileView != null) {
            this.uploadFileView = uploadFileView
            commModel = CommModel()
        }
    }

    open fun getQiNiuInfo() {
        val disposableChildView = commModel.getQiNiuInfo()
                .c(io.a.m.b.b())
                .a(io.a.a.b.a.a())
        disposableChildView.subscribe(object : ResultObserver<Result.Data<QiNiuInfoBean>>(uploadFileView as BaseView, false) {
            // Token and key arrive as null when the result or its datas is null.
            override fun onSuccess(result: Result.Data<QiNiuInfoBean>?) = uploadFileView.showResult(result?.datas?.token, result?.datas?.key)
        })
    }
}
