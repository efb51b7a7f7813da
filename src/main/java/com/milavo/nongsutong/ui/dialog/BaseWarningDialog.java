/*
 * Shows a warning dialog whose text, button layout and cancelability come from the argument Bundle
 * read in onCreate, under the key constants at the end of the class. onCreateView inflates the
 * layout, applies those settings and routes every button to onClick. onClick forwards taps to the
 * optional DialogCallback: the cancel button fires negativeCallBack, while OK, the single confirm
 * button and a clickable content text fire positiveCallBack. onStart waits for the first layout
 * pass, then sizes the window and lifts the warning icon. The public setters that touch views use
 * fields found in onCreateView, so they work only once the view has been created.
 */
package com.milavo.nongsutong.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavo.nongsutong.R;
import com.talriro.library.utils.ScreenUtils;

public class BaseWarningDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Receives button taps. onClick makes no dismiss call, so closing the dialog after a tap is
     * left to the implementer.
     */
    public interface DialogCallback {

        void positiveCallBack();
        void negativeCallBack();
    }

    public DialogCallback getDialogCallback() {
        return dialogCallback;
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    /**
     * Optional. onClick checks it for null before every call, so a tap with no callback set does
     * nothing.
     */
    private DialogCallback dialogCallback;
    private String mContentRes;
    /**
     * Holds a color resource id, not a color value. onCreateView resolves it through
     * getResources().getColor, and it defaults to R.color.c_ff666666 when the argument is missing.
     */
    private int mContentTextColor;
    /**
     * String-array resource id for the button labels. A value of 0, which getInt returns when the
     * key is absent, keeps the layout's own labels.
     */
    private int mButtonsTextRes;
    private boolean isOneButton;
    /**
     * True makes the dialog non-cancelable, because onCreate passes its negation to setCancelable.
     */
    private boolean unCancleAble;
    private String oneButtonText;
    private boolean mContentTextClickAble;
    private Button confirm;
    private String mContent;
    private TextView mTVcontent;
    private LinearLayout mContenLayout;
    private Button mCancle;
    private Button mOK;
    private RelativeLayout root;
    private ProgressBar progressbar;
    private RelativeLayout rl_2;
    private ImageView iv_warn;
    private TextView mTVsecond;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, because the Bundle is used without
        // a null check.
        Bundle bundle = getArguments();
        mContentRes = bundle.getString(CONTENT_TEXT_RES);
        isOneButton = bundle.getBoolean(ONE_BUTTON);
        unCancleAble = bundle.getBoolean(UNCANCLE);
        oneButtonText = bundle.getString(ONE_BUTTON_TEXT);
        mContentTextClickAble = bundle.getBoolean(CONTEN_TEXT_CLICKABLE);
        mButtonsTextRes = bundle.getInt(BUTTONS_TEXT_ARRAY_RES);
        mContentTextColor = bundle.getInt(CONTEN_TEXT_COLOR_RES ,R.color.c_ff666666);
        // setStyle has to run here, before the dialog is built, for the untitled Holo light theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
        // With cancelable set to false, a back press or a touch outside no longer cancels the
        // dialog, so neither onCancel nor the cancel listener is triggered that way.
        setCancelable(!unCancleAble);
    }
    /**
     * Optional listeners supplied from outside. onCancel and onDismiss forward to them before
     * calling the superclass.
     */
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnCancelListener cancelListener;
    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        this.dismissListener = listener;
    }
    public void setOnCancleListener(DialogInterface.OnCancelListener listener){
        this.cancelListener = listener;


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        // The window background is made transparent so that only the inflated layout's own shape
        // is visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(cancelListener != null){
            cancelListener.onCancel(dialog);
        }
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(dismissListener != null){
           dismissListener.onDismiss(dialog);
       }
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View v = inflater.inflate(R.layout.my_base_dialog, container, false);
        root = (RelativeLayout) v.findViewById(R.id.rl_1);
        mTVcontent = (TextView) v.findViewById(R.id.tv_content);
        mTVsecond = (TextView) v.findViewById(R.id.tv_msg);
        // Content text is applied only when a non-empty string was passed, so an empty or missing
        // argument leaves the layout's default text.
        if (!TextUtils.isEmpty(mContentRes)) {
            setContentText(mContentRes);
        }
        mContenLayout = (LinearLayout) root.findViewById(R.id.mContenLayout);
        mCancle = (Button) root.findViewById(R.id.mCancle);
        mOK = (Button) root.findViewById(R.id.mOK);
        confirm = (Button) v.findViewById(R.id.confirm);
        mCancle.setOnClickListener(this);
        mOK.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // This must run after the three buttons are looked up, because setButtonsText writes into
        // them.
        if(mButtonsTextRes != 0){
            setButtonsText(mButtonsTextRes);
        }
        // One-button mode shows only confirm. oneButtonText is applied after the array labels, so
        // it wins: an array {"OK","Cancel"} with oneButtonText "Got it" leaves confirm reading
        // "Got it".
        if (isOneButton) {
            if (!TextUtils.isEmpty(oneButtonText)) {
                confirm.setText(oneButtonText);
            }
            confirm.setVisibility(View.VISIBLE);
            mOK.setVisibility(View.GONE);
            mCancle.setVisibility(View.GONE);
        } else {
            confirm.setVisibility(View.GONE);
            mOK.setVisibility(View.VISIBLE);
            mCancle.setVisibility(View.VISIBLE);
        }
        // Tapping the content text counts as a positive action in onClick only when this flag is
        // enabled.
        if (mContentTextClickAble){
            mTVcontent.setOnClickListener(this);
        }
        mTVcontent.setTextColor(getResources().getColor(mContentTextColor));
        // These three views are needed only later, by onStart and setProgressbarVisibility.
        progressbar = (ProgressBar) root.findViewById(R.id.progressbar);
        rl_2 = (RelativeLayout) root.findViewById(R.id.rl_2);
        iv_warn = (ImageView) root.findViewById(R.id.iv_warn);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        //在这里拿到view的布局，将提示图的一半顶在父布局的padding上
        ViewTreeObserver observer = root.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the resize runs once per registration,
                // after layout has given root and iv_warn real heights. The null check below
                // covers a dialog that is already gone when the callback fires.
                root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Dialog dialog = getDialog();
                if (dialog != null) {
                    // Width is the smaller of 1.5 times root's height and two thirds of the screen
                    // width, and height wraps the content. Example: root 400 px high on a 1080 px
                    // wide screen gives min(600, 720) = 600 px.
                    dialog.getWindow().setLayout((int) Math.min(root.getHeight()*1.5,ScreenUtils.getScreenWidth(getContext())*2/3),  ViewGroup.LayoutParams.WRAP_CONTENT );
                }
                int iv_height= iv_warn.getHeight();
                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) rl_2.getLayoutParams();
                // Example: an 80 px icon gives rl_2 a top margin of -40 and a top padding of 40.
                // The box moves up by half the icon, and the padding pushes its content back down
                // by the same amount.
                mParams.setMargins(0,-iv_height/2,0,0);
                rl_2.setLayoutParams(mParams);
                rl_2.setPadding(0,iv_height/2,0,0);

            }

        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mCancle:
                if (dialogCallback != null) {
                    dialogCallback.negativeCallBack();
                }
                break;
            case R.id.mOK:
                if (dialogCallback != null) {
                    dialogCallback.positiveCallBack();
                }
                break;
            case R.id.confirm:
                if (dialogCallback != null) {
                    dialogCallback.positiveCallBack();
                }
                break;
            case R.id.tv_content:
                if (dialogCallback != null) {
                    dialogCallback.positiveCallBack();
                }
                break;
        }
    }

    /**
     * Reads labels from a string array. Index 0 labels the positive button (confirm in one-button
     * mode, otherwise OK), and index 1 labels the cancel button, which two-button mode requires.
     * Any failure, such as an unknown resource id, a shorter array or buttons not yet created, is
     * rethrown as a RuntimeException whose message describes that layout, without the original
     * cause.
     */
    public void setButtonsText(int textArrayRes) {
        try {
            String[] text = getResources().getStringArray(textArrayRes);
            if (isOneButton) {
                confirm.setText(text[0]);
            } else {
                mOK.setText(text[0]);
                mCancle.setText(text[1]);
            }
        } catch (Exception e) {
            throw new RuntimeException("需要一个String Array Resources （0确定，1取消）");
        }
    }

    public void setContentText(String content) {
        mTVcontent.setText(content);
    }
    /**
     * Makes tv_msg visible before setting its text, so a hidden second line appears the first time
     * it is used.
     */
    public void setSecondText(String content) {
        if(mTVsecond.getVisibility() != View.VISIBLE){
            mTVsecond.setVisibility(View.VISIBLE);

        }
        mTVsecond.setText(content);
    }

    public void setSecondTextVisible(int visible) {
        mTVsecond.setVisibility(visible);
    }
    /**
     * Resolves the string resource and delegates to the String overload.
     */
    public void setContentText(int res) {
        String content = getString(res);
        setContentText(content);
    }


    /**
     * Replaces everything mContenLayout holds with the given view, whereas addContentView appends
     * after the existing children.
     */
    public void setContentView(View view) {
        mContenLayout.removeAllViews();
        mContenLayout.addView(view);
    }

    public void addContentView(View view) {
        mContenLayout.addView(view);
    }
    /**
     * mOK always gets the visibility, mCancle gets it only in two-button mode, and confirm is
     * never changed here.
     */
    public void setButtonsVisibility(int visibility){
        mOK.setVisibility(visibility);
        if (!isOneButton) {
            mCancle.setVisibility(visibility);
        }
    }

    public void setContenLayoutVisibility(int visibility){
        mContenLayout.setVisibility(visibility);
    }
    public void setProgressbarVisibility(int visibility){
        progressbar.setVisibility(visibility);
    }


    /**
     * Argument keys read in onCreate. Callers put values under these names before the dialog is
     * shown.
     */
    public static final String CONTENT_TEXT_RES = "mContentRes";
    public static final String CONTEN_TEXT_COLOR_RES = "conten_text_color";
    public static final String BUTTONS_TEXT_ARRAY_RES = "buttonsTextRes";
    public static final String CONTEN_TEXT_CLICKABLE = "content_text_clickable";
    public static final String ONE_BUTTON = "isOneButton";
    public static final String UNCANCLE = "unCancleAble";
    public static final String ONE_BUTTON_TEXT = "one_button_text";
}
