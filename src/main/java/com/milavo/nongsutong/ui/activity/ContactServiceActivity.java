/*
 * Offers a contact screen where tapping the image asks for confirmation before a call. The dialog
 * is built once and reused: its confirm button hands off to the base class's phonePermission, and
 * its cancel button only dismisses it. onUsePhone, overridden here, dials the number held in
 * common_phone_number.
 */
package com.milavo.nongsutong.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.code19.library.SystemUtils;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity;
import com.milavo.nongsutong.ui.dialog.BaseWarningDialog;
import com.milavo.nongsutong.util.DialogUtil;

public class ContactServiceActivity extends BaseActivity {

    /**
     * Created on the first tap and kept, so its callbacks are attached only once.
     */
    BaseWarningDialog dialog;

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_contact_us, R.string.setting_contact_us, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_contact_us})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_contact_us:
                if(dialog == null) {
                    dialog = DialogUtil.getDialog(false, R.string.main_phone_tips, 0);
                    dialog.setDialogCallback(new BaseWarningDialog.DialogCallback() {
                        @Override
                        public void positiveCallBack() {
                            ContactServiceActivity.this.dialog.dismiss();
                            // The dialog is dismissed before dialing the number from
                            // common_phone_number, once the phone permission is held.
                            phonePermission();
                        }

                        @Override
                        public void negativeCallBack() {
                            ContactServiceActivity.this.dialog.dismiss();
                        }
                    });
                }
                // isAdded blocks a second show while the dialog is still attached, as after two
                // quick taps.
                if(!dialog.isAdded()){
                    dialog.show(getSupportFragmentManager(),"dialog");
                }
                break;
        }
    }

    @Override
    protected void onUsePhone() {
        // The dialed number comes from string resources, not from user input.
        SystemUtils.callPhone(ContactServiceActivity.this, getString(R.string.common_phone_number));
    }
}
