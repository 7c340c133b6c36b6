/*
 * A long press on an image hands that ImageView to the form's image dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;
import android.widget.ImageView;

/**
 * handle long press on an image
 */
class ImageLongClickListener implements View.OnLongClickListener {

    final ContentFormView panel;

    ImageLongClickListener(ContentFormView panel) {
        this.panel = panel;
    }

    @Override
    public boolean onLongClick(View v) {
        panel.imageDialog.setImage((ImageView) v);
        // Returning true marks the long press as handled, so no click follows it.
        return true;
    }

}
