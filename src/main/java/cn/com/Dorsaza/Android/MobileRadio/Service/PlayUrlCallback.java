/*
 * Handles the outcome of a URL load for the media service. On failure it broadcasts state 6 with a
 * network-error string resource. On success it hands the URL to the player and starts playback
 * once the player is prepared.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.LoadCallback;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

class PlayUrlCallback implements LoadCallback {

	final MediaService service;
	private final boolean keepPlaying;

	PlayUrlCallback(final MediaService service, final boolean keepPlaying) {
		this.service = service;
		this.keepPlaying = keepPlaying;
	}

	@Override
	public void onLoad(final String id, final boolean fail, final String result) {
		if (fail) {
			// fail, show error
			service.broadcastMessage("EXTRA_STATE", 6,
					new IntentExtra("EXTRA_ERROR", R.string.dialog_body_network));
		} else {
			// The loaded id, not result, becomes the media URL. keepPlaying is the flag fixed at
			// construction.
			service.player.setMediaUrl(id);
			service.playAfterPrepare(keepPlaying);
		}
	}
}
