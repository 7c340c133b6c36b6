package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 播放器seek接口
 */
public interface SeekCallback {
	/**
	 * seek回调
	 * @param position 新的位置
	 */
	public void onSeek(int position);
}
