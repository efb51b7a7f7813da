/*
 * Validates the real-name authentication form and then submits it through the repository. It also
 * acts as the repository's callback, passing itself as that callback. Checks run in a fixed order,
 * and only the first failing one shows a toast and stops the submit. When every check passes, a
 * loading view is shown. Both the success and failure callbacks hide that loading view before
 * notifying the view.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.milavo.nongsutong.Entity.params.AuthenParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.AuthenReposity;
import com.milavo.nongsutong.contract.AuthenContract;
import com.milavo.nongsutong.util.RegUtil;

public class AuthenPresenter extends BasePresenterImpl<AuthenContract.View , AuthenReposity> implements AuthenContract.Presenter, AuthenContract.AuthenCallback {

    public AuthenPresenter(Context context, AuthenContract.View v, AuthenReposity r) {
        super(context, v,r);
    }

    @Override
    public void authen(AuthenParams params) {

        // Order matters: a form with an empty name and a bad ID number shows only the name toast.
        if (TextUtils.isEmpty(params.realName)) {
            Toast.makeText(context, "请输入真实姓名！", Toast.LENGTH_SHORT).show();
        } else if (!RegUtil.isIdCardLegal(params.idCard)) {
            Toast.makeText(context, "请输入正确身份证号码！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(params.idCardUrl_z)) {
            Toast.makeText(context, "请上传身份证正面照！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(params.idCardUrl_f)) {
            Toast.makeText(context, "请上传身份证反面照", Toast.LENGTH_SHORT).show();
        } else if (   TextUtils.isEmpty(params.doorUrl)
                   && TextUtils.isEmpty(params.visitingCardUrl)
                   && TextUtils.isEmpty(params.bzlUrl)
                   && TextUtils.isEmpty(params.groupCardUrl)) {
            // Reached only when all four shop proof photos are empty; any single one of them is
            // enough to pass.
            Toast.makeText(context, "请完善门头照/名片照/营业执照/业务员与老板合影", Toast.LENGTH_SHORT).show();
        } else {
            mView.showLoading(context.getString(R.string.commiting));
            // Passing this as the callback means the repository later calls onAuthenSuccess or
            // onAuthenFailure, and both hide the loading view shown above.
            mRepository.authen(params,this);
        }

    }

    @Override
    public void start() {

    }

    @Override
    public void onAuthenSuccess() {
        mView.hideLoading();
        mView.onAuthenSuccess();
    }

    @Override
    public void onAuthenFailure(String msg) {
        mView.hideLoading();
        mView.onAuthenFailure(msg);
    }


}
