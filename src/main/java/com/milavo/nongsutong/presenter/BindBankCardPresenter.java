/*
 * Validates the bank card binding form and submits it through the repository, passing itself as
 * the callback. Ten fields are checked in a fixed order, and the first failure shows a toast and
 * stops. Empty text fields share one "complete the info" message, while the card number, phone and
 * ID checks have their own messages. On success the view gets bindSuccess, and on failure
 * bindFailure; both hide the loading view first.
 */
package com.milavo.nongsutong.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.milavo.nongsutong.Entity.params.BindBankCardParams;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BasePresenterImpl;
import com.milavo.nongsutong.biz.repository.BindBankCardReposity;
import com.milavo.nongsutong.contract.BindBankCardContract;
import com.milavo.nongsutong.util.RegUtil;

public class BindBankCardPresenter extends BasePresenterImpl<BindBankCardContract.View,BindBankCardReposity> implements BindBankCardContract.Presenter ,BindBankCardContract.BindCallback{

    public BindBankCardPresenter(Context context, BindBankCardContract.View v, BindBankCardReposity r) {
        super(context, v, r);
    }

    @Override
    public void bindBankCard(BindBankCardParams params) {
        // Checks are not grouped by kind. The card number is checked second, before cityId, so a
        // form with a bad card number and no city shows the card number message.
        if (TextUtils.isEmpty(params.areaId)) {

            Toast.makeText(context, R.string.please_complete_info, Toast.LENGTH_SHORT).show();

        } else if (!RegUtil.isLegalBankCardNo(params.bankCardNo)) {

            Toast.makeText(context, R.string.please_input_legal_bank_card_no, Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(params.cityId)) {

            Toast.makeText(context, R.string.please_complete_info, Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(params.depositBankName)) {

            Toast.makeText(context, R.string.please_complete_info, Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(params.memberId)) {

            Toast.makeText(context, R.string.please_complete_info, Toast.LENGTH_SHORT).show();

        } else if (!RegUtil.isLegalPhone(params.mobile)) {

            // Uses RegUtil.isLegalPhone, so a mobile number that is present but malformed is
            // rejected with its own message.
            Toast.makeText(context, R.string.please_input_legal_phone, Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(params.provinceId)) {

            Toast.makeText(context, R.string.please_complete_info, Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(params.subBankName)) {

            Toast.makeText(context, R.string.please_complete_info, Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(params.realName)) {

            Toast.makeText(context, R.string.please_complete_info, Toast.LENGTH_SHORT).show();

        }else if (!RegUtil.isIdCardLegal(params.idCard)) {
            // The ID check comes last, so it is reached only after every other field has passed.
            Toast.makeText(context, R.string.please_input_legal_id, Toast.LENGTH_SHORT).show();
        } else {
            mView.showLoading(context.getString(R.string.submitting));
            // A submitting loading view is shown before the request; onBindSuccess and
            // onBindFailure both hide it.
            mRepository.bindBankCard(params,this);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void onBindSuccess() {
        mView.hideLoading();
        mView.bindSuccess();
    }

    @Override
    public void onBindFailure(String msg) {
        mView.hideLoading();
        // msg is not forwarded, so the view cannot show the server's reason for the failure.
        mView.bindFailure();

    }

}
