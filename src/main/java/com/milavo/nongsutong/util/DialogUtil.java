/*
 * Factory methods for the app's dialogs. Most return a fresh instance with no setup; the
 * warning-dialog overloads pack their settings into an arguments Bundle under fixed keys, and the
 * progress dialog is returned already set with setMyCancelable(false).
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.os.Bundle;

import com.milavo.nongsutong.Entity.UpdateAppInfoEntity;
import com.milavo.nongsutong.app.HZHApplication;
import com.milavo.nongsutong.ui.dialog.BankCardNumDialog;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.ui.dialog.ContactsNameDialog;
import com.milavo.nongsutong.ui.dialog.MoneyDialog;
import com.milavo.nongsutong.ui.dialog.PayDialog;
import com.milavo.nongsutong.ui.dialog.ProgressDialog;
import com.milavo.nongsutong.ui.dialog.TimeDialogFragment;
import com.milavo.nongsutong.ui.dialog.UpdateAppDialog;
import com.milavo.nongsutong.ui.dialog.WeightCapacityDialog;

public class DialogUtil {

    public static ContactsNameDialog getContactsDialog() {
        return new ContactsNameDialog();
    }

    public static BankCardNumDialog getBankCardDialog() {
        return new BankCardNumDialog();
    }

    public static ProgressDialog getProgressDialog(Context mContext) {
        ProgressDialog mDialog = new ProgressDialog(mContext);
        mDialog.setMyCancelable(false);
        return mDialog;
    }
    // 警告提示框
    public static BaseWarningDialog getDialog(boolean mIsOneButton, int contentRes, int buttonsTextRes) {

        // Resolves the content resource with the application context, then defers to the String
        // overload so both build the same Bundle.
        String content = HZHApplication.getContext().getString(contentRes);
        return DialogUtil.getDialog(mIsOneButton, content, buttonsTextRes);
    }

    /**
     * The "mContentRes" key carries the resolved content text, not a resource id, next to the
     * one-button flag and the button text resource id.
     */
    public static BaseWarningDialog getDialog(boolean mIsOneButton, String content, int buttonsTextRes) {
        BaseWarningDialog dialog = new BaseWarningDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mContentRes", content);
        bundle.putBoolean("isOneButton", mIsOneButton);
        bundle.putInt("buttonsTextRes", buttonsTextRes);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Adds the oneButton text under "one_button_text" and puts twoButton under "mContentRes", the
     * key the other overloads use for the content text.
     */
    public static BaseWarningDialog getDialog(boolean mIsOneButton, String oneButton, String twoButton, int buttonsTextRes) {
        BaseWarningDialog dialog = new BaseWarningDialog();
        Bundle bundle = new Bundle();
        bundle.putString("one_button_text", oneButton);
        bundle.putString("mContentRes", twoButton);
        bundle.putBoolean("isOneButton", mIsOneButton);
        bundle.putInt("buttonsTextRes", buttonsTextRes);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static WeightCapacityDialog getWeightDialog() {
        return new WeightCapacityDialog();
    }

    public static MoneyDialog getMoneyDialog() {
        return new MoneyDialog();
    }

    public static PayDialog getPayDialog() {
        return new PayDialog();
    }

    public static TimeDialogFragment getTimeDialog() {
        return new TimeDialogFragment();
    }

    /**
     * Built through UpdateAppDialog.getInstance with the update info rather than a plain
     * constructor.
     */
    public static UpdateAppDialog getUpdateDialog(UpdateAppInfoEntity infoEntity) {
        return UpdateAppDialog.getInstance(infoEntity);
    }
}
