/*
 * Asks for a bank card number in a dialog that takes digits only, at most 20 of them, and passes
 * the text to a Callback once it has at least 16 characters. Cancel, or a confirm that passes the
 * check, dismisses the dialog, while a short number shows a message and keeps it open. After the
 * first layout pass, the window width and the title row's overlap with the warning icon are set
 * from measured sizes. A Callback must be set before confirm is tapped.
 */
package com.milavo.nongsutong.ui.dialog;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseDialogFragment;
import com.milavo.nongsutong.widget.ClearEditText;
import com.talriro.library.utils.ScreenUtils;

public class BankCardNumDialog extends BaseDialogFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_goods_name_dialog;
    }

    @BindView(R.id.et_weight)
    ClearEditText et_weight;

    @BindView(R.id.iv_warn)
    ImageView iv_warn;

    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    @BindView(R.id.tv_1)
    TextView tv_1;

    @OnClick({R.id.mCancle, R.id.mOK})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.mOK:
                // With the 20-character filter set in onStart, accepted numbers are 16 to 20
                // digits long; break keeps the dialog open.
                if (et_weight.getText() != null && et_weight.getText().length() < 16) {
                    Toast.makeText(getContext(), R.string.bank_card_num_no_less_than_16, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    assert callback != null;
                    // There is no break here, so control falls through to default and a confirmed
                    // number also dismisses the dialog.
                    callback.onBankCardNumConfirmClick(et_weight.getText().toString());
                }
            default:
                dismiss();
                break;
        }
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onBankCardNumConfirmClick(String num);
    }

    @Override
    public void onStart() {
        super.onStart();


        // Set in onStart, so the input rules are applied again each time the dialog becomes
        // visible.
        et_weight.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_weight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        enableShowKeyBoard(et_weight);
        tv_1.setText(R.string.please_input_bank_card_num);

        {
            // Sizes are read only after layout, when heights are known; the listener removes
            // itself on its first call, so it runs once per onStart.
            ViewTreeObserver observer = rootview.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootview.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    {
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            // The width is 1.5 times the content height, capped at three quarters
                            // of the screen width. Content 400 px high on a 1080 px screen gives
                            // min(600, 810) = 600.
                            dialog.getWindow().setLayout((int) Math.min(rootview.getHeight() * 1.5, ScreenUtils.getScreenWidth(getContext()) * 3 / 4), ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                    }

                    {
                        // A negative top margin of half the icon height pulls the row up under the
                        // icon, and the same top padding keeps its contents in place. A 60 px icon
                        // gives a margin of -30 and a padding of 30.
                        int offset = iv_warn.getHeight();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_1.getLayoutParams();
                        params.setMargins(0, -offset / 2, 0, 0);
                        rl_1.setLayoutParams(params);
                        rl_1.setPadding(0, offset / 2, 0, 0);
                    }
                }
            });

        }

    }

}
