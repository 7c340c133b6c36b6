/*
 * Click listener bound to one television activity; each click calls playVideo without checking
 * player state, unlike the radio toggle.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramTelevisionPlayListener implements View.OnClickListener {

    private final ProgramTelevisionActivity activity;

    ProgramTelevisionPlayListener(ProgramTelevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The play button opens the video player.
        activity.playVideo();
    }
}
