package com.milavo.nongsutong.base;

import android.content.Context;

public class BasePresenterImpl<T extends BaseView , K> {

    protected T t;

    protected Context context;

    protected K k;

    protected T mView;

    protected K mRepository;

    /**
     * With this constructor k stays null.
     */
    public BasePresenterImpl(Context context, T t) {
        this.context = context;
        this.t = t;
        this.mView = t;
    }

    public BasePresenterImpl(Context context, T t, K k) {
        this.context = context;
        this.t = t;
        this.k = k;
        this.mView = t;
        this.mRepository = k;
    }
}
