/*
 * NativePlayer registers this callback on its holder while it prepares an engine and removes it in
 * stop; all three methods are empty, so surface events trigger nothing.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.view.SurfaceHolder;

class NativeSurfaceCallback implements SurfaceHolder.Callback {
    final NativePlayer owner;

    NativeSurfaceCallback(NativePlayer player) {
        owner = player;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
