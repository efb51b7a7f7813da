/*
 * RxJava Action1 that passes each value to call2 only when LoginUtil.isLogin succeeds; otherwise
 * isLogin opens the login screen and the value is dropped.
 */
package com.milavo.nongsutong.util;

import com.milavo.nongsutong.app.HZHApplication;

import rx.functions.Action1;

public abstract class LoginAction implements Action1<Object> {

    @Override
    public void call(Object o) {
        if (LoginUtil.isLogin(HZHApplication.getContext())) {
            call2(o);
        }
    }

    public abstract void call2(Object o);
}
