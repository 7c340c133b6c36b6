/*
 * Once the avatar list has loaded, this prepares the selector and fills it with the controller's
 * items.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.ContentItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class AvatarLoadListener implements cn.com.Dorsaza.Android.MobileRadio.action.ResultListener {
    final UserAvatarActivity activity;

    AvatarLoadListener(UserAvatarActivity useravataractivity) {
        activity = useravataractivity;
    }

    @Override
    public void onResult(StateEvent event) {
        activity.setupSelector();
        // The items are copied into an array. The zero-length template lets toArray size the
        // result, so an empty list gives an empty array.
        activity.populateAvatars((ContentItem[])activity.avatarController.getItems().toArray(new ContentItem[0]));
    }
}
