package com.milavo.nongsutong.base;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Description: 设置目前用的RecyclerView 样式，和 adapter 的情况
 */

public interface ILayoutManager<T> {
	
	/***
	 * 需要连接器
	 * @return
	 */
	public BaseQuickAdapter<T> getAdapter();
	
	/***
	 * 布局样式
	 * @return
	 */
	public RecyclerView.LayoutManager getLayoutManager();

}
