/*
 * A Runnable posted by VideoPlayer.updateVideoSize to check the video dimensions again after a
 * delay.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

class VideoSizeRetry implements Runnable {
    final VideoPlayer owner;

    VideoSizeRetry(VideoPlayer player) {
        owner = player;
    }

    public void run() {
        owner.updateVideoSize();
    }
}
