/*
 * Handles a tap in the filter popup's channel list: it records the picked channel, shows its text
 * as the filter, notifies the channel listener, then closes the popup.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

/**
 * select one channel
 */
class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    final DemandFilterPopup owner;

    ChannelItemClickListener(DemandFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on positions that are not loaded yet are ignored and leave the popup open.
        if (owner.listView.isPositionLoaded(position)) {
            TextItem item = (TextItem) owner.listView.getItem(position);
            // Picking the channel that is already selected sends no notification but still closes
            // the popup.
            if (owner.selectedChannel != item.getCode()) {
                owner.selectedChannel = item.getCode();
                owner.setFilterText(item.getText());
                owner.channelListener.onChannelChanged();
            }

            owner.setPopupVisible(false);
        }
    }

}
