/*
 * A centred dialog for entering a driver's note. On start it shows the keyboard. After the first
 * layout pass it sizes the window and pulls the content block up so the warning icon overlaps its
 * top edge. OK hands the typed text to the callback, cancel does not, and both buttons dismiss the
 * dialog. Unlike the name dialogs, the text has no length limit.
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

public class DriverNoteDialog extends BaseDialogFragment{
    @BindView(R.id.et_weight)
    ClearEditText et_weight;
    @BindView(R.id.iv_warn)
    ImageView iv_warn;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    public interface Callback{
        void onNoteConfirmClick(String note);
    }
    /**
     * Must be set before OK is pressed. The call relies only on an assert, which does not check
     * for null when assertions are disabled.
     */
    Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_driver_note_dialog;
    }
    /**
     * Both buttons are routed here, and the switch reacts only to mOK before the shared dismiss.
     */
    @OnClick({R.id.mOK, R.id.mCancle})
    void onClickEvent(View view){
        switch (view.getId()){
            case R.id.mOK:
                assert callback!=null;
                callback.onNoteConfirmClick(et_weight.getText().toString());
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
                // Removed first so this runs once. The setLayoutParams call below would otherwise
                // trigger another layout and another call.
                rootview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Dialog dialog = getDialog();
                // The smaller of 1.5 × root height and three quarters of the screen width is used.
                // For example, a height of 400 and a width of 720 give min(600, 540) = 540.
                if(dialog!=null) dialog.getWindow().setLayout((int)Math.min(rootview.getHeight()*1.5 , ScreenUtils.getScreenWidth(getContext())*3/4) , WindowManager.LayoutParams.WRAP_CONTENT);

                // Let the warning icon overlap the top edge of the content by half its height
                int h = iv_warn.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_1.getLayoutParams();
                // The negative top margin and equal top padding cancel out for the content but
                // lift the block's top edge by h/2.
                layoutParams.setMargins(0 , -h/2 , 0 , 0);
                rl_1.setLayoutParams(layoutParams);
                rl_1.setPadding(0 , h/2,0 , 0);
            }
        });
    }
}
