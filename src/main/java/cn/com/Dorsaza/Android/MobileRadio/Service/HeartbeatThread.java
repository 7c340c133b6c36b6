/*
 * Background loop that asks the message service to sync about once a minute until the service's
 * destroyed flag is set.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

class HeartbeatThread extends Thread {
	final MessageService service;

	HeartbeatThread(final MessageService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// The flag is read only between passes, so stopping can lag by up to a minute. Any
		// exception, including an interrupt, skips the sleep and the loop runs again.
		while (!service.destroyed) {
			try {
				service.syncMessages();
				Thread.sleep(60000L);
			} catch (final Exception ex) {
				// keep polling until the service is destroyed
			}
		}
	}
}
