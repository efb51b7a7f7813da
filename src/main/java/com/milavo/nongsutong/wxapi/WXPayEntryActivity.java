/*
 * Receives a WeChat payment result, shows success or failure text with the stored order number,
 * and posts a WXPayEvent on EventBus when the payment succeeded. Both onCreate and onNewIntent
 * hide the result panel, clear the flag and hand the intent to the IWXAPI, which calls back
 * onResp; a response of any other type closes the activity. The isPaySuccess flag is set in onResp
 * and consumed by postPaySuccessMessage from onBackPressed or onStop. The confirm button opens the
 * order details screen for the stored source id.
 */
package com.milavo.nongsutong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.event.WXPayEvent;
import com.milavo.nongsutong.ui.activity.OrderGoodsDetailsActivity;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

	private IWXAPI api;
	private TextView tv_alert_content;
	private View rl_pay_success;
	/**
	 * True only after a successful pay response that has not yet been announced;
	 * postPaySuccessMessage clears it after posting.
	 */
	private boolean isPaySuccess;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogUtil.e("wx oncreate");

		setContentView(R.layout.pay_result);
		rl_pay_success = findViewById(R.id.rl_pay_success);
		tv_alert_content = (TextView) findViewById(R.id.tv_alert_content);
		tv_alert_content.setText(R.string.wxpay_success_message);
		findViewById(R.id.bt_right).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				jumpToOrderGoodsDetailsActivity();
				finish();
			}
		});

		// The panel stays hidden until onResp gets a pay response, so an intent carrying no result
		// shows nothing.
		rl_pay_success.setVisibility(View.GONE);
		isPaySuccess = false;

		// handleIntent triggers onReq or onResp on this activity, so the views above must already
		// exist.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving by the button (finish), by the home key or by back all reach onStop, so success
		// is still announced; the flag reset in postPaySuccessMessage keeps back followed by stop
		// from posting twice.
		postPaySuccessMessage();
	}

	void jumpToOrderGoodsDetailsActivity()
	{
		Intent intent = new Intent(this, OrderGoodsDetailsActivity.class);
		// The order details screen gets the sourceId saved in SpUtils' confirm-pay parameters
		// under the "key_action" extra.
		intent.putExtra("key_action", SpUtils.getInstance().getConfirmPayParams().sourceId);
		startActivity(intent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		LogUtil.e("wx onNewIntent");
		rl_pay_success.setVisibility(View.GONE);
		isPaySuccess = false;
		// setIntent makes later getIntent calls return this result instead of the launching one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.e("resp:" + resp.errCode + "," + resp.errStr + ",type:" + resp.getType());
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int errCode = resp.errCode;

			// The panel is shown for both outcomes; only the flag and the message differ.
			rl_pay_success.setVisibility(View.VISIBLE);
			if (errCode == BaseResp.ErrCode.ERR_OK) {
				isPaySuccess = true;
				tv_alert_content.setText(
						getString(R.string.wxpay_success_message, SpUtils.getInstance().getConfirmPayParams().orderNo));
			} else {
				isPaySuccess = false;
				tv_alert_content.setText(
						getString(R.string.wxpay_failure_message, SpUtils.getInstance().getConfirmPayParams().orderNo));
			}

		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		LogUtil.e("isPaySuccess:" + isPaySuccess);
		if (isPaySuccess) {
			postPaySuccessMessage();
		}
	}

	private void postPaySuccessMessage() {
		// Only a successful payment is announced, and once: by back or by stop, whichever comes first.
		if (isPaySuccess) {
			isPaySuccess = false;
			EventBus.getDefault().post(new WXPayEvent());
		}
	}
}
