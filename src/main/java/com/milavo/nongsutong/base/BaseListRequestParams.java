/*
 * Paging request parameters whose page number and page size are sent as string form fields.
 */
package com.milavo.nongsutong.base;

import com.milavo.nongsutong.app.Constants;

import java.util.HashMap;
import java.util.Map;

public class BaseListRequestParams extends BaseRequestParams {

	private int pageNum; 

	private int pageSize = Constants.PAGE_SIZE; 
	
	private Map<String, String> map = new HashMap<String, String>();


	public int getCurrentPage() {
		return pageNum;
	}

	public void setCurrentPage(int currentPage) {
		this.pageNum = currentPage;
	}

	/**
	 * The same map is reused, so each call overwrites the two keys, for example page 2 gives
	 * "pageNum" = "2".
	 */
	public Map getParamsMap() {
		map.put("pageNum", "" + pageNum);
		map.put("pageSize", "" + pageSize);
		return map;
	}
	
}
