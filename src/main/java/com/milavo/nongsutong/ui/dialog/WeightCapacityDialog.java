/*
 * Asks for a weight and a capacity in two text fields. OK checks that the weight is within range,
 * passes both raw strings to the Callback and closes the dialog; cancel only closes it. onStart
 * opens the keyboard on the weight field. After the first layout, onStart sets the window width
 * and pulls rl_1 up by half the warning icon's height.
 */
package com.milavo.nongsutong.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseDialogFragment;
import com.milavo.nongsutong.util.NumberFormatUtil;
import com.milavo.nongsutong.widget.ClearEditText;
import com.talriro.library.utils.ScreenUtils;

public class WeightCapacityDialog extends BaseDialogFragment {
    @BindView(R.id.et_weight)
    ClearEditText et_weight;
    @BindView(R.id.et_capacity)
    ClearEditText et_capacity;
    @BindView(R.id.iv_warn)
    ImageView iv_warn;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    /**
     * A positive weight is accepted only from 0.01 to 999.99 inclusive.
     */
    private final float MAX_WEIGHT = 999.99f;
    private final float MIN_WEIGHT = 0.01f;

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_weight_capacity_dialog;
    }

    @OnClick({R.id.mOK, R.id.mCancel})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.mOK:
                assert callback != null;
                // The dialog stays open with a toast only for a weight that is positive and out of
                // range; 1000 and 0.005 are rejected, 12.5 passes, and a parsed value of zero or
                // less is never rejected here.
                if (NumberFormatUtil.getFloat(et_weight.getText().toString()) > 0 && (NumberFormatUtil.getFloat(et_weight.getText().toString()) > MAX_WEIGHT || NumberFormatUtil.getFloat(et_weight.getText().toString()) < MIN_WEIGHT)) {
                    Toast.makeText(getContext(), R.string.weight_tips, Toast.LENGTH_SHORT).show();
                    return;
                }
                // There is no break here, so a confirmed entry falls through to dismiss.
                callback.onConfirmClick(et_weight.getText().toString(), et_capacity.getText().toString());
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        enableShowKeyBoard(et_weight);
        // Sizes are known only after layout, and the listener removes itself on its first call so
        // that the adjustment runs once.
        ViewTreeObserver vto = rootview.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                rootview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Dialog dialog = getDialog();
                if (dialog != null) {
                    // The width is the smaller of 1.5 × the root height and 3/4 of the screen
                    // width; a 400 px root on a 1080 px screen gives min(600, 810) = 600 px.
                    dialog.getWindow().setLayout((int) Math.min(rootview.getHeight() * 1.5, ScreenUtils.getScreenWidth(getContext()) * 3 / 4), LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                int height = iv_warn.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_1.getLayoutParams();
                // rl_1's top edge rises by half the icon's height, and an equal top padding keeps
                // its contents where they were.
                params.setMargins(0, -height / 2, 0, 0);
                rl_1.setLayoutParams(params);
                rl_1.setPadding(0, height / 2, 0, 0);
            }
        });
    }

    public interface Callback {
        void onConfirmClick(String weight, String capacity);
    }
}
