package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.FilterAdapter;
import cn.com.Dorsaza.Android.MobileRadio.remote.CategoryChannelsTask;

/**
 * Filter popup of the demand list: lets the user pick a sort order and a
 * channel.
 */
public class DemandFilterPopup {

    /** Context activity */
    private Activity activity;

    /** Channel list controller */
    ListController listView;

    /** Notified when the sort type changes */
    ActionListener tabListener;
    /** Notified when the selected channel changes */
    ChannelChangeListener channelListener;

    /** Filter popup layout, contains rest containers */
    private LinearLayout popupLayout;
    /** Sort popup container */
    private LinearLayout sortLayout;
    /** Channel popup container */
    private LinearLayout channelLayout;
    /** Text representation of current condition */
    private TextView filterText;
    /** Sort tab button inside the popup */
    private Button sortTab;
    /** Channel tab button inside the popup */
    private Button channelTab;
    /** Button that opens the sort popup */
    private Button sortButton;
    /** Button that opens the channel popup */
    private Button channelButton;

    /** Sort item: latest */
    private RelativeLayout newestLayout;
    /** Sort item: comment */
    private RelativeLayout commentsLayout;
    /** Sort item: views */
    private RelativeLayout viewsLayout;
    /** Sort item: rate */
    private RelativeLayout ratesLayout;

    /** Selected channel */
    int selectedChannel;
    /** Selected sort type */
    int sortType;
    /** Category ID */
    private int categoryId;

    public DemandFilterPopup(Activity activity, int categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
        // Starts on sort code 3, views, matching the tags set below.
        sortType = 3;

        // The views must exist before reloadList, which uses listView.
        initViews();
        reloadList();
    }

    /**
     * set popup visibility
     * 
     * @param visible
     */
    void setPopupVisible(boolean visible) {
        if (visible) {
            Bibimbap.getInstance().getAnimationHelper().show(popupLayout);
        } else {
            Bibimbap.getInstance().getAnimationHelper().hide(popupLayout);
        }
    }

    /**
     * initialization
     */
    private void initViews() {
        // The popup is added to the parent activity's layout, so this activity must have a parent
        // holding layoutDemand.
        RelativeLayout content = (RelativeLayout) activity.getParent().findViewById(R.id.layoutDemand);
        popupLayout = (LinearLayout) View.inflate(activity.getParent(), R.layout.demand_tab_popup, null);
        content.addView(popupLayout);

        filterText = (TextView) activity.findViewById(R.id.textDemandFilter);
        sortButton = (Button) activity.findViewById(R.id.buttonDemandFilterSort);
        channelButton = (Button) activity.findViewById(R.id.buttonDemandFilterChannel);

        // Hidden until a sort or channel button opens it.
        popupLayout.setVisibility(View.GONE);
        sortLayout = (LinearLayout) popupLayout.findViewById(R.id.layoutDemandPopupSort);
        channelLayout = (LinearLayout) popupLayout.findViewById(R.id.layoutDemandPopupChannel);
        sortTab = (Button) popupLayout.findViewById(R.id.buttonDemandPopupSort);
        channelTab = (Button) popupLayout.findViewById(R.id.buttonDemandPopupChannel);

        // sort codes: 1 newest, 2 comments, 3 views, 4 rates
        newestLayout = (RelativeLayout) popupLayout.findViewById(R.id.layoutDemandPopupNewest);
        // Each sort item carries its code as an Integer tag, which TabClickListener reads back; a
        // missing tag would fail there.
        newestLayout.setTag(1);
        commentsLayout = (RelativeLayout) popupLayout.findViewById(R.id.layoutDemandPopupComments);
        commentsLayout.setTag(2);
        viewsLayout = (RelativeLayout) popupLayout.findViewById(R.id.layoutDemandPopupViews);
        viewsLayout.setTag(3);
        ratesLayout = (RelativeLayout) popupLayout.findViewById(R.id.layoutDemandPopupRates);
        ratesLayout.setTag(4);

        // Channel list inside the popup; reloading and paging are driven through this controller.
        listView = new ListController(activity, popupLayout.findViewById(R.id.listDemandPopupChannel));
        listView.getRefreshableView().setFooterLayout(R.layout.list_item_footer_popup);
        listView.setReloadListener(new ReloadCallback(this));
        listView.setDataChangedListener(new AdapterRefreshCallback(this));
        listView.setOnItemClickListener(new ChannelItemClickListener(this));
        // Shows the refreshing state before the first page arrives.
        listView.setRefreshing(true);
        listView.setModel(new FilterAdapter(activity, listView.getRefreshableView()));

        // One shared listener serves all four sort items; the tag tells them apart.
        TabClickListener tabListener = new TabClickListener(this);
        newestLayout.setOnClickListener(tabListener);
        commentsLayout.setOnClickListener(tabListener);
        viewsLayout.setOnClickListener(tabListener);
        ratesLayout.setOnClickListener(tabListener);

        sortButton.setOnClickListener(new ShowSortListener(this));
        channelButton.setOnClickListener(new ShowChannelListener(this));

        sortTab.setOnClickListener(new SortTabClickListener(this));
        channelTab.setOnClickListener(new ChannelTabClickListener(this));
        // A click on the popup background closes it.
        popupLayout.setOnClickListener(new PopupBackgroundClickListener(this));
    }

    /**
     * show sort popup
     */
    final void showSortPopup() {
        // Sort and channel panels are mutually exclusive; the hidden tab uses INVISIBLE so the tab
        // row keeps its layout.
        sortLayout.setVisibility(View.VISIBLE);
        sortTab.setVisibility(View.VISIBLE);
        channelLayout.setVisibility(View.GONE);
        channelTab.setVisibility(View.INVISIBLE);
    }

    /**
     * show channel popup
     */
    final void showChannelPopup() {
        sortLayout.setVisibility(View.GONE);
        sortTab.setVisibility(View.INVISIBLE);
        channelLayout.setVisibility(View.VISIBLE);
        channelTab.setVisibility(View.VISIBLE);
    }

    /**
     * reload channel list
     */
    final void reloadList() {
        // The current item count is passed as the paging offset, so repeated reloads continue
        // after the loaded items.
        listView.load(new CategoryChannelsTask(categoryId, listView.getItemCount()));
        listView.loadNextPage();
    }

    /**
     * @return sort order
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * set channel change listener
     * 
     * @param l
     */
    public void setChannelListener(ChannelChangeListener l) {
        this.channelListener = l;
    }

    /**
     * set sort change listener
     * 
     * @param l
     */
    public void setTabListener(ActionListener l) {
        this.tabListener = l;
    }

    /**
     * set text of current filter condition
     * 
     * @param text
     */
    public void setFilterText(String text) {
        this.filterText.setText(text);
    }

    /**
     * Zero until a channel has been picked.
     */
    public int getSelectedChannel() {
        return selectedChannel;
    }

    /**
     * enable buttons
     */
    public void enableButtons() {
        // Both filter buttons are switched together so neither popup opens alone.
        sortButton.setEnabled(true);
        channelButton.setEnabled(true);
    }

    /**
     * disable buttons
     */
    public void disableButtons() {
        sortButton.setEnabled(false);
        channelButton.setEnabled(false);
    }
}
