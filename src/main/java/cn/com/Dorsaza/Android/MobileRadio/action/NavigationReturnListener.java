/*
 * Forwards a return-button click to the bar's current ReturnListener, read at click time, and does
 * nothing while none is set.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

class NavigationReturnListener implements View.OnClickListener {
    final NavigationBar bar;

    NavigationReturnListener(NavigationBar navigationBar) {
        this.bar = navigationBar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.returnListener != null) {
            this.bar.returnListener.onReturn();
        }
    }
}
