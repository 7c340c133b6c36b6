/*
 * Drives the navigation bar's cover view from raw touch events on the cover button, through the
 * shared animation helper, and leaves the click itself to the button's own listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.MotionEvent;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

/**
 * Shows the cover on press and hides it on release or cancel.
 */
class CoverTouchListener implements View.OnTouchListener {
    final NavigationBar bar;

    CoverTouchListener(NavigationBar navigationBar) {
        this.bar = navigationBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Bibimbap.getInstance().getAnimationHelper().showCover(this.bar.coverView);
            // Returning false for every action leaves the event unconsumed, so the button still
            // handles the press and can fire its click listener after release.
            return false;
        } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            Bibimbap.getInstance().getAnimationHelper().hideCover(this.bar.coverView);
            return false;
        }
    }
}
