package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button that draws a halo while it is held; holding it repeats every 500 ms (with a
 * short vibration), and the halo grows with each repeat.
 */
public class HaloView extends ImageView {

	final Runnable repeatRunnable = new HaloRunnable(this);
	int repeatCount;
	float downX;
	float downY;
	boolean moved;
	private boolean pressedDown;
	private final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public HaloView(Context context) {
		this(context, null);
	}

	public HaloView(Context context, AttributeSet attrs) {
		super(context, attrs);
		haloPaint.setColor(0x661565c0);
		setOnTouchListener(new HaloTouchListener(this));
	}

	void onRepeat() {
		pressedDown = true;
		invalidate();
	}

	void clearPress() {
		pressedDown = false;
		invalidate();
	}

	/**
	 * A short tap (no repeat) counts as a click.
	 */
	void onPressEnded(int repeats) {
		// A press that repeated or moved is never a click.
		if (repeats == 0 && !moved) {
			performClick();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (pressedDown) {
			// The halo starts at 60% of half the smaller side and grows 10% per repeat, capped at
			// full size. For example, in a 100 x 80 view the radius is 40, so after 2 repeats it
			// is 32.
			float radius = Math.min(getWidth(), getHeight()) / 2f;
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
					radius * Math.min(1f, 0.6f + 0.1f * repeatCount), haloPaint);
		}
		// The halo is drawn before super, so the image is painted over it.
		super.onDraw(canvas);
	}
}
