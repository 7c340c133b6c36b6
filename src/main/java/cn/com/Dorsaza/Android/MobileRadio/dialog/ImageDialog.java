/*
 * Cancelable, full-width dialog that shows another ImageView's picture in an image view with
 * zoom-on-touch handling.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.ZoomTouchListener;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;

public class ImageDialog extends BaseDialog {

    private ImageView imageView;

    public ImageDialog(Activity activity) {
        super(activity, R.layout.dialog_image, true);
        setWidthRatio(1F);
        View contentView = getContentView();
        imageView = (ImageView) contentView.findViewById(R.id.imageDialogImage);
        imageView.setOnTouchListener(new ZoomTouchListener(imageView));
    }

    /**
     * Puts the target's drawable object into the dialog's view rather than loading the image
     * again, then shows it; BaseDialog.show does nothing while the dialog is showing or not ready.
     */
    public void setImage(ImageView target) {
        imageView.setImageDrawable(target.getDrawable());
        super.show();
    }
}
