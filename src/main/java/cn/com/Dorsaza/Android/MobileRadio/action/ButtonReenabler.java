/*
 * Runnable posted by PlayerControls that turns a temporarily disabled button back on when it runs.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.widget.Button;

class ButtonReenabler implements Runnable {
	final PlayerControls owner;
	private final Button button;

	ButtonReenabler(PlayerControls ctrls, Button button) {
		owner = ctrls;
		this.button = button;
	}

	@Override
	public void run() {
		button.setEnabled(true);
	}
}
