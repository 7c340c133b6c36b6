package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.model.ContentItem;

/**
 * Once the save finishes, stores the chosen avatar on the user and closes the activity.
 */
class AvatarSaveListener implements cn.com.Dorsaza.Android.MobileRadio.action.FinishListener {
    final UserAvatarActivity activity;
    private final ContentItem avatar;

    AvatarSaveListener(UserAvatarActivity useravataractivity, ContentItem contentitem) {
        activity = useravataractivity;
        avatar = contentitem;
    }

    @Override
    public void onFinish() {
        // The user record is updated before finish, so later screens see the new avatar; the user
        // keeps its avatar as the image url (the time field), as the avatar list compares it.
        Bibimbap.getInstance().getProfileHolder().getUser().setAvatar(avatar.getName());
        activity.finish();
    }
}
