/*
 * State shared by all per-row touch listeners of one list: the last touch-down and touch-up x
 * positions, the one delete button currently revealed, and the listeners they call.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

/**
 * 基于滑动删除的控制器
 */
public class SwipeDeleteController {
	float downX;
	float upX;
	View swipedView;
	ItemClickListener clickListener;
	ItemDeleteListener deleteListener;
	boolean swipeEnabled = true;

	public View.OnTouchListener createTouchListener(int position) {
		return new SwipeTouchListener(this, position);
	}

	public void setDeleteListener(ItemDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setClickListener(ItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Any revealed button is hidden at once, without the animation used on touch.
	 */
	public void setSwipeEnabled(boolean enabled) {
		swipeEnabled = enabled;

		if (swipedView != null) {
			swipedView.setVisibility(View.GONE);
			swipedView = null;
		}
	}
}
