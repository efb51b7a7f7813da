/*
 * Starts a phone call to the params' mobile number through SystemUtils, then uploads the same
 * params through PhoneReposity.
 */
package com.milavo.nongsutong.util;

import android.app.Activity;

import com.code19.library.SystemUtils;
import com.milavo.nongsutong.Entity.params.PhoneParams;
import com.milavo.nongsutong.biz.repository.PhoneReposity;

public class PhoneUtil {

    public static void callPhone(Activity context, PhoneParams params) {
        SystemUtils.callPhone(context, params.s_Mobile);
        new PhoneReposity().phoneUpload(params);
    }
}
