/*
 * Cancelable dialog, three quarters of the screen wide, that lists channels in a BatchListView
 * with a FilterAdapter model and remembers the chosen one. The selection lives in package fields
 * that ChannelItemClickListener writes when a row is tapped; it then calls the registered
 * ChannelSelectListener and dismisses the dialog. setSelectedId presets the selection from code.
 * Channels come either as plain strings, numbered by position, or as a ready list.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.BatchListView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.adapter.FilterAdapter;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

import java.util.ArrayList;
import java.util.List;

public class ChannelDialog extends BaseDialog {

    private TextView titleView;
    private BatchListView listView;

    /**
     * Raw list; setSelectedId reads its elements as TextItem, so a list passed to the second
     * constructor must hold only TextItem objects.
     */
    private List channels;
    BatchListAdapter adapter;

    /**
     * -1 until a channel is chosen or preset.
     */
    int selectedId = -1;
    String selectedName;
    ChannelSelectListener listener;

    public ChannelDialog(Activity activity, String title, String[] texts) {
        super(activity, R.layout.dialog_channel, true);
        setWidthRatio(0.75F);
        View contentView = getContentView();
        titleView = (TextView) contentView.findViewById(R.id.textDialogChannelTitle);
        titleView.setText(title);
        setupList(activity, toChannels(texts));
    }

    public ChannelDialog(Activity activity, String title, List channels) {
        super(activity, R.layout.dialog_channel, true);
        setWidthRatio(0.75F);
        View contentView = getContentView();
        titleView = (TextView) contentView.findViewById(R.id.textDialogChannelTitle);
        titleView.setText(title);
        setupList(activity, channels);
    }

    private void setupList(Activity activity, List channels) {
        this.channels = channels;
        View contentView = getContentView();
        listView = (BatchListView) contentView.findViewById(R.id.listDialogChannelContent);
        adapter = new BatchListAdapter(activity, listView);
        adapter.setItemClickListener(new ChannelItemClickListener(this));
        // The filter model is built on the adapter's own list view, so the adapter must exist
        // before it.
        adapter.setModel(new FilterAdapter(activity, adapter.getListView()));
        adapter.setItems(this.channels);
    }

    /**
     * Codes follow array order from 0, so {"News", "Music"} gives codes 0 and 1.
     */
    private List toChannels(String[] texts) {
        List channels = new ArrayList();
        int index = 0;
        for (String text : texts) {
            channels.add(new TextItem(index++, text));
        }
        return channels;
    }

    /**
     * Takes the name of the first channel whose code equals id; with no match, selectedName keeps
     * whatever it held before while selectedId still changes.
     */
    public void setSelectedId(int id) {
        selectedId = id;
        for (TextItem channel : (List<TextItem>) channels) {
            if (selectedId == channel.getCode()) {
                selectedName = channel.getText();
                break;
            }
        }
    }

    public void setChannelListener(ChannelSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public String getSelectedName() {
        return selectedName;
    }
}
