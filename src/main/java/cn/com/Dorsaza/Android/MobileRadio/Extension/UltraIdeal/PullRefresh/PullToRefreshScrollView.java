/*
 * Places a ScrollView under the refresh header, inflates the content into it through
 * setContentLayout, and lets a pull down start only when it is scrolled to the very top.
 * isAtBottom keeps its false default, so no pull up is claimed here.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView under a pull-to-refresh header; its content is inflated from a layout.
 */
public class PullToRefreshScrollView extends PullRefreshLayout {

	private ScrollView scrollView;

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	View createContent(Context context) {
		scrollView = new ScrollView(context);
		return scrollView;
	}

	public void setContentLayout(int layout) {
		// Emptied first because a ScrollView takes only one direct child.
		scrollView.removeAllViews();
		View.inflate(getContext(), layout, scrollView);
	}

	public ScrollView getRefreshableView() {
		return scrollView;
	}

	@Override
	boolean isAtTop() {
		return scrollView.getScrollY() == 0;
	}
}
