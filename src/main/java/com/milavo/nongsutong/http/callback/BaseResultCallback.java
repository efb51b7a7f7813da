/*
 * Handles a raw string response shaped as a JSON object with code, result and msg fields, and
 * dispatches on code. On the OK code, reponseOk turns result into T, either with Gson using the
 * subclass's generic type argument or with a plain cast, and then passes it to onSuccessMet. The
 * kick-out code restarts HomeActivity from the application context. Any other code, and any
 * exception during parsing or dispatch, ends up in onError.
 */
package com.milavo.nongsutong.http.callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.milavo.nongsutong.HomeActivity;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.app.HZHApplication;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.LogUtil;
import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResultCallback<T> extends
		OkHttpClientManager.ResultCallback<String> {

	private Context context;
	/**
	 * When true, result is parsed with Gson into T. When false, the raw result string is cast to
	 * T, so T should then be String.
	 */
	protected boolean isParasToJson = true;

	public boolean isParasToJson() {
		return isParasToJson;
	}

	public void setParasToJson(boolean parasToJson) {
		isParasToJson = parasToJson;
	}

	public BaseResultCallback() {
	}

	public BaseResultCallback(Context mContext) {
		context = mContext;
	}

	@Override
	public void onBefore(Request request) {
	}

	@Override
	public void onAfter() {
		LogUtil.e("onAfter");
	}

	@Override
	public void onError(Request request, Exception e) {
		LogUtil.e("失败的错误原因是:" + e.toString());
	}

	/**
	 * 处理请求返回的状态值
	 */
	@Override
	public void onResponse(String data) throws JSONException {
		int code;
		String msg;
		String result;
		try {
			JSONObject jsonObj = new JSONObject(data);
			// Missing keys get defaults: code 0, result "" and msg "". A response without code is
			// then dispatched on 0 like any other value.
			code = jsonObj.has("code") ? jsonObj.getInt("code") : 0;
			result = jsonObj.has("result") ? jsonObj.getString("result") : "";
			msg = jsonObj.has("msg") ? jsonObj.getString("msg") : "";
			switch (code) {
				case Constants.RESPONSE_OK:
					reponseOk(result);
					break;
				case Constants.RESPONSE_KICK_OUT:
					// kickOut
					kickOut();
					break;
				default:
					responseError(msg);
					break;
			}
		} catch (Exception exception) {
			// The try block also covers reponseOk and the subclass's onSuccessMet, so an exception
			// thrown there reaches onError as well. Messages that contain "connect" are replaced
			// by a fixed server-connection message, and all other exceptions are passed on
			// unchanged.
			if (!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("connect")) {
				onError(null, new Exception("服务器连接错误"));
			} else {
				onError(null, exception);
			}
		}
	}

	/**
	 * 踢出应用
	 */
	private void kickOut() {
		// 重新启动应用！!
		Intent intent = new Intent(HZHApplication.getContext(), HomeActivity.class);
		// Extra value 3 tells HomeActivity which action to take. FLAG_ACTIVITY_NEW_TASK is
		// required because the start comes from the application context rather than an Activity.
		// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing HomeActivity.
		intent.putExtra("key_home_action", 3);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		HZHApplication.getContext().startActivity(intent);
	}

	public abstract void onSuccessMet(T data);

	private void responseError(String message) {
		// The server msg becomes the exception message, so a response without msg reaches onError
		// with an empty message.
		onError(null, new Exception(message));
	}

	private void reponseOk(String data) {
		T t = null;
		if (isParasToJson) {
			Gson gson = new Gson();
			// Reads T from the direct generic superclass. This works only when the subclass, often
			// an anonymous class, extends BaseResultCallback<Foo> directly with a concrete type; a
			// raw subclass or a deeper subclass fails the ParameterizedType cast.
			Type type = ((ParameterizedType) getClass().getGenericSuperclass())
					.getActualTypeArguments()[0];
			t = gson.fromJson(data, type);
		} else {
			// Unchecked cast: if T is not String, the mismatch surfaces as a ClassCastException
			// only where the subclass uses the value.
			t = (T) data;
		}
		onSuccessMet(t);
	}

}
