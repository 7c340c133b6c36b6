/*
 * Run from VideoResultCallback's delayed post; it calls setPlaying(false) on the activity reached
 * through that owner.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class VideoStreamPlayRunnable implements Runnable {
    final VideoResultCallback owner;

    VideoStreamPlayRunnable(VideoResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.setPlaying(false);
    }
}
