package cn.com.Dorsaza.Android.MobileRadio.Service;

import java.util.TimerTask;

/**
 * Runs on a java.util.Timer thread and stops the media service with false.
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
