/*
 * Handles a tap on a revealed delete button: reports the row position captured at swipe time to
 * the controller's delete listener, if any, then hides the button and clears the controller's
 * reference.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class SwipeDeleteClickListener implements View.OnClickListener {
	final SwipeTouchListener touchListener;
	private final int position;

	SwipeDeleteClickListener(SwipeTouchListener ctrl, int position) {
		touchListener = ctrl;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (touchListener.controller.deleteListener != null) {
			touchListener.controller.deleteListener.onItemDelete(position);
		}

		touchListener.controller.swipedView.setVisibility(View.GONE);
		touchListener.controller.swipedView = null;
	}
}
