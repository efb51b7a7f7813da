/*
 * Shows a complaint form with a message field and a submit button inside the base frame with a
 * back button. setUpView and setUpData are empty, so this class neither reads the message nor
 * handles the button.
 */
package com.milavo.nongsutong.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.base.BaseActivity;

public class ComplainActivity extends BaseActivity {

    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_complain, R.string.complain, MODE_BACK);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }
}
