/*
 * Counts down on a TextView, writing remaining seconds on each tick while keeping it disabled,
 * then restoring a final label and re-enabling it when the time is up.
 */
package com.milavo.nongsutong.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.HZHApplication;

public class MyCountDownTimer extends CountDownTimer {

	private TextView buttom;
	private String startText = "";
	private String endText = "";

	public MyCountDownTimer(long millisInFuture, long countDownInterval,
			TextView button) {
		super(millisInFuture, countDownInterval);
		this.buttom = button;
	}

	public void setEndText(String endText) {
		this.endText = endText;
	}

	public void setStartText(String startText) {
		this.startText = startText;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (buttom != null) {

			if (TextUtils.isEmpty(startText)) {
				buttom.setText((millisUntilFinished / 1000) + "秒");
			} else if (HZHApplication.getContext().getString(R.string.change_cellphone_reget_code_int).equals(startText)) {


                // The formatted start text is coloured from character 3 to 7, with seconds padded
                // to two digits, so 5000 ms left gives 05.
                int index = 3;
                int indexEnd = 7;

				buttom.setText(TextUtil.setTextColor(
						HZHApplication.getContext(),
						String.format(startText,
								String.format("%02d", millisUntilFinished / 1000)),
						index, indexEnd,
						R.color.c_ff999999));
			}
			// Disabling on every tick, not only at start, keeps the view unclickable even for
			// start texts that match neither branch.
			buttom.setEnabled(false);
			buttom.setClickable(false);

		} else {
			cancel();
		}
	}

	@Override
	public void onFinish() {
		if (buttom != null) {
			if (TextUtils.isEmpty(endText)) {
				buttom.setText(R.string.register_verification_button_text);
			} else {
				buttom.setText(endText);
			}

			buttom.setEnabled(true);
			buttom.setClickable(true);
		} else {
			// With no view there is nothing to restore, so the timer is just cancelled.
			cancel();
		}
	}

}
