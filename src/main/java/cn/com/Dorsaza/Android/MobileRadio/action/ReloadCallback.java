/*
 * Passes reload requests from the channel list to the popup, which loads the channel list again.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * On reload callback
 */
class ReloadCallback implements OnReloadListener {

    final DemandFilterPopup owner;

    ReloadCallback(DemandFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onReload() {
        owner.reloadList();
    }

}
