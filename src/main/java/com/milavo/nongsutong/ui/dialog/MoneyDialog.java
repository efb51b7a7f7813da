/*
 * Amount-entry dialog: the user types into et_weight and taps OK or cancel, and a valid amount is
 * handed as text to the Callback set through setCallback. onStart sizes the window after the root
 * view's first layout and lifts rl_1 under the warning icon.
 */
package com.milavo.nongsutong.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseDialogFragment;
import com.milavo.nongsutong.util.NumberFormatUtil;
import com.milavo.nongsutong.widget.ClearEditText;
import com.talriro.library.utils.ScreenUtils;

public class MoneyDialog extends BaseDialogFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_money_dialog;
    }

    Callback callback;
    @BindView(R.id.et_weight)
    ClearEditText et_weight;

    @BindView(R.id.iv_warn)
    ImageView iv_warn;

    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onMoneyConfirmClick(String confirmMoney);
    }

    /**
     * A failed check breaks out of the switch, so the dialog stays open and shows a toast; a valid
     * amount runs the callback and then falls through to default, which dismisses, as cancel does.
     */
    @OnClick({R.id.mCancle, R.id.mOK})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.mOK:
                assert callback != null;
                if (TextUtils.isEmpty(et_weight.getText())) {
                    Toast.makeText(getContext(), R.string.please_input_money, Toast.LENGTH_SHORT).show();
                    break;
                } else if (NumberFormatUtil.getFloat(et_weight.getText().toString()) <= 0) {
                    Toast.makeText(getContext(), R.string.please_input_money_more_than_0, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    callback.onMoneyConfirmClick(et_weight.getText().toString());
                }

            default:
                dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        enableShowKeyBoard(et_weight);
        ViewTreeObserver vto = rootview.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing runs only once, not on every later layout pass.
                rootview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Dialog dialog = getDialog();
                if (dialog != null) {
                    // Width is the smaller of 1.5 times the root height and three quarters of the
                    // screen width: a 400-pixel root on a 1080-pixel screen gives min(600, 810) =
                    // 600.
                    int width = (int) Math.min(1.5 * rootview.getHeight(), ScreenUtils.getScreenWidth(getContext()) * 3 / 4);
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setLayout(width, height);
                }

                int ivHeight = iv_warn.getHeight();

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_1.getLayoutParams();
                // The negative top margin lifts rl_1 by half the icon's height so the icon
                // overlaps its top edge, and the matching padding keeps its content below the
                // icon; an 80-pixel icon gives margin -40 and padding 40.
                lp.setMargins(0, -ivHeight / 2, 0, 0);
                rl_1.setLayoutParams(lp);
                rl_1.setPadding(0, ivHeight / 2, 0, 0);
            }
        });

    }
}
