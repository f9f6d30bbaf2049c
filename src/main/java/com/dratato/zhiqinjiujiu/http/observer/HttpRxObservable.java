/*
 * Decorates an API observable with lifecycle binding and threading, and returns a new observable
 * that still has to be subscribed.
 */
package com.dratato.zhiqinjiujiu.http.observer;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 给接口请求加上线程切换和生命周期绑定
 */
public class HttpRxObservable {

    /**
     * 在io线程请求、主线程回调；页面到达event（如ActivityEvent.PAUSE）时请求结束，不再回调结果。
     * url为请求地址，与HttpRxObserver的url相同。
     */
    public static Observable<ResponseBody> getObservable(Observable<ResponseBody> apiObservable,
                                                         LifecycleProvider<ActivityEvent> lifecycle,
                                                         ActivityEvent event, String url) {
        // bindUntilEvent ends the stream once the page reaches event. subscribeOn runs the request
        // on the io scheduler, and observeOn delivers every callback on the main thread.
        return apiObservable
                .compose(lifecycle.<ResponseBody>bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
