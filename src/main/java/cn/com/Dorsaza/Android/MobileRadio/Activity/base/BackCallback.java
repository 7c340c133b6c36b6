/*
 * Routes the navigation bar's return action into DialogActivity.handleBack, the same path the
 * hardware back key takes.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import cn.com.Dorsaza.Android.MobileRadio.action.ReturnListener;

class BackCallback implements ReturnListener {

	final DialogActivity owner;

	BackCallback(DialogActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onReturn() {
		owner.handleBack();
	}

}
