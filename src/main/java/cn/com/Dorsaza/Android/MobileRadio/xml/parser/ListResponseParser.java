/*
 * Collects parsed items into a list, plus a total count, for the SAX callbacks of a subclass.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml.parser;

import java.util.ArrayList;
import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class ListResponseParser extends BaseResponseParser {
	
	private List items;
	private int total;

	protected void addItem(ListItem item) {
		// initItems must run first, since items is null until then and add would throw.
		items.add(item);
	}

	protected void setTotal(int value) {
		total = value;
	}

	/**
	 * True once initItems has run, even if no item was added.
	 */
	@Override
	public boolean isSuccess() {
		return items != null;
	}

	public List getItems() {
		return items;
	}

	protected void initItems() {
		items = new ArrayList();
	}

	public int getTotal() {
		return total;
	}
}
