/*
 * Wraps an HTTP callback whose parsed response is a BaseListEntity, and shows a loading dialog
 * while the request runs. Callers can turn the dialog on or off and set its text before the
 * request starts, because onBefore reads those fields when it builds and shows the dialog. onAfter
 * cancels that same dialog. onResponse checks the status code against the kick-out constant and
 * looks up error text through StatusCode. Subclasses supply onSuccessMet, which takes the list
 * typed by T.
 */
package com.milavo.nongsutong.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.base.BaseListEntity;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.http.util.StatusCode;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.NetworkUtils;
import com.milavo.nongsutong.widget.NewUsingDiloag;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * @function http响应值的处理封装类
 */
public abstract class BaseListResultCallback<T> extends
		OkHttpClientManager.ResultCallback<BaseListEntity> {
	/**
	 * Must be an Activity, because onBefore and onResponse cast it to Activity; any other Context
	 * makes those casts throw ClassCastException.
	 */
	private Context mContext;
	/**
	 * Created in onBefore only when the dialog is enabled and the Activity is not finishing, so it
	 * can stay null; onAfter checks for null before cancelling.
	 */
	private ProgressDialog newDialog;
	private boolean isShowProgressDialog = true;
	private boolean isShowErrorMessage = true;
	/**
	 * Null means onBefore uses its own default text; showProgressDialog never leaves it null,
	 * because it turns null or empty input into a default message.
	 */
	private String mDialogMessage;
	private boolean isProgressDialogCancelable = false;
	private boolean mIsCanceledOnTouchOutside = false;

	public BaseListResultCallback(Context context) {
		mContext = context;
	}

	public boolean isShowProgressDialog() {
		return isShowProgressDialog;
	}

	public void setIsShowProgressDialog(boolean isShowProgressDialog) {
		this.isShowProgressDialog = isShowProgressDialog;
	}

	@Override
	public void onBefore(Request request) {
		// Skips the dialog when the Activity is already finishing, so no dialog is attached to a
		// window that is closing.
		if (isShowProgressDialog && !((Activity) mContext).isFinishing()) {
			newDialog = new NewUsingDiloag(mContext, null != mDialogMessage ? mDialogMessage : "玩命加载中......",
					R.drawable.loading_animation);
			newDialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
			newDialog.setCancelable(isProgressDialogCancelable);
			newDialog.show();
		}
	}

	@Override
	public void onAfter() {
		if (isShowProgressDialog && null != newDialog && newDialog.isShowing()) {
			try {
				// Any exception from cancel is caught and only printed, so dismissing the dialog
				// cannot break the code that runs after the request.
				newDialog.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(Request request, Exception e) {
		e.printStackTrace();
		// Logs only the cause, so an exception with no cause logs the text "null".
		LogUtil.e("失败的错误原因是:" + (e.getCause()));
		if (NetworkUtils.isNetworkAvailable()) {
		}
	}

	@Override
	public void onResponse(BaseListEntity response) {
		if (Constants.RESPONSE_KICK_OUT == response.getStatusCode()) {
			// A missing server message becomes an empty string.
			String message = null != response.getMsg() ? response.getMsg() : "";
			if (!((Activity) mContext).isFinishing()) {
			}
		}
		if (-1 != response.getStatusCode()) {
			// Codes other than -1 are looked up here. StatusCode maps -2, -3 and -999 to text and
			// returns an empty string for anything else, so a code of 200, for example, yields "".
			String responseResult = StatusCode.getHttpRequestResultCode(response.getStatusCode(),response.getMsg());
			if (TextUtils.isEmpty(responseResult)) {
			}
		}
	}

	/**
	 * @function 处理成功的回调
	 */
	public abstract void onSuccessMet(List<T> response);

	/**
	 * 设置ProgressDialogi显示,并设置消息内容
	 *
	 * @param message
	 *            提示消息
	 */
	public BaseListResultCallback setShowProgressDialog(String message) {
		// Returns this, so the call can be chained when the callback is built.
		showProgressDialog(message);
		return this;
	}

	/**
	 * 显示Dialog
	 *
	 * @param message
	 *            提示消息
	 */
	public void showProgressDialog(String message) {
		// Turns the dialog back on even after setIsShowProgressDialog(false). It must be called
		// before the request starts, because onBefore reads these fields only once.
		isShowProgressDialog = true;
		mDialogMessage = TextUtils.isEmpty(message) ? "正在加载..." : message;
	}

}
