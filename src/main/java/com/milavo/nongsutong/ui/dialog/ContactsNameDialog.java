/*
 * A small centred dialog that asks for a contact name. On start it caps input at 6 characters,
 * shows the keyboard and sets the prompt text. After the first layout pass it sizes the window and
 * lifts the content block so the warning icon straddles its top edge. OK passes the typed text to
 * the callback, and both buttons dismiss the dialog.
 */
package com.milavo.nongsutong.ui.dialog;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseDialogFragment;
import com.milavo.nongsutong.widget.ClearEditText;
import com.talriro.library.utils.ScreenUtils;

public class ContactsNameDialog extends BaseDialogFragment{
    @BindView(R.id.et_weight)
    ClearEditText et_weight;
    @BindView(R.id.iv_warn)
    ImageView iv_warn;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.tv_1)
    TextView tv_1;

    public interface Callback{
        void onContactsNameConfirmClick(String name);
    }
    /**
     * setCallback must be called before OK is pressed, because the only guard is an assert.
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
     * Cancel and OK both come here. Only mOK reports the text, and either button then falls
     * through to dismiss.
     */
    @OnClick({R.id.mOK, R.id.mCancle})
    void onClickEvent(View view){
        switch (view.getId()){
            case R.id.mOK:
                assert callback!=null;
                callback.onContactsNameConfirmClick(et_weight.getText().toString());
                break;
        }
        dismiss();
    }



    @Override
    public void onStart() {
        super.onStart();
        // LengthFilter(6) truncates typed or pasted text to 6 characters, so the callback never
        // gets more than that.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        et_weight.setFilters(filters);
        enableShowKeyBoard(et_weight);
        tv_1.setText(R.string.please_input_contact_name);
        ViewTreeObserver observer = rootview.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so sizing runs only once. Without this,
                // setLayoutParams below would request another layout and call this listener again.
                rootview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Dialog dialog = getDialog();
                // Width is the smaller of 1.5 × root height and three quarters of the screen. For
                // example, a root height of 300 and a screen width of 1080 give min(450, 810) =
                // 450.
                if(dialog!=null) dialog.getWindow().setLayout((int)Math.min(rootview.getHeight()*1.5 , ScreenUtils.getScreenWidth(getContext())*3/4) , WindowManager.LayoutParams.WRAP_CONTENT);

                // Let the warning icon overlap the top edge of the content by half its height
                int h = iv_warn.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_1.getLayoutParams();
                // With an icon height of 40, the block moves up 20 and gets 20 of top padding, so
                // its contents stay in place while its top edge rises.
                layoutParams.setMargins(0 , -h/2 , 0 , 0);
                rl_1.setLayoutParams(layoutParams);
                rl_1.setPadding(0 , h/2,0 , 0);
            }
        });
    }
}
