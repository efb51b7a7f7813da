/*
 * A centred dialog for renaming goods that uses the same layout as the contact name dialog but
 * with no length limit or prompt change. On start it shows the keyboard. After the first layout
 * pass it fixes the window width and lifts the content block by half the warning icon's height. OK
 * passes the entered text to the callback, and both buttons dismiss. onResume adds nothing beyond
 * the superclass.
 */
package com.milavo.nongsutong.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseDialogFragment;
import com.milavo.nongsutong.widget.ClearEditText;
import com.talriro.library.utils.ScreenUtils;

public class GoodsNameDialog extends BaseDialogFragment{
    @BindView(R.id.et_weight)
    ClearEditText et_weight;
    @BindView(R.id.iv_warn)
    ImageView iv_warn;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    public interface Callback{
        void onGoodsNameConfirmClick(String newName);
    }
    /**
     * Needs setCallback before the OK button is used. Nothing else checks it for null.
     */
    Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_goods_name_dialog;
    }
    /**
     * The ids bound here match the mCancle and mOK views wired in GoodsNameDialog_ViewBinding.
     */
    @OnClick({R.id.mOK, R.id.mCancle})
    void onClickEvent(View view){
        switch (view.getId()){
            case R.id.mOK:
                assert callback!=null;
                callback.onGoodsNameConfirmClick(et_weight.getText().toString());
                break;
        }
        dismiss();
    }



    @Override
    public void onStart() {
        super.onStart();
        enableShowKeyBoard(et_weight);
        ViewTreeObserver observer = rootview.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot listener. Removing it keeps the layout change below from re-triggering
                // this sizing.
                rootview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Dialog dialog = getDialog();
                // For example, a root height of 320 and a screen width of 1080 give min(480, 810)
                // = 480 as the window width. The height wraps the content.
                if(dialog!=null) dialog.getWindow().setLayout((int)Math.min(rootview.getHeight()*1.5 , ScreenUtils.getScreenWidth(getContext())*3/4) , WindowManager.LayoutParams.WRAP_CONTENT);

                // Let the warning icon overlap the top edge of the content by half its height
                int h = iv_warn.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_1.getLayoutParams();
                // For an icon 50 high this sets a margin of -25 and padding of 25, because integer
                // division rounds odd heights down.
                layoutParams.setMargins(0 , -h/2 , 0 , 0);
                rl_1.setLayoutParams(layoutParams);
                rl_1.setPadding(0 , h/2,0 , 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
