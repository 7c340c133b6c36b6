/*
 * Stacks a hidden text header above a content view supplied by the subclass, and drives both from
 * touch gestures. onInterceptTouchEvent records where the press started. Once a move passes the
 * touch slop, it claims the gesture as a pull down or a pull up. onTouchEvent then sizes the
 * header from half the finger travel. On release, it calls onRefresh or onLoadMore if that
 * half-distance reached the threshold. Subclasses must supply createContent and isAtTop;
 * isAtBottom returns false here, so a subclass that does not override it never gets a pull up.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;

/**
 * A vertical layout with a refresh header above a scrolling content view: pulling the content
 * down from its top past a threshold and letting go starts a refresh; pulling it up from its end
 * asks for more.
 */
public abstract class PullRefreshLayout extends LinearLayout {

	/**
	 * IDLE leaves touches to the normal handling; PULL_DOWN and PULL_UP mean this layout has taken
	 * over the current gesture.
	 */
	private static final int IDLE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private final TextView header;
	private final int threshold;
	private final int touchSlop;
	private OnPullRefreshListener refreshListener;
	/**
	 * Package-private so a subclass can set it; a pull up is only claimed while it is non-null.
	 */
	OnPullLoadMoreListener loadMoreListener;
	private boolean pullEnabled = true;
	private boolean refreshing;
	/**
	 * Y of the last ACTION_DOWN seen in onInterceptTouchEvent; both the slop test and the pull
	 * distance are measured from it.
	 */
	private float startY;
	private int state = IDLE;

	public PullRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Half-distance a pull must reach to trigger; it is also the header's minimum height and
		// its height after release.
		threshold = getResources().getDimensionPixelSize(R.dimen.pull_refresh_threshold);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setTextColor(getResources().getColor(R.color.pull_refresh_text));
		header.setBackgroundColor(getResources().getColor(R.color.pull_refresh_background));
		header.setMinHeight(threshold);
		header.setVisibility(GONE);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Weight 1 with height 0 gives the content all the space below the header. createContent
		// runs inside this constructor, before the subclass's own field initializers, so a
		// subclass field assigned there must have no initializer.
		addView(createContent(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** the scrolling view below the header */
	abstract View createContent(Context context);

	abstract boolean isAtTop();

	boolean isAtBottom() {
		return false;
	}

	public void setOnRefreshListener(OnPullRefreshListener listener) {
		refreshListener = listener;
	}

	public void setPullToRefreshEnabled(boolean enabled) {
		pullEnabled = enabled;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Shows or hides the "refreshing" header; it does not call the refresh listener.
	 */
	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		if (refreshing) {
			header.setText(R.string.pull_refresh_refreshing);
			header.setVisibility(VISIBLE);
		} else {
			header.setVisibility(GONE);
		}
	}

	public void onRefreshComplete() {
		setRefreshing(false);
	}

	public void stopRefreshing() {
		setRefreshing(false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Only DOWN and MOVE change the state; returning true once a pull is claimed sends the
		// rest of the gesture to onTouchEvent.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = event.getY();
				state = IDLE;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = event.getY() - startY;
				// The slop test is strict. For example, with a slop of 8 px, a move 10 px below
				// the press claims a pull down if the content is at its top, and a move 10 px
				// above claims a pull up if it is at its end; the pull-down test is made first.
				if (!refreshing && dy > touchSlop && pullEnabled && refreshListener != null && isAtTop()) {
					state = PULL_DOWN;
				} else if (-dy > touchSlop && loadMoreListener != null && isAtBottom()) {
					state = PULL_UP;
				}
				break;
			default:
				break;
		}
		return state != IDLE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (state == IDLE) {
			return super.onTouchEvent(event);
		}
		// Halved so the header grows at half the finger's speed; for example, a 300 px drag gives
		// 150.
		float distance = (event.getY() - startY) / 2;
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (state == PULL_DOWN) {
					header.setVisibility(VISIBLE);
					header.setText(distance >= threshold ? R.string.pull_refresh_release : R.string.pull_refresh_pull);
					// A finger moved back above the press point gives a negative distance, clamped
					// to a zero height.
					header.setHeight((int) Math.max(distance, 0));
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				header.setHeight(threshold);
				// Only ACTION_UP can trigger; ACTION_CANCEL always takes the last branch. For
				// example, with a threshold of 100 px, a 250 px pull down gives 125, which
				// triggers a refresh, while 180 px gives 90, which does not.
				if (state == PULL_DOWN && distance >= threshold && event.getAction() == MotionEvent.ACTION_UP) {
					setRefreshing(true);
					refreshListener.onRefresh();
				} else if (state == PULL_UP && -distance >= threshold && event.getAction() == MotionEvent.ACTION_UP) {
					loadMoreListener.onLoadMore();
				} else {
					// Re-applies the current flag: it hides the header if no refresh is running,
					// or shows the refreshing text again if one is.
					setRefreshing(refreshing);
				}
				state = IDLE;
				break;
			default:
				break;
		}
		return true;
	}
}
