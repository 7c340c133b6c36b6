/*
 * Per-row touch handler that turns a gesture into a swipe revealing the row's delete button, or
 * into a tap, from the x distance between touch-down and touch-up kept on the shared controller.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.MotionEvent;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;

class SwipeTouchListener implements View.OnTouchListener {
	final SwipeDeleteController controller;
	private final int position;

	SwipeTouchListener(SwipeDeleteController ctrl, int position) {
		controller = ctrl;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.drawable.list_item_background_repeat_pressed);
			controller.downX = event.getX();

			// A new touch first animates away a button revealed on any row, so that at most one is
			// shown.
			if (controller.swipedView != null) {
				Bibimbap.getInstance().getAnimationHelper().hide(controller.swipedView);
				controller.swipedView = null;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			v.setBackgroundResource(R.drawable.list_item_background_selector);
			// Example: down 200 and up 120 give 80, a swipe; down 200 and up 190 give 10, a tap;
			// other distances do nothing.
			controller.upX = event.getX();

			// 左滑超过阈值时显示删除按钮，位移很小则视为点击
			if (controller.downX - controller.upX > 60
					&& controller.swipeEnabled) {
				// The row's tag must hold its delete button view.
				controller.swipedView = (View) v.getTag();

				Bibimbap.getInstance().getAnimationHelper()
						.show(controller.swipedView);

				controller.swipedView
						.setOnClickListener(new SwipeDeleteClickListener(this,
								position));
			} else if (Math.abs(controller.downX - controller.upX) < 16
					&& controller.clickListener != null) {
				controller.clickListener.onItemClick(position);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			v.setBackgroundResource(R.drawable.list_item_background_repeat_pressed);
		} else {
			v.setBackgroundResource(R.drawable.list_item_background_selector);
		}

		// Returning true consumes every event, so the row's own click handling never runs and taps
		// arrive only through ItemClickListener.
		return true;
	}
}
