/*
 * Holds one page of FindGoodEntity results along with the paging figures that describe it:
 * current, previous and next page, offset, page size, page count and total record count. Each
 * figure is a plain value that its setter writes and its getter returns. No member computes one
 * figure from another or checks that they agree, so whoever fills the object must keep values such
 * as hasNextPage consistent with currentPage and pageCount.
 */
package com.milavo.nongsutong.Entity;

import com.milavo.nongsutong.base.BaseEntity;

import java.util.List;

public class MainFindGoodEntity extends BaseEntity{
	
	private int currentPage;
	private boolean hasNextPage;
	private boolean hasPrePage;
	private int nextPage;
	private int offset;
	private int pageCount;
	private int pageSize;
	private int prePage;
	private int recordCount;
	/**
	 * Stays null until setRecordList is called; the getter returns this same list object, so
	 * changes made through it are seen here.
	 */
	private List<FindGoodEntity> recordList;

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}
	public void setHasPrePage(boolean hasPrePage) {
		this.hasPrePage = hasPrePage;
	}
	public void setNextPage(int nextPage) {
		this.nextPage = nextPage;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setPrePage(int prePage) {
		this.prePage = prePage;
	}
	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}
	public void setRecordList(List<FindGoodEntity> recordList) {
		this.recordList = recordList;
	}

	public int getCurrentPage() {
		return currentPage;
	}
	public boolean isHasNextPage() {
		return hasNextPage;
	}
	public boolean isHasPrePage() {
		return hasPrePage;
	}
	public int getNextPage() {
		return nextPage;
	}
	public int getOffset() {
		return offset;
	}
	public int getPageCount() {
		return pageCount;
	}
	public int getPageSize() {
		return pageSize;
	}
	public int getPrePage() {
		return prePage;
	}
	public int getRecordCount() {
		return recordCount;
	}
	public List<FindGoodEntity> getRecordList() {
		return recordList;
	}
	
	/**
	 * Returns this class's own Class object, and the generic return type ties it to
	 * MainFindGoodEntity.
	 */
	@Override
	public Class<MainFindGoodEntity> getObjectImpClass() {
		return MainFindGoodEntity.class;
	}
}
