/*
 * Result listener handed to the RefreshableView. Whatever event arrives, it calls the controller's
 * reloadListener, which must be set before any event comes.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener;

/**
* 列表请求重新加载时的回调
*/
class ReloadResponseListener extends ResultListener {

    final ListController listController;

    ReloadResponseListener(ListController l) {
        listController = l;
    }

    @Override
    public void onEvent(Resettable result) {
        listController.reloadListener.onReload();
    }

}
