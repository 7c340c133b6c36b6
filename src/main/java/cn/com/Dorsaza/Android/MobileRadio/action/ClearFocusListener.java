/*
 * Click handler that takes focus away from the owning comment bar's input field and hides its soft
 * keyboard.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;

class ClearFocusListener implements View.OnClickListener {
	final CommentBar owner;

	ClearFocusListener(CommentBar cb) {
		owner = cb;
	}

	@Override
	public void onClick(View v) {
		owner.input.clearFocus();

		ActivityHelper.hideKeyboard(owner.input);
	}
}
