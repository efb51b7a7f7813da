/*
 * Holds the view, context and optional repository that presenter subclasses share.
 */
package com.milavo.nongsutong.base;

import android.content.Context;

public class BasePresenterImpl<T extends BaseView , K> {

    protected T mView;

    protected Context context;

    protected K mRepository;

    /**
     * With this constructor mRepository stays null.
     */
    public BasePresenterImpl(Context context, T t) {
        this.context = context;
        this.mView = t;
    }

    public BasePresenterImpl(Context context, T t, K k) {
        this.context = context;
        this.mView = t;
        this.mRepository = k;
    }
}
