/*
 * Builds form-parameter maps for login, registration, verification codes and a goods list, and
 * sends each one as a POST through OkHttpClientManager.postEnAsyn. Every method joins a path from
 * Urls to the base address with makeRequestUrl and passes the caller's callback straight through.
 * Each returns void, so any response can reach the caller only through that callback. The methods
 * are static and share no state.
 */
package com.milavo.nongsutong.http;

import com.milavo.nongsutong.Entity.LoginResultEntity;
import com.milavo.nongsutong.app.Constants;
import com.milavo.nongsutong.app.HostConstants;
import com.milavo.nongsutong.base.NullEntity;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.MD5Util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Request {

	/**
	 * Plain concatenation with no separator added, so the slash between host and path must come
	 * from HostConstants.BASE_URL, because the Urls paths start without one.
	 */
	public static String makeRequestUrl(String subUrl) {
		return HostConstants.BASE_URL + subUrl;
		
	}

	/**
	 * HashMap accepts null values, so a null argument is not rejected here and is passed on in the
	 * map.
	 */
	public static void postLoging(BaseResultCallback<LoginResultEntity> callback, String username, String pwd, String deviceToken) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("account", username);
		params.put("password", pwd);
		params.put("device_tokens", deviceToken);
		OkHttpClientManager.postEnAsyn(makeRequestUrl(Urls.NEW_LOGIN), params, callback, true);
	}
	
	public static void postRegister(
			BaseResultCallback<NullEntity> callback, String account, String verifyCode) {
		Map<String, String> params = new HashMap();
		params.put("account", account);
		params.put("verifyCode", verifyCode);
		OkHttpClientManager.postEnAsyn(makeRequestUrl(Urls.NEW_REGISTER), params, callback, true);
	}
	
	/**
	 * The type code is sent as decimal text, so 1 becomes "1".
	 */
	public static void postGetCode(BaseResultCallback<NullEntity> callback, String mobile, int type) {
		Map<String, String> params = new HashMap();
		params.put("mobile", mobile);
		params.put("type", String.valueOf(type));
		// signature: upper-case MD5 of the mobile number plus a shared salt
		params.put("encryptStr", MD5Util.MD5(mobile + Constants.MD5_KEY).toUpperCase(Locale.US));
		OkHttpClientManager.postEnAsyn(makeRequestUrl(Urls.NEW_GET_VERIFYCODE), params, callback, true);
	}

	//V2/nst/getTrunkAddressList
	public static void postMainGoodsList(BaseResultCallback callBack , String pageNum){
		// Every field except pageNum is fixed: a set coordinate and city, weight 0, ten items per
		// page, an empty userId and app set to "ad". pageNum is the only caller input and is
		// passed on as text, unchanged.
		Map<String, String> params = new HashMap();
		params.put("hundredweight", "0");
		params.put("clat", "22.542934");
		params.put("clng", "114.05778");
		params.put("mCity", "深圳市");
		params.put("pageNum", pageNum);
		params.put("pageSize", "10");
		params.put("userId", "");
		params.put("app", "ad");
		OkHttpClientManager.postEnAsyn(makeRequestUrl(Urls.GOOD_SEARCH), params, callBack, true);
	}


}
