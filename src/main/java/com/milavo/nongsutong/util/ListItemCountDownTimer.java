/*
 * Counts down on a TextView, writing the remaining seconds on each tick, then restoring a final
 * label and re-enabling the view when time runs out.
 */
package com.milavo.nongsutong.util;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.app.HZHApplication;

public class ListItemCountDownTimer extends CountDownTimer {

	private TextView buttom;
	private String startText = "";
	private String endText = "";

	public ListItemCountDownTimer(long millisInFuture, long countDownInterval,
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

			// Empty start text shows whole seconds plus a suffix; 9500 ms left shows 9, as integer
			// division drops the fraction.
			if (TextUtils.isEmpty(startText)) {
				buttom.setText((millisUntilFinished / 1000) + "秒");
			} else if (HZHApplication.getContext().getString(R.string.change_cellphone_reget_code_int).equals(startText)) {

				// Only when startText is that exact resource is it used as a format pattern,
				// filled with two-digit seconds and coloured over characters 0 to 3; any other
				// start text leaves the view unchanged.
				int index = 3;

				buttom.setText(TextUtil.setTextColor(HZHApplication.getContext(),
						String.format(startText, String.format("%02d", millisUntilFinished / 1000)), 0, index, R.color.c_ff3bb650));
			}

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
			cancel();
		}
	}

}
