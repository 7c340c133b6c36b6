/*
 * Sends both the navigation bar's return action and the hardware back key through handleBack,
 * which either shows a confirm-exit MessageDialog or finishes through finishActivity. finish is
 * overridden to follow the same exit rule, so the dialog's confirm button follows it too.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;

public class DialogActivity extends BaseActivity {

	MessageDialog dialog;
	private boolean showDialogOnBack = false;

	private void initBackListener() {
		getController().setReturnListener(new BackCallback(this));
	}

	private void showExitDialog() {
		dialog = new MessageDialog(this, 
				getString(R.string.dialog_title));
		dialog.setConfirmListener(new ConfirmClickListener(this));
		dialog.setCancelListener(new DismissClickListener(this));
		dialog.show();
	}

	protected void handleBack() {
		if (showDialogOnBack) {
			showExitDialog();
		} else { 
			finishActivity();
		}
	}

	@Override
	public void createLayout(Bundle bundle, int resource) {
		super.createLayout(bundle, resource);
		initBackListener();
	}

	@Override
	public void finish() {
		finishActivity();
	}

	/**
	 * Back is consumed and returns true; other keys go to the base handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		} else {
			handleBack();
		}

		return true;
	}
}
