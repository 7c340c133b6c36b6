/*
 * Turns touches on a HaloView into a press with repeats: a down starts the view's 500 ms repeat
 * timer, moving far enough stops it, and an up reports how many repeats fired. Holding still for
 * 1.2 s fires at 500 and 1000 ms, so onPressEnded receives 2.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.view.MotionEvent;
import android.view.View;

class HaloTouchListener
        implements android.view.View.OnTouchListener
{

    final HaloView view;

    HaloTouchListener(HaloView haloView)
    {
        view = haloView;
    }

    @Override
    public boolean onTouch(View touchedView, MotionEvent event)
    {
        // getAction is not masked, so multi-touch pointer actions fall into default and are
        // ignored.
        switch (event.getAction())
        {
            // The raw action values are DOWN=0, UP=1, MOVE=2, CANCEL=3, OUTSIDE=4. CANCEL ends the
            // press like OUTSIDE, without a click.
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                view.downX = event.getX();
                view.downY = event.getY();
                view.moved = false;
                view.repeatCount = 0;
                view.postDelayed(view.repeatRunnable, 500L);
                break;

            case MotionEvent.ACTION_UP:
                view.clearPress();
                view.removeCallbacks(view.repeatRunnable);
                view.onPressEnded(view.repeatCount);
                break;

            case MotionEvent.ACTION_MOVE:
                // moving more than 30px cancels the repeat
                if (!view.moved && (Math.abs(view.downX - event.getX()) > 30F || Math.abs(view.downY - event.getY()) > 30F))
                {
                    view.moved = true;
                    view.removeCallbacks(view.repeatRunnable);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                view.clearPress();
                view.removeCallbacks(view.repeatRunnable);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
