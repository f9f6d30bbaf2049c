/*
 * Both references are final, so a presenter stays tied to the view and host it was built with.
 * Neither getter can ever return a different object.
 */
package com.dratato.zhiqinjiujiu.mvp.presenter;

/**
 * Presenter基类：持有页面回调(V)和所在的Activity(T)
 */
public abstract class BasePresenter<V, T> {

    private final V mView;
    private final T mActivity;

    public BasePresenter(V view, T activity) {
        this.mView = view;
        this.mActivity = activity;
    }

    public V getView() {
        return mView;
    }

    public T getActivity() {
        return mActivity;
    }
}
