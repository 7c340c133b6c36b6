/*
 * Reacts to a change in the filter popup's channel data by having its FilterAdapter load its items
 * again.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.adapter.FilterAdapter;

/**
 * On data changed callback
 */
class AdapterRefreshCallback implements OnDataChangedListener {

    /**
     * The list model is cast to FilterAdapter, so any other model type throws ClassCastException.
     */
    final DemandFilterPopup owner;

    AdapterRefreshCallback(DemandFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDataChanged() {
        ((FilterAdapter) owner.listView.getModel()).loadItems();
    }

}
