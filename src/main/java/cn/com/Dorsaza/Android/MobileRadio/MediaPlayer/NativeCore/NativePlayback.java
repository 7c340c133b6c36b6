/*
 * Declares the operations shared by the native core classes, so each can be used through this one
 * type.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore;

import android.view.Surface;

public interface NativePlayback {
	int attach(Surface surface);
	void close();
	void detach();
	double getCurrentTime();
	int getDuration();
	int open(String url);
	int play(double current_time, int p1, int p2, int p3);
	int seek(double seek_time);
	int setVideoMode(int mode);
}
