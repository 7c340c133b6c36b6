/*
 * Binder that holds its MessageService so that code in this package can reach the service through
 * the binder.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import android.os.Binder;

public class MessageBinder extends Binder {
	final MessageService service;

	public MessageBinder(final MessageService service) {
		this.service = service;
	}
}
