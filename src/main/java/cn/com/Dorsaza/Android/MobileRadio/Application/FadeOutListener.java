/*
 * Listener for AnimationHelper.hide: the view stays visible but not clickable while it fades out,
 * then it is set GONE and its clickability is restored for when it is shown again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.view.View;
import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {

    private final View view;

    FadeOutListener(AnimationHelper animationHelper, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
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
