/*
 * Binds every NativePlayback operation to a native method. Initializing the class loads the "core"
 * library and then "ecliar", and a missing library makes that initialization fail with
 * UnsatisfiedLinkError.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore;

import android.view.Surface;

public class NativeCoreEcliar implements NativePlayback {

    @Override
    public native int attach(Surface surface);

    @Override
    public native void close();

    @Override
    public native void detach();

    @Override
    public native double getCurrentTime();

    @Override
    public native int getDuration();

    @Override
    public native int open(String url);

    @Override
    public native int play(double current_time, int p1, int p2, int p3);

    @Override
    public native int seek(double seek_time);

    @Override
    public native int setVideoMode(int video_mode);

    static {
        // This runs once, when the class is initialized, so no native method here can be called
        // before both libraries are loaded.
        System.loadLibrary("core");
        System.loadLibrary("ecliar");
    }
}
