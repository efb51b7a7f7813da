/*
 * Shows an alert whose buttons and actions depend on the type given at construction: type 0 shows
 * the message with a single confirm button, type 1 presents the message as a number to dial with
 * cancel and confirm. The constructor only stores the message and type; views are found and
 * labelled in onCreate, then both buttons route through onClick to per-type handlers. Confirm in
 * type 1 closes the dialog and starts a call intent to the message.
 */
package com.milavo.nongsutong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.milavo.nongsutong.R;

/**
 * 提示对话框
 */
public class WarningDiloag extends Dialog implements View.OnClickListener {
    private Context mContext;


    private TextView tv_alert_content;
    private TextView tv_left;
    private TextView tv_right;
    private String msg = "";
    /**
     * 0 gives a plain notice and 1 a call prompt; any other value keeps the layout's default text
     * and visibility, and neither button then does anything.
     */
    private int type = 0;
    private TextView tv_line = null;

    public WarningDiloag(Context context, String message, int typetemp) {
        super(context);
        mContext = context;
        msg = message;
        type = typetemp;
        // Tapping outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run after setContentView, because findViewById searches the inflated
        // layout.
        this.setContentView(R.layout.activity_alert_diloag);
        initView();
        initListener();
    }

    private void initView() {
        tv_alert_content = (TextView) findViewById(R.id.tv_alert_content);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_line = (TextView) findViewById(R.id.tv_line);
        initViewDisplay();
    }

    private void initViewDisplay() {
        if (type == 0) {
            // Hiding the left button and the divider leaves confirm as the only button.
            tv_left.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            tv_alert_content.setText(msg);
            tv_right.setText("确定");
        } else if (1 == type) {
            tv_alert_content.setText("拨打电话:  " + msg);
            tv_left.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
            tv_left.setText("取消");
            tv_right.setText("确定");
        }
    }

    private void initListener() {
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                initLeftButtonFunction();
                break;
            case R.id.tv_right:
                initRightButtonFunction();
                break;
            default:
                break;
        }
    }

    /**
     * The left button is hidden in type 0, so only type 1 needs handling here.
     */
    private void initLeftButtonFunction() {
        if (1 == type) {
            dismiss();
        }
    }

    private void initRightButtonFunction() {
        if (type == 0) {
            dismiss();
        } else if (1 == type) {
            dismiss();
            try {
                // The message serves as the number, e.g. msg "12345" gives tel:12345; ACTION_CALL
                // dials directly and throws a SecurityException without the call permission, and
                // that failure is ignored.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + msg));
                mContext.startActivity(intent);
            } catch (Exception ex) {
                // 拨打失败时忽略
            }

        }
    }


    public interface OnWarningClickListener {
         void onClick(WarningDiloag dialog);
    }


}
