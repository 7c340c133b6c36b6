package cn.com.Dorsaza.Android.MobileRadio.Service;

import java.util.TimerTask;

/**
 * Posted to the media service's main-thread handler and stops the media service with false.
 */
class StopTimerTask extends TimerTask {

	final MediaService service;

	StopTimerTask(final MediaService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.stopService(false);
	}
}
