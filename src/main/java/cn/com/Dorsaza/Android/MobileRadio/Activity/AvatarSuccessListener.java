/*
 * Reports a finished avatar change by showing the success string through the select controller's
 * showErrorDialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class AvatarSuccessListener implements cn.com.Dorsaza.Android.MobileRadio.action.ResultListener {
    final UserAvatarActivity activity;

    AvatarSuccessListener(UserAvatarActivity useravataractivity) {
        activity = useravataractivity;
    }

    @Override
    public void onResult(StateEvent event) {
        // The event contents are not read; any result shows the same message.
        activity.avatarSelectController.showErrorDialog(activity.getString(R.string.user_avatar_success));
    }
}
