/*
 * A callback added to the holder in VideoPlayer.attachView; all three methods are empty, so
 * surface creation, change and destruction do not affect playback.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoPlayer owner;

    VideoSurfaceCallback(VideoPlayer player) {
        owner = player;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
