package cn.com.Dorsaza.Android.MobileRadio.Extension;

import android.app.Activity;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;

class DialogActionListener implements View.OnClickListener {
    private final Activity activity;
    private final String url;
    private final MessageDialog dialog;
    
    DialogActionListener(Activity activity, String url, MessageDialog dialog) {
        this.activity = activity;
        this.url = url;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
    	// The URL is opened before the dialog is dismissed, so it is opened while
    	// the dialog is showing.
    	ActivityHelper.openUrl(this.activity, url);
    	dialog.dismiss();
    }
}
