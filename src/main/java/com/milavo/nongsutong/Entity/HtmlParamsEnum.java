/*
 * Names keys for passed parameters; mobile is the sole constant.
 */
package com.milavo.nongsutong.Entity;

/**
 * 定义了http(以及webview)传递参数的主键, 方便使用.
 */
public enum HtmlParamsEnum {
	mobile,
}
