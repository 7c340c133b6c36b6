/*
 * Handles a tap in the rating list: an item with a positive code submits that rating, while the
 * code-0 cancel item only closes the list. The popup is dismissed in both cases, which also hides
 * the cover.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

class RateItemClickListener implements AdapterView.OnItemClickListener {
    final RatePopup ratePopup;

    RateItemClickListener(RatePopup ratePopup) {
        this.ratePopup = ratePopup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextItem item = (TextItem) this.ratePopup.adapter.getItem(position);
        if (item.getCode() > 0) {
            this.ratePopup.rate(item.getCode());
        }
        this.ratePopup.popup.dismiss();
    }
}
