/*
 * Runs the application's dismiss animation on the popup's trackingView whenever the share popup
 * closes, whatever the cause.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.widget.PopupWindow;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class SharePopupDismissListener implements PopupWindow.OnDismissListener {

    final SharePopup popup;

    SharePopupDismissListener(SharePopup p) {
        this.popup = p;
    }

    @Override
    public void onDismiss() {
        // 关闭动画
        Bibimbap.getInstance().getAnimationHelper().onPopupDismiss(popup.trackingView);
    }
}
