/*
 * Draws a progress ring. Values are clamped to 0–100 and each change triggers a redraw.
 * onSizeChanged passes the new size to CircleConfig, which supplies the bounds, the paints, the
 * start angle and whether arcs are drawn as filled wedges.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator (0 to 100): a grey track with the main progress drawn as a wedge
 * from the top, clockwise, and the sub progress as a lighter wedge behind it.
 */
public class CircleProgressBar extends View {

	private static final int MAX = 100;

	private final CircleConfig config;
	final ProgressAnimator animator;
	private int mainProgress;
	private int subProgress;
	int targetProgress;

	public CircleProgressBar(Context context) {
		this(context, null);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		config = new CircleConfig(this);
		config.setProgressColor(0xff1565c0);
		config.setTrackColor(0xffcfd8dc);
		animator = new ProgressAnimator(this);
	}

	public void setMainProgress(int progress) {
		// Out-of-range values are clamped; for example, 130 becomes 100 and -5 becomes 0.
		mainProgress = Math.max(0, Math.min(MAX, progress));
		invalidate();
	}

	public int getMainProgress() {
		return mainProgress;
	}

	public void setSubProgress(int progress) {
		subProgress = Math.max(0, Math.min(MAX, progress));
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		config.updateBounds(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		boolean wedge = config.isFilled();
		// The full 360° track goes first so both progress arcs paint over it. The sub arc is drawn
		// before the main one, so the main arc lies on top.
		canvas.drawArc(config.getBounds(), 0, 360, wedge, config.getTrackPaint());
		if (subProgress > 0) {
			canvas.drawArc(config.getBounds(), config.getStartAngle(), 360f * subProgress / MAX, wedge, config.getProgressPaint());
		}
		if (mainProgress > 0) {
			// The sweep is proportional; for example, 25 gives 90 degrees from the start angle.
			canvas.drawArc(config.getBounds(), config.getStartAngle(), 360f * mainProgress / MAX, wedge, config.getFillPaint());
		}
	}
}
