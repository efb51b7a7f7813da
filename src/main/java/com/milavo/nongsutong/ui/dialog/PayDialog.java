/*
 * Bottom-anchored payment dialog: etMoney takes an amount, tapping pay passes non-empty text to
 * the PayCallBack set through setListener, and cancel dismisses. The dialog does not dismiss
 * itself after a confirm, and the keyboard is closed whenever it is dismissed.
 */
package com.milavo.nongsutong.ui.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseDialogFragment;
import com.milavo.nongsutong.util.KeyBoardUtils;
import com.talriro.library.utils.ScreenUtils;

public class PayDialog extends BaseDialogFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_pay_dialog;
    }

    @BindView(R.id.et_money)
    EditText    etMoney;

    @BindView(R.id.btn_pay)
    Button      btnPay;

    @BindView(R.id.tv_cancel)
    TextView    tvCancel;

    public void setListener(PayCallBack listener) {
        this.listener = listener;
    }

    PayCallBack listener;

    public interface PayCallBack{
        void onPayConfirm(String money);
    }

    @Override
    public void onStart() {
        super.onStart();
        enableShowKeyBoard(etMoney);
        // Stretches the window to the full screen width and pins it to the bottom edge.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KeyBoardUtils.closeKeybord(etMoney, getContext());
    }

    @OnClick({R.id.tv_cancel,R.id.btn_pay})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.btn_pay:
                // With no listener set, tapping pay does nothing, not even the empty-input toast.
                if(listener != null){
                    if (TextUtils.isEmpty(etMoney.getText())) {
                        Toast.makeText(getContext(), R.string.please_input_money, Toast.LENGTH_SHORT).show();
                    } else {
                        // Only emptiness is checked; the text is passed on as typed, without
                        // parsing.
                        listener.onPayConfirm(etMoney.getText().toString());
                    }
                }
                break;
            default:
                break;
        }

    }
}
