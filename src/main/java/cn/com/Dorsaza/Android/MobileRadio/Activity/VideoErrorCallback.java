/*
 * On onBuffer, sets the play button to its not-playing state and shows an error dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.BufferListener;

class VideoErrorCallback implements BufferListener {
    final VideoActivity activity;

    VideoErrorCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuffer(int messageResId) {
        this.activity.updatePlayButton(false);
        // messageResId must be a string resource id, because it is passed to getString.
        this.activity.showErrorDialog(this.activity.getString(messageResId));
    }
}
