/*
 * Callback that BasePlayer.notifyBuffering calls with the int it was given.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

public interface BufferListener {
    void onBuffer(int position);
}
