/*
 * Lets registration logic read the entered phone and code strings and obtain a Context.
 */
package com.milavo.nongsutong.view;

import android.content.Context;

public interface IRegisterView {
    Context getContext();

    String getRegisterPhone();

    String getRegisterCode();
}
