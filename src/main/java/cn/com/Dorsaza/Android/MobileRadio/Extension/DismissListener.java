/*
 * Click listener that only closes the MessageDialog it was given, with the dialog fixed at
 * construction.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;

class DismissListener implements View.OnClickListener {
    private final MessageDialog dialog;
    
    DismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
    	dialog.dismiss();
    }
}
