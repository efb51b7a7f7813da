/*
 * Declares the callback pair for the soft keyboard being shown or hidden.
 */
package com.talriro.library.widgets;

public interface SoftKeyboardListener {

    void onSoftKeyboardShow();

    void onSoftKeyboardHide();
}
