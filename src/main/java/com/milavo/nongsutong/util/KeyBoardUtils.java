/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager obtained from
 * the given Context.
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

	public static void toggleKeyBoard(Context mContext) {
		InputMethodManager inputManager = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS lets this toggle hide the keyboard unless it was shown with SHOW_FORCED.
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public static void openKeybord(View v,Context mContext){
		//	软件盘显示
		InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE); 
		// The explicit show targets the view, and the toggle that follows forces the keyboard up;
		// HIDE_IMPLICIT_ONLY means that toggle hides it only if it was shown implicitly.
		imm.showSoftInput(v,InputMethodManager.SHOW_FORCED); 
    	imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,  InputMethodManager.HIDE_IMPLICIT_ONLY); 
	}

	public static void closeKeybord(View v,Context mContext){
		InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 强制隐藏软件盘
	}
}
