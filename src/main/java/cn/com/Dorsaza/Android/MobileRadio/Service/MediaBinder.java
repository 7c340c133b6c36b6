/*
 * Binder that holds its MediaService so that code in this package can reach the service through
 * the binder.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import android.os.Binder;

public class MediaBinder extends Binder {
	final MediaService service;

	public MediaBinder(final MediaService service) {
		this.service = service;
	}
}
