/*
 * Row click handler for ChannelDialog that copies the tapped channel's code and text into the
 * dialog's selection, notifies the dialog's listener if one is set, and dismisses the dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    final ChannelDialog owner;

    ChannelItemClickListener(ChannelDialog dialog) {
        this.owner = dialog;
    }

    /**
     * 选中单个频道
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position indexes the adapter's items, as set by ChannelDialog.setupList.
        TextItem channel = (TextItem) owner.adapter.getItem(position);
        owner.selectedId = channel.getCode();
        owner.selectedName = channel.getText();
        if (channel != null && owner.listener != null) {
            owner.listener.onChannelSelected(channel);
        }
        owner.dismiss();
    }
}
