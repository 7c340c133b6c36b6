package cn.com.Dorsaza.Android.MobileRadio.Extension;

/**
 * Told by DownloadThread when it has stopped, whether the file finished, failed or was cancelled.
 */
public interface DownloadCallback {
	/**
	 * Called on the download thread itself, once, at the end of run.
	 */
	public void onComplete();
}
