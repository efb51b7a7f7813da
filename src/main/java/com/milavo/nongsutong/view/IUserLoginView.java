/*
 * Login screen contract: callers read the username and password, then either show a failure or
 * hand the logged-in User to the main activity.
 */
package com.milavo.nongsutong.view;

import android.content.Context;

import com.milavo.nongsutong.Bean.User;

public interface IUserLoginView {
    void showFailedError();
    String getUserName();
    String getPassword();
    Context getContext();
    void toMainActivity(User user);
}
