/*
 * Non-cancelable dialog, three quarters of the screen wide, whose image starts the shared
 * animation helper's animation at construction, before the dialog is shown. Because it is not
 * cancelable, the back key does not close it, so it closes through dismiss or dismissIfShowing.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;

public class WaitingDialog extends BaseDialog {

    private ImageView imageView;

    public WaitingDialog(Activity activity) {
        super(activity, R.layout.dialog_waiting);
        setWidthRatio(0.75F);
        View contentView = getContentView();
        imageView = (ImageView) contentView.findViewById(R.id.imageDialogWaiting);
        Bibimbap.getInstance().getAnimationHelper().play(imageView);
    }
}
