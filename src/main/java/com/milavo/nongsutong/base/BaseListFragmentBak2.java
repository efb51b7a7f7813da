/*
 * Base list fragment that binds a pull-to-refresh layout and a RecyclerView, requests numbered
 * pages from the server and fills a quick adapter with the parsed records. setUpView wires the
 * layout manager, adapter and listeners. setUpData starts a first-page load only when the stored
 * user token is non-empty. refresh and onLoadMoreRequested both go through initData, and its
 * Callback parses the reply into V. The Callback replaces the list on page 1 or appends on later
 * pages, then stops the refresh indicator and closes load-more at the last page, so currentPage
 * and totalPage are shared between the request side and the callback.
 */
package com.milavo.nongsutong.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.LogUtil;
import com.milavo.nongsutong.util.SpUtils;
import com.milavo.nongsutong.util.UIUtils;
import com.talriro.library.utils.RecyclerviewUtil;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Description: fragment 简单封装
 * 
 * 第一步需要继承此
 * 第二步：重写需要请求参数类 K 类型
 * 第三步：设置返回实体类
 * 第四步：重写创建adapter
 * 第五步：根据需要重写 handleSpecialList 处理返回特殊的集合
 * 第六步：将RecyclerView设置layoutManager
 * 第七步：修改 绑定布局文件 的fragment_base_list2布局
 * 
 */

