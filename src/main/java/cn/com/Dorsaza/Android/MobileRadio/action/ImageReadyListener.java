/*
 * Passes the attach callback of a unified image view on to the form, which handles the view
 * through fitImageToWidth.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.ImageViewListener;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;

/**
 * forward image view callbacks to the form view
 */
class ImageReadyListener implements ImageViewListener {

    final ContentFormView panel;

    ImageReadyListener(ContentFormView panel) {
        this.panel = panel;
    }

    @Override
    public void onViewAttached(UnifiedImageView view) {
        panel.fitImageToWidth(view);
    }

}
