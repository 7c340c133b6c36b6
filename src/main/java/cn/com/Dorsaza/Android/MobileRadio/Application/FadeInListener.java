/*
 * Listener for AnimationHelper.show: the view is made visible and not clickable while it fades in,
 * and it becomes clickable again once the fade ends.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.view.View;
import android.view.animation.Animation;

class FadeInListener implements Animation.AnimationListener {

    private final View view;

    FadeInListener(AnimationHelper animationHelper, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
        this.view.setClickable(false);
    }
}
