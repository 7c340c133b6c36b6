/*
 * Tag value that pairs a row position with a view; EditToggleListener reads the view to find the
 * row's edit field.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

public class RowTag {
	
	private int position;
	private View view;
	
	public RowTag(int position, View view) {
        this.position = position;
        this.view = view;
    }

	public int getPosition() {
		return position;
	}

	public View getView() {
		return view;
	}
	
}
