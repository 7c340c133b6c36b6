/*
 * Shows a fixed toast message when the remove-favorite task reports its result, ignoring the
 * event's contents; FavoriteToggle supplies the localized text.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener;

class RemoveFavoriteCallback extends ResultListener {	
	private final String message;

	RemoveFavoriteCallback(String message) {		
		this.message = message;
	}

	@Override
	public void onEvent(Resettable event) {
		Bibimbap.getInstance().getToastHelper().showMessage(message);		
	}
}
