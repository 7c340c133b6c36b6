/*
 * Hides the rating popup's track cover whenever the popup is dismissed, whether by a chosen item,
 * an outside touch or back.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.widget.PopupWindow;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class RateDismissListener implements PopupWindow.OnDismissListener {
    final RatePopup ratePopup;

    RateDismissListener(RatePopup ratePopup) {
        this.ratePopup = ratePopup;
    }

    @Override
    public void onDismiss() {
        Bibimbap.getInstance().getAnimationHelper().hideCover(this.ratePopup.trackView);
    }
}
