/*
 * Hands the touched ImageView to the form's image dialog when the finger lifts.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * pass touch-up events on an image to the form's image dialog
 */
class ImageTouchListener implements View.OnTouchListener {

    final ContentFormView panel;

    ImageTouchListener(ContentFormView panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            panel.imageDialog.setImage((ImageView) v);
        }

        // Returning false leaves the touch unconsumed, so the view's own click and long-click
        // handling still run.
        return false;
    }

}
