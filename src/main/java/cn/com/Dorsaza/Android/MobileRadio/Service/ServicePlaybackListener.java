/*
 * Tick listener that calls resumePlayer on the media service at every tick it receives.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.TickListener;

class ServicePlaybackListener implements TickListener {

	final MediaService service;

	ServicePlaybackListener(final MediaService service) {
		this.service = service;
	}

	@Override
	public void onTick() {
		service.resumePlayer();
	}
}
