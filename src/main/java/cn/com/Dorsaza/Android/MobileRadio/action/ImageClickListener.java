package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;

/**
 * Opens the system's picture picker when the bar has no image and clears the image when it has one.
 */
class ImageClickListener implements View.OnClickListener {
    final CommentBar owner;

    ImageClickListener(CommentBar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // imageBitmap is the only switch. With no image a click opens the picker, and with one it
        // clears the image.
        if (owner.imageBitmap == null) {
            // State is saved before leaving for the picker, whose pick comes back with request
            // code 100.
            owner.saveState();
            ActivityHelper.openImagePicker(owner.activity, 100);
        } else {
            owner.clearImage();
        }
    }
}
