package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * Callback run when the demand filter popup picks another channel.
 */
public interface ChannelChangeListener {
	/**
	 * This carries no channel; it only signals that the selection changed.
	 */
	void onChannelChanged();
}
