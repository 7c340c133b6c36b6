package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager placed inside a scrolling list or page: while it is touched, its parents do not
 * take the horizontal swipe from it.
 */
public class EmbedViewPager extends ViewPager {

	public EmbedViewPager(Context context) {
		super(context);
	}

	public EmbedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Asked only on ACTION_DOWN, once per gesture, so scrolling parents leave every later move
		// of this gesture to the pager.
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(event);
	}
}