public abstract class BaseListFragmentBak2<T, V extends BasePageEntity<T>, K extends BaseListRequestParams> extends BaseFragment
	implements 
			ILayoutManager<T>, //添加 设置layoutmanager , adapter
			BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener , BaseQuickAdapter.RequestLoadMoreListener ,
			OnRefreshListener // 添加 下来刷新接口
{

	// 刷新
	@Nullable
	@BindView(R.id.swipe_refresh)
	SwipeToLoadLayout swipeToLoadLayout;

	@BindView(R.id.swipe_target)
	RecyclerView recyclerView;
	public RecyclerView getRecyclerView(){
		return recyclerView;
	}
	
	// adapter
	protected BaseQuickAdapter<T> mAdapter;

	/**
	 * Created in setUpView around mAdapter, so refresh and stopLoadDataAnimation need setUpView to
	 * have run first.
	 */
	protected RecyclerviewUtil recyclerviewUtil;
	
	// 是否已加载数据
	private boolean isDataLoads;

	// 记录状态
	protected int currentPage = 1;
	/**
	 * Page count from the last successful reply; it stays 0 until one arrives.
	 */
	protected int totalPage;
	
	
	@Override
	protected int setContentView() {
		return R.layout.fragment_base_list2;
	}
	
	// 合理地进行初始化
	@Override
	protected void setUpView(View view) {
		swipeToLoadLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(getLayoutManager());
        // The subclass adapter must be assigned before RecyclerviewUtil wraps it on the next line.
        mAdapter = getAdapter();
        recyclerviewUtil = new RecyclerviewUtil(mAdapter);
        recyclerviewUtil.openLoadAnimtion()
        	.setOnItemClickListener(this)
        	.setOnLoadMoreListener(this)
        	.setOnItemChildClickListener(this)
        	.setEmptyView(getEmptyView());
        recyclerView.setAdapter(mAdapter);
        
	}
	
	protected abstract View getEmptyView();

	@Override
	protected void setUpData() {
		// Without a stored token nothing is requested automatically; a pull or retry still calls
		// refresh.
		if(!TextUtils.isEmpty(SpUtils.getInstance().getUserInfo().token)){
			startRefreshing();
			refresh();
		}
	}
	
	private void startRefreshing() {
		// The layout is bound as optional, so a layout without R.id.swipe_refresh leaves it null
		// and the indicator is skipped.
		if(swipeToLoadLayout != null){
			swipeToLoadLayout.postDelayed(new Runnable(){

				@Override
				public void run() {
					swipeToLoadLayout.setRefreshing(true);
				}

			}, 300);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	// 需要的参数，
	protected abstract K initRequestParams();
	
	/***
	 * 请求数据
	 * @param currentPage
	 */
	private void initData(int currentPage) {
		// The subclass builds fresh parameters on every request, and only the page number is set
		// here.
		K params = initRequestParams();
		params.setCurrentPage(currentPage);
		
		String url = getUrls();

		// 请求网络
		OkHttpClientManager.postEnAsyn(Request.makeRequestUrl(url), params.getParamsMap(), new Callback(context) , true);
		
	}
	
	// 数据请求完成后回调
	public class Callback extends BaseResultCallback<String>{

		public Callback(Context context) {
			super(context);
			// With JSON parsing switched off the reply arrives as a raw string and is turned into
			// V by paraseToJavaBean.
			isParasToJson = false;
		}

		@Override
		public void onSuccessMet(String results) {
			V mBean = paraseToJavaBean(results);
			// The server's page number replaces the local counter, so the incremented value from
			// onLoadMoreRequested is only what was sent.
			currentPage = mBean.currentPage;
			totalPage = mBean.pageCount;
			
			handleSpecialList(mBean.recordList);
			
			// Page 1 replaces the adapter data; any later page is appended.
			if(currentPage <=1 ){//如果是第一页，数据则替换
				mAdapter.setNewData(mBean.recordList);
				stopRefresh();
			}else{//否则添加到数据尾部
				mAdapter.notifyDataChangedAfterLoadMore(mBean.recordList,true);
			}
		}

		@Override
		public void onAfter() {
			LogUtil.e("after........");
			//设置加载动画
			stopRefresh();
			// Load-more is closed once currentPage reaches totalPage.
			stopLoadDataAnimation();
		}

		@Override
		public void onError(com.squareup.okhttp.Request request, Exception e) {
			super.onError(request, e);
			LogUtil.e(e.getMessage());
			stopRefresh();
			// A failed load-more takes its page back, so the counter names the last page shown.
			if (currentPage > 1) currentPage--;
		}
	}
	
	/***
	 * 子类可根据自己需求实现
	 * @param list
	 */
	protected void handleSpecialList(List<T> list){}
	
	@Override
	public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view,
			int position) {
		if(UIUtils.isFastClick()){
			return ;
		}
	}

	@Override
	public void onItemClick(View view, int position) {
		if(UIUtils.isFastClick()){
			return ;
		}
		
	}

	// 刷新
	protected void refresh(){
		// 刷新状态置空
		currentPage = 1;
		
		// 自动加载的更多清空
		recyclerviewUtil.openLoadMore();
		
		initData(currentPage);
		
	}

	// 更多
	@Override
	public void onLoadMoreRequested() {
		currentPage++;
		initData(currentPage);
	}
	
	// 停止更多
	private void stopLoadDataAnimation() {
		// With totalPage 3, reaching page 3 stops load-more. A single-page result (page 1,
		// totalPage 1) takes the else branch and tells the adapter there is no more.
		if (currentPage > 1 && currentPage >= totalPage) {
			recyclerviewUtil.stopLoadMore(context);
		} else if (currentPage >= totalPage) {
			mAdapter.notifyDataChangedAfterLoadMore(false);
		}
	}
	
	private void stopRefresh() {
		// 停止刷新
		if(swipeToLoadLayout != null){
			// The indicator is hidden 1000 ms after the call.
			swipeToLoadLayout.postDelayed(new Runnable() {
				
				public void run() {
					swipeToLoadLayout.setRefreshing(false);
				}
			} , 1000);
		}
	}
	
	
	/**
	 * @return 返回数据请求地址
	 */
	protected abstract String getUrls();

	/**
	 * A pull gesture and onRetryClick both restart from page 1 through refresh.
	 */
	@Override
	public void onRefresh() {
		refresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// The adapter list is cast to Serializable, so a list type that is not Serializable throws
		// ClassCastException here.
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("key_action", (Serializable)mAdapter.getData());
		onSaveInstanceState(mBundle);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// A null bundle leaves the adapter data as it is.
		if(savedInstanceState != null){
			List<T> list = (List<T>) savedInstanceState
					.getSerializable("key_action");
			mAdapter.setNewData(list);
		}
	}
	
	@Override
	protected void onRetryClick() {
		onRefresh();
	}
	
	public V paraseToJavaBean(String results) {
		// Reads the second type argument (V) of the direct superclass. The runtime class must
		// therefore extend this class directly with concrete type arguments, or the cast or index
		// refers to something else.
		Type type = ((ParameterizedType) getClass().getGenericSuperclass())
				.getActualTypeArguments()[1];
		Gson gson = new Gson();
		return gson.fromJson(results, type);
	}
	

}
