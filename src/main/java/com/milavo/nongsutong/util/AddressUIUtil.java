/*
 * Aligns a side view and a divider with two stacked location rows once layout has measured them: a
 * one-shot global layout listener reads both row heights, sizes the side view to span them and
 * moves the divider below the first row.
 */
package com.milavo.nongsutong.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.code19.library.DensityUtil;

public class AddressUIUtil {
	public static void resetAddressUI(final Context context, final ViewGroup ll_send_location,
			final ViewGroup ll_receive_location,final View iv_left,final View divider) {

		ViewTreeObserver vto = ll_send_location.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ViewTreeObserver observer = ll_send_location.getViewTreeObserver();
				// Detaching first keeps this to one run rather than one on every later layout
				// pass.
				observer.removeGlobalOnLayoutListener(this);
				int sh = ll_send_location.getMeasuredHeight();// 取控件当前的高度
				int rh = ll_receive_location.getMeasuredHeight();

				LogUtil.e("sh:" + sh + ",rh:" + rh);

				// With sh 100 px, rh 80 px and a density of 2, the height is 100 + 80 + 40 = 220,
				// with top padding 50 and bottom padding 40.
				int totalHeight = sh + rh + DensityUtil.dip2px(context, 20f);

				ViewGroup.LayoutParams leftLp =  iv_left.getLayoutParams();
				leftLp.height = totalHeight;
				iv_left.setLayoutParams(leftLp);
				iv_left.setPadding(0, sh / 2, 0, rh / 2);

				RelativeLayout.LayoutParams dLp=(RelativeLayout.LayoutParams) divider.getLayoutParams();
				dLp.topMargin = sh + DensityUtil.dip2px(context, 10f);
				dLp.addRule(RelativeLayout.CENTER_IN_PARENT,0);
				divider.setLayoutParams(dLp);
			}

		});

	}

}
