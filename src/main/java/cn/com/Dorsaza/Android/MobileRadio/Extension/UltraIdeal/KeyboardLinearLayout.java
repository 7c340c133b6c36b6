package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports its size changes (width, height, old width, old height), so a
 * screen can tell when the soft keyboard opens or closes.
 */
public class KeyboardLinearLayout extends LinearLayout {

	private SizeChangeListener keyboardListener;

	public KeyboardLinearLayout(Context context) {
		super(context);
	}

	public KeyboardLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyboardChangedListener(SizeChangeListener listener) {
		// Only one listener is kept; a new one replaces the previous, and null turns reporting
		// off.
		keyboardListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// super runs first; the listener may be unset.
		super.onSizeChanged(w, h, oldw, oldh);
		if (keyboardListener != null) {
			keyboardListener.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
