package cn.com.Dorsaza.Android.MobileRadio.Extension;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;

class DismissListener implements View.OnClickListener {
    private final MessageDialog listener;
    
    DismissListener(MessageDialog listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View v) {
    	// Closes the dialog without any other action.
    	listener.dismiss();
    }
}
