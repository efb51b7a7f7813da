/*
 * Callback for a wheel selection; the constants tell the receiver which picker (cars, goods, price
 * or loading time) produced the position and value.
 */
package com.milavo.nongsutong.interfaces;

/**
 * @function 滚轮监听
 */
public interface OnWheelItemSelectedListener {

	int TYPE_CARS = 1;
	int TYPE_GOODS = 2;
	int TYPE_PRICE = 3;
	int TYPE_LOADING_TIME = 4;

	void onWheelItemSelected(int type, int itemPosition, String selectValue);

}
