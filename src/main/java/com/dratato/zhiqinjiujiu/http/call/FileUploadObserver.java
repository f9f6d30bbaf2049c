/*
 * Adapts an Rx observer into upload callbacks: each emitted item is reported as success, an error
 * as failure, and completion is ignored. Progress arrives separately from UploadFileRequestBody on
 * the writing thread. It is turned into a whole percent, and only a changed percent is posted to
 * the main thread.
 */
package com.dratato.zhiqinjiujiu.http.call;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

/**
 * 文件上传（及下载保存）的结果与进度回调
 */
public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    /**
     * Starts at -1 so that the first report, even 0, always gets through.
     */
    private int mLastProgress = -1;

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    /**
     * 进度，0-100
     */
    public abstract void onProgress(int progress);

    /**
     * UploadFileRequestBody在上传线程写出数据时调用；换算成百分比，变化时在主线程回调onProgress
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        if (contentLength <= 0) {
            return;
        }
        // Multiplying before dividing keeps precision in long arithmetic: 512 of 2048 bytes gives
        // 51200 / 2048 = 25.
        final int progress = (int) (bytesWritten * 100 / contentLength);
        if (progress == mLastProgress) {
            return;
        }
        mLastProgress = progress;
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                onProgress(progress);
            }
        });
    }
}
