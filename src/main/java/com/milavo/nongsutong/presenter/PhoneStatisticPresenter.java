/*
 * Collects device and app details and sends them through PhoneStatisticReposity as a statistics
 * record, with no callback. It reads the member id from SpUtils and each device value from
 * DeviceUtils, and formats the total memory and external storage sizes. It also marks whether a
 * member is signed in. The view is never used, which lets LoginPresenter build this presenter with
 * a null view.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.code19.library.AppUtils;
import com.milavo.nongsutong.Entity.params.PhoneStatisticParams;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.PhoneStatisticReposity;
import com.milavo.nongsutong.contract.PhoneStatisticContract;
import com.milavo.nongsutong.util.DeviceUtils;
import com.milavo.nongsutong.util.SpUtils;

public class PhoneStatisticPresenter extends BasePresenterImpl<PhoneStatisticContract.View, PhoneStatisticReposity> implements PhoneStatisticContract.Presenter {
    public PhoneStatisticPresenter(Context context, PhoneStatisticContract.View t, PhoneStatisticReposity k) {
        super(context, t, k);
    }

    @Override
    public void statistic(PhoneStatisticParams params) {
        // Any params passed in are replaced by a fresh object, so callers such as LoginPresenter
        // pass null.
        params = new PhoneStatisticParams();
        params.memberId=SpUtils.getInstance().getUserInfo().memberId;
        params.UUID = DeviceUtils.getInstance(context).getUUID();
        params.MEID = DeviceUtils.getInstance(context).getMEID();
        params.IMEI = DeviceUtils.getInstance(context).getIMEI();
        params.ICCID = DeviceUtils.getInstance(context).getICCID();
        params.cellphoneModel = DeviceUtils.getInstance(context).getModel();
        params.cellphoneRAM = DeviceUtils.formatFileSize2G(DeviceUtils.getInstance(context).getTotalMemorySize(),false);
        params.cellphoneROM = DeviceUtils.formatFileSize2G(DeviceUtils.getInstance(context).getTotalExternalMemorySize(),false);
        params.appVersion = AppUtils.getAppVersionName(context, AppUtils.getAppPackageName(context));
        params.systemVersion = DeviceUtils.getInstance(context).getVersion();
        // isLogin is "1" when memberId has text and "0" when it is null or empty. For example, a
        // user with no stored member id sends "0".
        params.isLogin = TextUtils.isEmpty(params.memberId)?"0":"1";
        // No callback is passed, so neither the result nor a failure comes back to this presenter.
        mRepository.statistic(params);
    }

    @Override
    public void start() {

    }


}
