/*
 * Turns the numeric result codes the server returns into short user-facing error text. The
 * server's own msg is logged next to the mapped text, and an empty string means the code is not
 * one of the four known failures.
 */
package com.milavo.nongsutong.http.util;

import android.text.TextUtils;

import com.milavo.nongsutong.util.LogUtil;

public class StatusCode {

	private static final int SERVERS_ERROR = -1; // 服务端返回调用失败
	private static final int SERVERS_USERESXIT = -2;// 用户不存在
	private static final int SERVERS_PASSERROR = -3; // 密码错误
	private static final int SERVERS_NOTLOGIN = -999; // 用户登录失效

	/**
	 * For example, -3 returns the wrong-password text and logs it together with msg, while 0 or
	 * 200 returns "" and logs nothing.
	 */
	public static String getHttpRequestResultCode(int resultCode, String msg) {
		String errormsg = "";
		switch (resultCode) {

		case SERVERS_ERROR:
			errormsg = "服务器返回失败";
			break;
		case SERVERS_USERESXIT:
			errormsg = "账号错误";
			break;
		case SERVERS_PASSERROR:
			errormsg = "密码错误";
			break;
		case SERVERS_NOTLOGIN:
			errormsg = "登录失效";
			break;
		default:
			break;
		}

		if (!TextUtils.isEmpty(errormsg)) {
			LogUtil.e("服务端返回失败：" + errormsg + ",后台返回错误信息:" + msg);
		}
		return errormsg;
	}

}
