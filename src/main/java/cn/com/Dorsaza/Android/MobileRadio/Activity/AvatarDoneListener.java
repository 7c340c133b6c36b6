/*
 * Cancel callback that closes the avatar screen by finishing the UserAvatarActivity it was built
 * with.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class AvatarDoneListener implements cn.com.Dorsaza.Android.MobileRadio.action.CancelListener {
    final UserAvatarActivity activity;

    AvatarDoneListener(UserAvatarActivity useravataractivity) {
        activity = useravataractivity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
