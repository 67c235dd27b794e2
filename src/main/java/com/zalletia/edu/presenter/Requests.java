/*
 * Runs a presenter's Observable on the io thread, observes it on the main thread, and hands the
 * data of a successful answer to a callback. request and send subscribe through a ResultObserver
 * built with the view, which calls onSuccess. fetch subscribes without a view and checks the code
 * itself.
 */
package com.zalletia.edu.presenter;

import com.zalletia.edu.model.entity.base.Result;
import com.zalletia.edu.model.network.ResultObserver;
import com.zalletia.edu.util.LogUtil;
import com.zalletia.edu.views.base.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The course and community presenters' request chain: the call runs on the io thread and is
 * answered on the main thread, through the view's ResultObserver.
 */
final class Requests {

    /**
     * Receives only the data part of a Result.Data, not the Result itself.
     */
    interface Answer<T> {
        void on(T data);
    }

    private Requests() {
    }

    static <T> void request(BaseView view, Observable<Result.Data<T>> observable, Answer<T> answer) {
        // Default form: the loading flag is true.
        request(view, observable, true, answer);
    }

    /**
     * loading false: no loading dialog (the feed shows its own refresh; the upload token).
     */
    static <T> void request(BaseView view, Observable<Result.Data<T>> observable, boolean loading, Answer<T> answer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result.Data<T>>(view, loading) {
                    @Override
                    public void onSuccess(Result.Data<T> result) {
                        // Only the data is passed on, so callers never see the code or the
                        // message.
                        answer.on(result.getDatas());
                    }
                });
    }

    /**
     * For answers with no data part: done runs on success and receives nothing; ResultObserver is
     * built without a loading flag.
     */
    static void send(BaseView view, Observable<Result> observable, Runnable done) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result>(view) {
                    @Override
                    public void onSuccess(Result result) {
                        done.run();
                    }
                });
    }

    /**
     * Without a view: a failed answer only gets logged.
     */
    static <T> void fetch(Observable<Result.Data<T>> observable, Answer<T> answer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Code 0 is the only success; a code of 1, for example, logs its message and
                    // the answer is never called.
                    if (result.getCode() == 0) {
                        answer.on(result.getDatas());
                    } else {
                        // The "" + makes a null message log as "null" instead of passing null to
                        // logError.
                        LogUtil.logError("" + result.getMsg());
                    }
                }, error -> LogUtil.logError("" + error.getMessage()));
    }
}
