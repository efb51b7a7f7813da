package com.milavo.nongsutong.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Helpers that open another screen from an Activity, optionally passing a Bundle or finishing the
 * caller.
 */
public class ActivityUtils {
	
	public static LinkedList<Activity> allActivitys = new LinkedList<Activity>();

	/**
	 * 跳转界面(无传参)
	 * @param c
	 * @param target
	 * @param isFinish 如果为true,目标界面返回时无法跳转源界面
	 */
	public static void startActivity(Activity c, Class<?> target, boolean isFinish) {
		startActivity(c, target, null, isFinish);
	}

	/**
	 * 跳转界面(有传参)
	 * @param c
	 * @param target
	 * @param isFinish 如果为true,目标界面返回时无法跳转源界面
	 */
	public static void startActivity(Activity c, Class<?> target, Bundle bundle, boolean isFinish) {
		Intent intent = new Intent(c, target);
		if (bundle != null)
			intent.putExtras(bundle);
		c.startActivity(intent);
		// finish() runs after startActivity, so the caller leaves the back stack and Back from the
		// target cannot return to it.
		if (isFinish)
			c.finish();
	}

	/**
	 * 跳转界面(无传参)
	 * 
	 * @param c
	 * @param target
	 * @param requestCode
	 */
	public static void startActivityForResult(Activity c, Class<?> target, int requestCode) {
		Intent intent = new Intent(c, target);
		// The result comes back to c.onActivityResult with this requestCode.
		c.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转界面(有传参)
	 * 
	 * @param c
	 * @param target
	 * @param requestCode
	 */
	public static void startActivityForResult(Activity c, Class<?> target, Bundle bundle, int requestCode) {
		Intent intent = new Intent(c, target);
		if (bundle != null)
			intent.putExtras(bundle);
		c.startActivityForResult(intent, requestCode);
	}

}
