package com.milavo.nongsutong.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.milavo.nongsutong.R;
import com.milavo.nongsutong.http.Request;
import com.milavo.nongsutong.http.callback.BaseResultCallback;
import com.milavo.nongsutong.http.util.OkHttpClientManager;
import com.milavo.nongsutong.util.LogUtil;
import com.talriro.library.utils.RecyclerviewUtil;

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
 * 第七步：修改 绑定布局文件 的fragment_base_list布局
 * 
 */

/* 
 *  泛型 <T, V, K> ： 其中T 为列表中的实体类，V 为需要的实体类，K 为请求时需要的参数类
 */
public abstract class BaseListFragment<T, V extends BasePageEntity<T>, K extends BaseListRequestParams> extends BaseFragment
	implements 
			ILayoutManager<T>, //添加 设置layoutmanager , adapter
			SwipeRefreshLayout.OnRefreshListener ,  // 添加 下来刷新接口
			BaseQuickAdapter.OnRecyclerViewItemClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener , BaseQuickAdapter.RequestLoadMoreListener //添加列表点击 
{

	// 刷新
	@BindView(R.id.refresh)
	SwipeRefreshLayout swipeRefreshLayout;
	
	// RecyclerView
	@BindView(R.id.recyclerview)
	RecyclerView recyclerView;
	/**
	 * Set by the view binding and set back to null on unbind, so this returns null outside the
	 * bound view's lifetime.
	 */
	public RecyclerView getRecyclerView(){
		return recyclerView;
	}
	
	// adapter
	protected BaseQuickAdapter<T> mAdapter;

	protected RecyclerviewUtil recyclerviewUtil;

	// 记录状态
	protected int currentPage = 1;
	protected int totalPage;
	
	
	@Override
	protected int setContentView() {
		return R.layout.fragment_base_list;
	}
	
	// 合理地进行初始化
	@Override
	protected void setUpView(View view) {

		swipeRefreshLayout.setOnRefreshListener(this);
        // Order matters: getAdapter() is called once here and cached in mAdapter, the helper wraps
        // that same instance, and listeners and the empty view are attached before it goes into
        // the RecyclerView.
        recyclerView.setLayoutManager(getLayoutManager());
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
		// Posted so the indicator is switched on after the layout has been attached and measured.
		swipeRefreshLayout.post(new Runnable() {
			public void run() {
				swipeRefreshLayout.setRefreshing(true);
			}
		});
		// Resets to page 1 and sends the first request.
		onRefresh();
		LogUtil.e("set  up  data.......");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	// 需要的参数，
	protected abstract K initRequestParams();
	
	/***
	 * 请求数据
	 * @param currentPage
	 */
	private void initData(int currentPage) {
		// A new params object is built for every request, then stamped with the page to fetch.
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
			// The response arrives as a raw string and is parsed here by paraseToJavaBean.
			isParasToJson = false;
		}

		@Override
		public void onSuccessMet(String results) {
			V mBean = paraseToJavaBean(results);
			// The page number in the response replaces the local counter, so later load-more steps
			// continue from what the server returned.
			currentPage = mBean.currentPage;
			totalPage = mBean.pageCount;
			
			// Runs before the adapter gets the list, so a subclass may change records in place.
			handleSpecialList(mBean.recordList);
			
			if(currentPage <=1 ){//如果是第一页，数据则替换
				mAdapter.setNewData(mBean.recordList);
			}else{//否则添加到数据尾部
				mAdapter.notifyDataChangedAfterLoadMore(mBean.recordList,true);
			}
		}

		@Override
		public void onAfter() {
			LogUtil.e("after........");
			//设置加载动画
			stopLoadDataAnimation();
		}

		@Override
		public void onError(com.squareup.okhttp.Request request, Exception e) {
			super.onError(request, e);
			LogUtil.e(e.getMessage());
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
	}

	@Override
	public void onItemClick(View view, int position) {
		
	}

	// 刷新
	@Override
	public void onRefresh() {
		
		// 刷新状态置空
		currentPage = 1;
		
		// 自动加载的更多清空
		recyclerviewUtil.openLoadMore();
		
		initData(currentPage);
	}

	// 更多
	@Override
	public void onLoadMoreRequested() {
		// The incremented page is sent; the next successful response overwrites it with the
		// server's value, and a failed one takes it back.
		currentPage++;
		initData(currentPage);
	}
	
	// 停止刷新或者停止更多
	private void stopLoadDataAnimation() {
		// First page: the pull indicator stops, and load-more closes when it is the only page.
		// Later pages close load-more once the last page is reached, e.g. pageCount 3 and page 3
		// loaded gives 3 >= 3.
		if (currentPage <= 1) {
			swipeRefreshLayout.post(new Runnable() {
				
				public void run() {
					swipeRefreshLayout.setRefreshing(false);
				}
			});
			if (currentPage >= totalPage) mAdapter.notifyDataChangedAfterLoadMore(false);
		} else if (currentPage >= totalPage) {
			recyclerviewUtil.stopLoadMore(context);
		}
	}
	
	private void stopRefresh() {
		swipeRefreshLayout.post(new Runnable() {
			
			@Override
			public void run() {
				swipeRefreshLayout.setRefreshing(false);
			}
		});
	}
	
	
	
	/**
	 * @return 返回数据请求地址
	 */
	protected abstract String getUrls();
	
	
	public V paraseToJavaBean(String results) {
		// Index 1 is V. This only works when the subclass extends this class directly with
		// concrete type arguments; otherwise the cast or the lookup fails.
		Type type = ((ParameterizedType) getClass().getGenericSuperclass())
				.getActualTypeArguments()[1];
		Gson gson = new Gson();
		return gson.fromJson(results, type);
	}
	




}
