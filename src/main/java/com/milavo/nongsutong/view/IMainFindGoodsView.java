/*
 * Declares the main goods-finding screen's contract, exposing only the implementer's Android
 * Context.
 */
package com.milavo.nongsutong.view;

import android.content.Context;

/**
 * 主界面找货
 */
public interface IMainFindGoodsView {
    Context getContext();
}
