package cn.com.Dorsaza.Android.MobileRadio.Extension;

import android.app.Activity;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;

class DialogActionListener implements View.OnClickListener {
    private final Activity activity;
    private final String message;
    private final MessageDialog dialog;
    
    DialogActionListener(Activity activity, String message, MessageDialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
    	// The message is handled before the dialog is dismissed, so the handler still runs while
    	// the dialog is showing.
    	ActivityHelper.handle(this.activity, message);
    	dialog.dismiss();
    }
}
