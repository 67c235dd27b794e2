/*
 * Adapts an RxJava Observer to the BaseView callbacks, so a presenter only writes onSuccess;
 * server error codes and stream errors both reach onRequestFailed as an ApiError.
 */
package com.zalletia.edu.model.network;

import com.zalletia.edu.model.entity.base.Result;
import com.zalletia.edu.views.base.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Answers a request through the view: loading while it runs, onSuccess for code 0,
 * onRequestFailed otherwise.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    private final BaseView view;
    private final boolean showLoading;

    public ResultObserver(BaseView view) {
        this(view, true);
    }

    public ResultObserver(BaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T result);

    @Override
    public void onSubscribe(Disposable d) {
        // null keeps the loading dialog's default text
        if (showLoading) view.showLoading(null);
    }

    @Override
    public void onNext(T t) {
        // T must be a Result subtype, because every answer is cast to Result to read its code.
        Result result = (Result) t;
        if (result.getCode() == 0) {
            onSuccess(t);
        } else {
            view.onRequestFailed(new ApiError(result.getCode(), result.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any stream error, whether network or parsing, maps to code -2 with the throwable's
        // message.
        view.onRequestFailed(new ApiError(-2, e.getMessage()));
    }

    @Override
    public void onComplete() {
        // RxJava never calls onComplete after onError, so onFinish follows only a delivered
        // answer.
        view.onFinish();
    }
}
