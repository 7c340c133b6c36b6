/*
 * Callback contract for one download: it supplies the id used to filter broadcasts and receives
 * state, progress, error and duration events.
 */
package cn.com.Dorsaza.Android.MobileRadio.BroadcastReceiver;

public interface DownloadListener {
	public int getDownloadId();
	public void sendMediaOperation(int operation);
	public void onStarted(int sid);
	public void onPaused(int sid);
	public void onCompleted(int sid);
	public void onProgress(int progress);
	public void onError(int error);
	public void onDurationChanged(int duration, int progress);
}
