/*
 * Page envelope that the list fragments parse replies into; currentPage and pageCount drive their
 * paging.
 */
package com.milavo.nongsutong.base;

import java.util.ArrayList;
import java.util.List;

public class BasePageEntity<T> {
	public int currentPage;
	public int pageCount;
	public boolean hasNextPage;
	public List<T> recordList = new ArrayList<T>();
}
