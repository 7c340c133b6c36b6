/*
 * Listens for phone call state changes and halts media playback when the phone starts ringing.
 * Every other state is only passed on to the superclass.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneCallListener extends PhoneStateListener {

	final MediaService service;

	PhoneCallListener(final MediaService service) {
		this.service = service;
	}

	@Override
	public void onCallStateChanged(final int state, final String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			// Media type 1 is stopped outright; every other type is paused instead.
			if (service.mediaType == 1) {
				service.stopPlayback();
			} else {
				service.pause();
			}
			break;
		default:
			break;
		}
		super.onCallStateChanged(state, incomingNumber);
	}
}
