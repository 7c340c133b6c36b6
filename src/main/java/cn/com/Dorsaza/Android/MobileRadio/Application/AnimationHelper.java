/*
 * Runs the app's view animations: fades, a shake, spins, an endless cross-fade loop and a
 * staggered fade-in for the children of a list. Most public methods load an animation from
 * resources through the application context, or build one in code, and start it on the given view
 * at once. show and hide give the view's visibility and clickability to FadeInListener and
 * FadeOutListener. crossFade links two alpha animations through the chain listeners so each starts
 * the other when it ends. The one-line wrappers at the bottom only forward to these methods.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import cn.com.Dorsaza.Android.MobileRadio.R;

public class AnimationHelper {
    /**
     * Used only for its application context when animation resources are loaded.
     */
    private Bibimbap app;

    public AnimationHelper(Bibimbap app) {
        this.app = app;
    }

    private Animation loadAnimation(int id) {
        final Animation animation = AnimationUtils.loadAnimation(
                app.getApplicationContext(), id);
        // Forces constant speed whatever interpolator the resource names; only rotate(View) goes
        // through this helper, so the other resource animations keep their own timing.
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    private LayoutAnimationController createLayoutAnimation(int resource,
                                                            float delay, int order) {
        final LayoutAnimationController controller = new LayoutAnimationController(
                AnimationUtils.loadAnimation(app.getApplicationContext(),
                        resource));
        controller.setDelay(delay);
        controller.setOrder(order);
        return controller;
    }

    public void attachView(ViewGroup view) {
        // The delay is a fraction of one child's animation length: if the fade-in lasted 400 ms,
        // each child would start 200 ms after the one before it, in the children's normal order.
        view.setLayoutAnimation(createLayoutAnimation(R.anim.view_fade_in,
                0.5f, LayoutAnimationController.ORDER_NORMAL));
    }

    public void fadeIn(View view) {
        final Animation animation = AnimationUtils.loadAnimation(
                app.getApplicationContext(), R.anim.view_fade_in);
        view.startAnimation(animation);
    }

    public void crossFade(View upIn, int duration, int offset) {

        // The fade-in waits offset ms before it starts, and since the same object is restarted
        // each cycle, that wait recurs every time; the fade-out has no offset.
        final AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
        in.setDuration(duration);
        in.setStartOffset(offset);

        final AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(duration);

        // Each listener starts the other animation when its own ends, so the view fades in and out
        // in a loop that nothing in this code ends.
        in.setAnimationListener(new FadeInChainListener(this, upIn, out));

        out.setAnimationListener(new FadeOutChainListener(this, upIn, in));

        upIn.startAnimation(in);
    }

    public void rotate(View view, boolean clockwise, int duration) {
        // Going from 0 to 360 degrees turns clockwise; the other case swaps the ends so the view
        // spins the opposite way.
        float from = 0f;
        float to = 360f;

        if (!clockwise) {
            from = 360f;
            to = 0f;
        }

        // The pivot sits at half the view's own width and height, so the view spins about its
        // centre.
        RotateAnimation rotate = new RotateAnimation(from, to,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        // Repeats without end; nothing here stops it.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());

        view.startAnimation(rotate);
    }

    public void animateList(ViewGroup list) {
        // An existing layout animation is kept, so attachView runs only the first time a list that
        // has none is animated.
        if (list.getLayoutAnimation() == null) {
            attachView(list);
        }

        list.startLayoutAnimation();
    }

    public void hide(final View view) {
        final Animation out = AnimationUtils.loadAnimation(
                app.getApplicationContext(), R.anim.view_fade_out);
        // The listener keeps the view visible but not clickable while it fades, then sets it GONE
        // and clickable once the fade ends.
        out.setAnimationListener(new FadeOutListener(this, view));
        view.startAnimation(out);
    }

    public void show(final View view) {
        final Animation out = AnimationUtils.loadAnimation(
                app.getApplicationContext(), R.anim.view_fade_in);
        // This loads the fade-in resource; the listener makes the view visible and not clickable
        // until the fade ends.
        out.setAnimationListener(new FadeInListener(this, view));
        view.startAnimation(out);
    }

    public void shake(View view) {
        final Animation shake = AnimationUtils.loadAnimation(
                app.getApplicationContext(), R.anim.view_shake);
        view.startAnimation(shake);
    }

    public void rotate(View view) {
        Animation spin = loadAnimation(R.anim.progress_rotate);
        view.startAnimation(spin);
    }

    /**
     * A recycled list row fades in again.
     */
    public void animate(View view) {
        fadeIn(view);
    }

    /**
     * A field with invalid input shakes.
     */
    public void animateError(View view) {
        shake(view);
    }

    /**
     * The waiting icon turns steadily.
     */
    public void play(View view) {
        rotate(view);
    }

    /**
     * The cover and popup methods only forward to show and hide, so they follow the same
     * visibility and click rules.
     */
    public void showCover(View cover) {
        show(cover);
    }

    public void hideCover(View cover) {
        hide(cover);
    }

    public void onPopupShow(View view) {
        show(view);
    }

    public void onPopupDismiss(View view) {
        hide(view);
    }
}
