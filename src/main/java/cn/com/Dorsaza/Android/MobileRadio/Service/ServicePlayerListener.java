/*
 * Buffer listener that calls the media service's startTimeout on every buffering update and
 * ignores the percent value.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.BufferListener;

class ServicePlayerListener implements BufferListener {

	final MediaService service;

	ServicePlayerListener(final MediaService service) {
		this.service = service;
	}

	@Override
	public void onBuffer(final int percent) {
		service.startTimeout();
	}

}
