/*
 * Listener for the fade-in half of AnimationHelper.crossFade: it makes the view visible as the
 * fade starts and, when the fade ends, starts the paired fade-out on the same view, which keeps
 * the loop going.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeInChainListener implements Animation.AnimationListener {
    private final View view;
    private final AlphaAnimation animation;

    FadeInChainListener(AnimationHelper animationHelper, View view, AlphaAnimation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }
}
