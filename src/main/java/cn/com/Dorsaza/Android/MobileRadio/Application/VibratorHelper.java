/*
 * Fetches the system Vibrator once at construction and plays one-shot vibrations of a given
 * length.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.content.Context;
import android.os.Vibrator;

/**
 * @description Help class for vibrator. 触动效果的助手类
 */
public class VibratorHelper {

	private Bibimbap context;

	private Vibrator vibrator;

	public VibratorHelper(Bibimbap context) {
		this.context = context;
		initVibrator();
	}

	/**
	 * 取得系统的振动服务
	 */
	private void initVibrator() {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * 立即振动一次，持续指定的毫秒数，不重复
	 */
	public void vibrate(int duration) {
		// The pattern waits 0 ms and then vibrates for the given time; index -1 means no repeat,
		// so 200 gives one 200 ms buzz.
		vibrator.vibrate(new long[] { 0, duration }, -1);
	}
}
