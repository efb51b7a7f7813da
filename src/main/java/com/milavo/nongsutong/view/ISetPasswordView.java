/*
 * Supplies the two password entries and the account for setting a password, and lets callers clear
 * either entry.
 */
package com.milavo.nongsutong.view;

import android.content.Context;

public interface ISetPasswordView {
    Context getContext();

    String getPasswordOne();

    String getPasswordAgain();

    void clearPasswordOne();

    void clearPasswordAgain();
    String getAccount();
}
