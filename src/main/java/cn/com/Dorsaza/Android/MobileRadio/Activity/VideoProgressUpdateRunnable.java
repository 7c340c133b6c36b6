/*
 * Refreshes the total and current time labels and the seek bar from the player's two-element
 * array.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;

class VideoProgressUpdateRunnable implements Runnable {
    final VideoProgressCallback owner;

    VideoProgressUpdateRunnable(VideoProgressCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int max = 0;
        // first entry is the total length, second the current position
        int[] durations = this.owner.activity.mediaPlayer.getVideoSize();
        // Missing entries fall back to 0: a null or empty array gives a total of 0, and a
        // one-element array leaves the position at 0.
        int total = (durations == null || durations.length <= 0) ? 0 : durations[0];
        if (durations != null && durations.length > 1) {
            max = durations[1];
        }
        this.owner.activity.durationTotalText.setText(TextCodec.formatTime(total));
        this.owner.activity.durationCurrentText.setText(TextCodec.formatTime(max));
        // setMax runs before setProgress so the position is measured against the new length; for
        // example, a total of 180000 and a position of 60000 put the thumb at one third.
        this.owner.activity.durationSeekBar.setMax(total);
        this.owner.activity.durationSeekBar.setProgress(max);
    }
}
