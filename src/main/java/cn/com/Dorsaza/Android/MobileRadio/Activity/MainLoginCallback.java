package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.app.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.Refreshable;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * On a successful login, shows a welcome message with the user name and refreshes the current
 * tab if it supports refresh.
 */
class MainLoginCallback implements ResultListener {
    final MainActivity activity;
    private final RequestDialogController controller;
    MainLoginCallback(MainActivity activity,RequestDialogController controller){
        this.activity=activity;
        this.controller = controller;
    }
    @Override
        public void onResult(StateEvent result) {
        // Assumes the controller response is a UserInfo; another type throws
        // ClassCastException.
        UserInfo entry = (UserInfo) controller.getResponse();
        if (Bibimbap.getInstance().getProfileHolder().login(entry)) {
            Bibimbap.getInstance().getToastHelper().showMessage(String.format(activity.getString(R.string.user_login_success), entry.getName()));
            // Refresh current activity
            Activity current = activity.tabBar.getActivity();
            // Tabs that don't implement Refreshable keep their current content.
            if (current != null && current instanceof Refreshable) {
                ((Refreshable) current).refresh();
            }
        }
    }
}
