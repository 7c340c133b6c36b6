/*
 * Listener for the fade-out half of AnimationHelper.crossFade: when the fade-out ends it restarts
 * the paired fade-in and then sets the view GONE; the fade-in's own listener sets the view visible
 * again when that animation starts.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeOutChainListener implements Animation.AnimationListener {

    private final View view;
    private final AlphaAnimation animation;

    FadeOutChainListener(AnimationHelper animationHelper, View view, AlphaAnimation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.startAnimation(this.animation);
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
