/*
 * Non-cancelable message dialog with a confirm button and an optional cancel button, which stays
 * in a ViewStub until first asked for. Buttons can be set up only while canShow holds, that is
 * before the dialog is shown. Calls made while it is showing are ignored, so configure the buttons
 * first and then call show.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;

public class MessageDialog extends BaseDialog {

    private TextView messageView;

    public MessageDialog(Activity activity, String message) {
        super(activity, R.layout.dialog_message);
        View contentView = getContentView();
        messageView = (TextView) contentView.findViewById(R.id.textDialogMessageBody);
        messageView.setText(message);
    }

    /**
     * Same as setConfirmButton, with the localized default confirm label.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        Activity activity = getActivity();
        String confirmText = activity.getString(R.string.dialog_button_confirm);
        setConfirmButton(confirmText, listener);
    }

    public void setConfirmButton(String confirmText, View.OnClickListener confirmListener) {
        if (canShow()) {
            Button confirm = (Button) getContentView().findViewById(R.id.buttonDialogMessageConfirm);
            confirm.setText(confirmText);
            confirm.setOnClickListener(confirmListener);
        }
    }

    /**
     * Same as setCancelButton, with the localized default cancel label.
     */
    public void setCancelListener(View.OnClickListener listener) {
        Activity activity = getActivity();
        String cancelText = activity.getString(R.string.dialog_button_cancel);
        setCancelButton(cancelText, listener);
    }

    public void setCancelButton(String cancelText, View.OnClickListener cancelListener) {
        if (canShow()) {
            ViewStub stubCancel = (ViewStub) getContentView().findViewById(R.id.stubDialogMessageButtonCancel);
            // A ViewStub can be inflated only once; a second call finds the button already there.
            if (stubCancel != null)
                stubCancel.inflate();
            // After inflation, the cancel button is looked up by its own id in the content view.
            Button cancel = (Button) getContentView().findViewById(R.id.buttonDialogMessageCancel);
            cancel.setText(cancelText);
            cancel.setOnClickListener(cancelListener);
        }
    }
}
